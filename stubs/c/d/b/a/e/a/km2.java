// Stand-in for the ad SDK, which is not served here: no ad network is reachable, so nothing ever loads.
package c.d.b.a.e.a;

import java.util.ArrayList;
import java.util.List;

/** Request parameters: d lists test-device ids. */
public class km2 {
    public final List<String> d = new ArrayList<>();
}
