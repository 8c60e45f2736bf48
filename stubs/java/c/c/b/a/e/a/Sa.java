// Stand-in for the ad SDK's wrapper of the native ad options.
package c.c.b.a.e.a;

import c.c.b.a.a.c.c_2;

public class Sa {

    public Sa(c_2 options) {
    }
}
