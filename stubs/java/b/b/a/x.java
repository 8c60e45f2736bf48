// Stand-in for the ad SDK's argument check (x.g.b): fails on a null argument.
package b.b.a;

public class x {

    public static class g {

        // Throws NullPointerException with the message's text when value is null.
        public static void b(Object value, Object message) {
            if (value == null) {
                throw new NullPointerException(String.valueOf(message));
            }
        }
    }
}
