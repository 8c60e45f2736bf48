// Stand-in for the ad SDK's initialisation entry: it completes at once.
package c.c.b.a.a.f;

import android.content.Context;

public class a_2 {

    public static void a(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
