// Stand-in for the coroutine runtime's system-property helpers: reads an int property with a default,
// and checks that a parallelism is at least 1.
package androidx.activity;

public final class p_2 {
    private p_2() {
    }

    // The property's value, or defaultValue when it is unset or not a number. The bounds and the last
    // argument are the compiled-in "use the defaults" marks and are not needed here.
    public static int g(String propertyName, int defaultValue, int min, int max, int mask) {
        return Integer.getInteger(propertyName, defaultValue);
    }

    public static void a(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }
}
