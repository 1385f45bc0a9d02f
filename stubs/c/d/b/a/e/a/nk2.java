// Stand-in for the ad SDK, which is not served here: no ad network is reachable, so nothing ever loads.
package c.d.b.a.e.a;

import android.os.RemoteException;

import c.d.b.a.a.c_2;

/** Native ad loader builder and loader: a load reports no fill (3) to its ad listener. */
public class nk2 {
    private c_2 listener;

    public void P5(i5 nativeAdListener) throws RemoteException {
    }

    public void U2(o2 options) throws RemoteException {
    }

    public void i5(vi2 adListener) throws RemoteException {
        this.listener = adListener.a;
    }

    public nk2 Z5() throws RemoteException {
        return this;
    }

    public void N5(dj2 request) throws RemoteException {
        if (listener != null) {
            listener.s(3);
        }
    }
}
