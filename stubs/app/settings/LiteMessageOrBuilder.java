// Stand-in for the message runtime's marker for lite messages.
package app.settings;

public interface LiteMessageOrBuilder {
}
