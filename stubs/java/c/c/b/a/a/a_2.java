// Stand-in for the ad SDK's ad error; the stand-in never fails, so it carries nothing.
package c.c.b.a.a;

public class a_2 {
}
