// Stand-in for the coroutine runtime's debug helpers: short names and identity hashes for toString.
package coroutines;

public final class DebugStrings {
    private DebugStrings() {
    }

    public static String classSimpleName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    public static String hexAddress(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }
}
