/*
 * increment() sets the static showAd flag whenever count reaches a multiple of three.
 */
package app.ads;

public class ClickCounter {

    public static boolean showAd = true;
    public static int count = 1;

    public static void increment() {
        count++;
        if (count % 3 == 0) {
            showAd = true;
        }
    }
}
