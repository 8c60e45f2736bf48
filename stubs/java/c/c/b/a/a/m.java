// Stand-in for the ad SDK's load error; the stand-in never fails, so it carries nothing.
package c.c.b.a.a;

public class m {
}
