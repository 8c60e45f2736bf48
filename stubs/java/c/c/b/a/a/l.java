// Stand-in for the ad SDK's interstitial ad: loads succeed at once, showing closes at once.
package c.c.b.a.a;

import android.content.Context;

public class l {

    // The loader and presenter the callers reach as interstitial.a.
    public final l.b_2 a = new b_2();
    public c_2 listener;
    public boolean loaded;

    public l(Context context) {
    }

    // Every unit loads the same way, so the id is not kept.
    public void a(String unitId) {
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return loaded;
    }

    public class b_2 {

        public void a(Object request) {
            loaded = true;
        }

        public void c() {
            // Cleared before I(), so a reload made from I() stays loaded.
            loaded = false;
            listener.I();
        }
    }
}
