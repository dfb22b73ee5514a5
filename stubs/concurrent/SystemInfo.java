// Stand-in for the coroutine runtime's system facts: the number of processors this JVM sees.
package concurrent;

public final class SystemInfo {
    public static final int availableProcessors = Runtime.getRuntime().availableProcessors();

    private SystemInfo() {
    }
}
