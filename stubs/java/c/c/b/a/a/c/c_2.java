// Stand-in for the ad SDK's native ad options and their builder; the stand-in ignores them.
package c.c.b.a.a.c;

import c.c.b.a.a.s;

public class c_2 {

    public c_2(a_2 builder) {
    }

    public static class a_2 {
        // Video options.
        public s e;

        public c_2 a() {
            return new c_2(this);
        }
    }
}
