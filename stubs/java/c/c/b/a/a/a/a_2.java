// Stand-in for the ad SDK's app-open ad: a load succeeds at once, showing closes at once.
package c.c.b.a.a.a;

import android.app.Activity;
import android.content.Context;

import c.c.b.a.a.e_2;
import c.c.b.a.a.k_2;
import c.c.b.a.a.m;

public abstract class a_2 {

    public static void a(Context context, String unitId, e_2 request, a_3 callback) {
        callback.a(new a_2() { });
    }

    // Shows the ad, which the stand-in dismisses at once.
    public void a(Activity activity, k_2 callback) {
        callback.a();
    }

    public abstract static class a_3 {

        // The ad loaded.
        public void a(a_2 ad) {
        }

        // The load failed.
        public void a(m error) {
        }
    }
}
