// Stand-in for the ad SDK, which is not served here: no ad network is reachable, so nothing ever loads.
package c.d.b.a.a;

/** Ad listener: each event is a no-op unless overridden. */
public abstract class c_2 {
    public void B() {
    }

    public void s(int errorCode) {
    }

    public void n() {
    }

    public void h() {
    }

    public void G() {
    }

    public void y() {
    }
}
