// Stand-in for the message runtime's empty repeated field: `instance` is the one shared empty list.
package app.settings;

import java.util.AbstractList;

public final class EmptyRepeatedField<E> extends AbstractList<E> implements RepeatedField<E> {
    public static final EmptyRepeatedField instance = new EmptyRepeatedField();

    @Override
    public E get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
    }

    @Override
    public int size() {
        return 0;
    }
}
