/*
 * Holds the keyboard service for use as a KeyboardPanel callback; it declares no methods of its
 * own.
 */
package app.dictionary;

import panel.KeyboardPanel;

import com.ws.korean.keyboard.myapplication.KoreanKeyboard;

public final class KeyboardCallback implements KeyboardPanel.Callback {

    public final KoreanKeyboard keyboard;

    public KeyboardCallback(KoreanKeyboard keyboard) {
        this.keyboard = keyboard;
    }
}
