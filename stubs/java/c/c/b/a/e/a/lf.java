// Stand-in for the ad SDK's mediation adapter creator; the stand-in needs nothing from it.
package c.c.b.a.e.a;

public class lf {
}
