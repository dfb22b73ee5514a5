// Stand-in for the message runtime's empty repeated field: `l` is the one shared empty list.
package app.settings;

import java.util.AbstractList;

public final class vb2<E> extends AbstractList<E> implements na2<E> {
    public static final vb2 l = new vb2();

    @Override
    public E get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
    }

    @Override
    public int size() {
        return 0;
    }
}
