// Stand-in for the message runtime's message info: holds a message's default instance, its field
// info string and the objects (field names and classes) that info refers to.
package app.settings;

public final class MessageInfo {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
