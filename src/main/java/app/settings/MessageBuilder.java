/*
 * Keeps the message it was created from in a final field and offers no operations on it.
 */
package app.settings;

/**
 * Builder for SettingsMessage, starting from the given message.
 */
public final class MessageBuilder {
    private final SettingsMessage message;

    public MessageBuilder(SettingsMessage message) {
        this.message = message;
    }
}
