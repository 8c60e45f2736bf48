// Stand-in for the ad SDK's wrapper of the native ad loaded listener.
package c.c.b.a.e.a;

import c.c.b.a.a.c.j;

public class kc {

    public final j.a_2 a;

    public kc(j.a_2 listener) {
        this.a = listener;
    }
}
