// Stand-in for the ad SDK's client registry: fla.a.c_4 makes native ad loader builders.
package c.c.b.a.e.a;

import android.content.Context;

public class fla {

    public static final fla a = new fla();

    public final fla.c_3 c_4 = new c_3();

    public static class c_3 {

        public nla a(Context context, String unitId, lf adapter) {
            return new nla(unitId);
        }
    }
}
