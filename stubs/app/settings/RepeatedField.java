// Stand-in for the message runtime's list type for repeated message fields.
package app.settings;

import java.util.List;

public interface RepeatedField<E> extends List<E> {
}
