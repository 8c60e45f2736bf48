// Stand-in for the ad SDK's native ad loader: a load hands the listener one ad at once.
package c.c.b.a.a;

import android.content.Context;

import c.c.b.a.e.a.ac;
import c.c.b.a.e.a.nla;

public class d_2 {

    public final nla builder;

    public d_2(Context context, nla builder) {
        this.builder = builder;
    }

    public void a(e_2 request) {
        // The ad's headline is the unit id; it has no other assets.
        builder.listener.a.a(new ac(builder.unitId));
    }
}
