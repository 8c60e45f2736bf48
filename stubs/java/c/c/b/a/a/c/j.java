// Stand-in for the ad SDK's unified native ad and its loaded listener.
package c.c.b.a.a.c;

import c.c.b.a.a.r;

public abstract class j {

    // Advertiser.
    public abstract String a();

    // Body.
    public abstract String b();

    // Call to action.
    public abstract String c();

    // Headline.
    public abstract String d();

    // Price.
    public abstract String e();

    // Star rating.
    public abstract Double f();

    // Store.
    public abstract String g();

    // Video controller.
    public abstract r h();

    public interface a_2 {
        void a(j nativeAd);
    }
}
