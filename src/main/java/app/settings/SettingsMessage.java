/*
 * Defines a lite message with a string field and a repeated field. It registers one shared default
 * instance when the class loads, and answers the runtime's generic operation calls through
 * dynamicMethod.
 */
package app.settings;

@Deprecated
public final class SettingsMessage extends LiteMessage implements LiteMessageOrBuilder {
    public static final int defaultValue = 0;
    private static final SettingsMessage defaultInstance = new SettingsMessage();
    private String value = "";
    private RepeatedField items = EmptyRepeatedField.instance;

    static {
        // Static initializers run in textual order, so defaultInstance is already assigned here.
        // Placing this block above that field would register null.
        LiteMessage.registerDefaultInstance(SettingsMessage.class, defaultInstance);
    }

    public static SettingsMessage getDefaultInstance() {
        return defaultInstance;
    }

    // Dispatches on the operation ordinal (offset by one): initialization state,
    // message info, new instance, builder and default instance.
    @Override
    public final Object dynamicMethod(int op, Object arg) {
        // For example, op 5 gives ordinal 4 and returns a fresh builder. Ordinal 1 and any ordinal
        // above 5 fall through to null.
        int ordinal = op - 1;
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        return ordinal != 5 ? null : defaultInstance;
                    }
                    return new MessageBuilder(null);
                }
                return new SettingsMessage();
            }
            Object[] objArr = {"", "", ItemMessage.class};
            return new MessageInfo(defaultInstance, "", objArr);
        }
        // Ordinal zero (op 1) answers with the byte value 1.
        return Byte.valueOf((byte) 1);
    }
}
