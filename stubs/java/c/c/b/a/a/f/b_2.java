// Stand-in for the ad SDK's initialisation status; nothing reads it.
package c.c.b.a.a.f;

public class b_2 {
}
