// Stand-in for the message runtime's base message: answers operations through u(op, arg), and keeps
// each message class's registered default instance.
package app.settings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class fa2 {
    private static final Map<Class<?>, fa2> defaultInstances = new ConcurrentHashMap<>();

    public abstract Object u(int op, Object arg);

    protected static void o(Class<?> messageClass, fa2 defaultInstance) {
        defaultInstances.put(messageClass, defaultInstance);
    }
}
