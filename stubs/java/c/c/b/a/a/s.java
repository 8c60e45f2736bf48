// Stand-in for the ad SDK's video options and their builder; the stand-in has no video.
package c.c.b.a.a;

public class s {

    public s(a_2 builder, Object unused) {
    }

    public static class a_2 {
        // Start muted.
        public boolean a;
    }
}
