package app.settings;

/**
 * The element type of SettingsMessage's repeated items field.
 */
public final class ItemMessage {
}
