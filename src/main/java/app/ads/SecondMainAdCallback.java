/*
 * An empty r.a_2 subclass: the SecondMain argument is ignored and a() does nothing.
 */
package app.ads;

import c.d.b.a.a.r;

import com.dortaria.myphotorecovery.SecondMain;

public class SecondMainAdCallback extends r.a_2 {

    public SecondMainAdCallback(SecondMain activity) {
    }

    @Override
    public void a() {
    }
}
