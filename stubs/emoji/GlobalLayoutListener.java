// Stand-in for the emoji library's layout listener: the popup keeps the size setSize gave it, so a layout pass changes nothing.
package emoji;

import android.view.ViewTreeObserver;

public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EmojiPopup popup;

    public GlobalLayoutListener(EmojiPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onGlobalLayout() {
    }
}
