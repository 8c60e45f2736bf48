// Stand-in for the ad SDK's ad request and its builder.
package c.c.b.a.a;

public class e_2 {

    // What the interstitial's loader takes; the stand-in reads nothing from it.
    public final Object a = new Object();

    public static class a_2 {

        public e_2 a() {
            return new e_2();
        }
    }
}
