/*
 * An empty r.a_2 subclass: the MainActivity argument is ignored and a() does nothing.
 */
package app.ads;

import c.d.b.a.a.r;

import com.dortaria.myphotorecovery.MainActivity;

public class MainActivityAdCallback extends r.a_2 {

    public MainActivityAdCallback(MainActivity activity) {
    }

    @Override
    public void a() {
    }
}
