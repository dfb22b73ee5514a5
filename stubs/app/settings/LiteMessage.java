// Stand-in for the message runtime's base message: answers operations through dynamicMethod(op, arg),
// and keeps each message class's registered default instance.
package app.settings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class LiteMessage {
    private static final Map<Class<?>, LiteMessage> defaultInstances = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int op, Object arg);

    protected static void registerDefaultInstance(Class<?> messageClass, LiteMessage defaultInstance) {
        defaultInstances.put(messageClass, defaultInstance);
    }
}
