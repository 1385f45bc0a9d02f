/*
 * An empty r.a_2 subclass: the back activity is ignored and a() does nothing.
 */
package app.scan;

import c.d.b.a.a.r;

import com.dortaria.myphotorecovery.Activity.back;

public class BackAdCallback extends r.a_2 {

    public BackAdCallback(back activity) {
    }

    @Override
    public void a() {
    }
}
