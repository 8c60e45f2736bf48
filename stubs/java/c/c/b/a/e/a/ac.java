// Stand-in for the ad SDK's unified native ad: the headline is given, every other asset is absent.
package c.c.b.a.e.a;

import android.graphics.drawable.Drawable;

import c.c.b.a.a.c.j;
import c.c.b.a.a.r;

public class ac extends j {

    // The icon; null, so the callers hide the icon view.
    public ac.Icon c_4;
    public final String headline;
    public final r videoController = new r();

    public ac(String headline) {
        this.headline = headline;
    }

    @Override
    public String a() {
        return null;
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public String d() {
        return headline;
    }

    @Override
    public String e() {
        return null;
    }

    @Override
    public Double f() {
        return null;
    }

    @Override
    public String g() {
        return null;
    }

    @Override
    public r h() {
        return videoController;
    }

    public static class Icon {
        public Drawable b;
    }
}
