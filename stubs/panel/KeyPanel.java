// Stand-in for the emoji library's key panel: the listener told of a tapped emoji.
package panel;

import items.KeyItem;

public class KeyPanel {
    public interface OnKeyListener {
        void onKeyEntered(KeyItem item);
    }
}
