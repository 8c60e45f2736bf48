// Stand-in for the ad SDK's internal log.
package c.c.b.a.b.d;

import android.util.Log;

public class d_2 {

    public static void b(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void c(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
