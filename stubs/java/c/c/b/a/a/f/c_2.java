// Stand-in for the ad SDK's initialisation-complete listener.
package c.c.b.a.a.f;

public interface c_2 {
    void a(b_2 status);
}
