/*
 * Holds the keyboard service for use as a KeyboardPanel input listener; it declares no methods of
 * its own.
 */
package app.dictionary;

import panel.KeyboardPanel;

import com.ws.korean.keyboard.myapplication.KoreanKeyboard;

public final class KeyboardInputListener implements KeyboardPanel.InputListener {

    public final KoreanKeyboard keyboard;

    public KeyboardInputListener(KoreanKeyboard keyboard) {
        this.keyboard = keyboard;
    }
}
