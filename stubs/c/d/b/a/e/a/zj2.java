// Stand-in for the ad SDK, which is not served here: no ad network is reachable, so nothing ever loads.
package c.d.b.a.e.a;

/** Holds the loader factory. */
public class zj2 {
    public static final zj2 j = new zj2();
    public final oj2 b = new oj2();
}
