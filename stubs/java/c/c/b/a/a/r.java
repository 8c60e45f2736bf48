// Stand-in for the ad SDK's video controller: the stand-in's ads have no video.
package c.c.b.a.a;

public class r {

    // Whether the ad has video.
    public boolean a() {
        return false;
    }

    // Without video the callback never fires, so it is not kept.
    public void a(a_2 callback) {
    }

    public abstract static class a_2 {

        // The video ended.
        public void a() {
        }
    }
}
