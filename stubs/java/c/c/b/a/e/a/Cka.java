// Stand-in for the ad SDK's wrapper of the ad listener.
package c.c.b.a.e.a;

import c.c.b.a.a.c_2;

public class Cka {

    public Cka(c_2 adListener) {
    }
}
