// Stand-in for the ad SDK's full-screen content callback of the app-open ad.
package c.c.b.a.a;

public abstract class k_2 {

    // The ad was dismissed.
    public void a() {
    }

    // The ad failed to show.
    public void a(a_2 adError) {
    }

    public void b() {
    }
}
