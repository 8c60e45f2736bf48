// Stand-in for the ad SDK's ad listener: subclasses override the events they use.
package c.c.b.a.a;

public abstract class c_2 {

    // The ad was closed.
    public void I() {
    }

    public void L() {
    }

    public void b(int errorCode) {
    }
}
