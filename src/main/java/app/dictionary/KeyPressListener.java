/*
 * Appends the text of a picked panel key to the keyboard service's composing buffer and commits it
 * straight to the current input connection.
 */
package app.dictionary;

import items.KeyItem;
import panel.KeyPanel;

import com.ws.korean.keyboard.myapplication.KoreanKeyboard;

public final class KeyPressListener implements KeyPanel.OnKeyListener {

    public final KoreanKeyboard keyboard;

    public KeyPressListener(KoreanKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public final void onKeyEntered(KeyItem selectedItem) {
        keyboard.composingText.append(selectedItem.text);
        keyboard.commitComposing(keyboard.getCurrentInputConnection(), 0);
    }
}
