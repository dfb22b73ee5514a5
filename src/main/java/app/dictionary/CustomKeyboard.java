/*
 * Keyboard built from an XML layout whose keys are created as CustomKey while the layout is
 * parsed. During parsing it remembers the key whose first code is 10 as enterKey, and it shifts
 * the hit test for cancel keys.
 */
package app.dictionary;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;

public final class CustomKeyboard extends Keyboard {

    public CustomKeyboard.CustomKey enterKey;

    public CustomKeyboard(Context context, int xmlLayout) {
        super(context, xmlLayout);
    }

    @Override
    public final Key createKeyFromXml(Resources res, Row parent, int x, int y,
                                      XmlResourceParser parser) {
        CustomKeyboard.CustomKey key = new CustomKeyboard.CustomKey(res, parent, x, y, parser);
        // Code 10 is the newline character; if several keys carry it, the last one parsed is kept.
        if (key.codes[0] == 10) {
            enterKey = key;
        }
        return key;
    }

    public static final class CustomKey extends Keyboard.Key {

        public CustomKey(Resources res, Keyboard.Row parent, int x, int y,
                         XmlResourceParser parser) {
            super(res, parent, x, y, parser);
        }

        @Override
        public final boolean isInside(int x, int y) {
            // For a cancel key the touch y is tested 10 pixels higher, so a touch at y 105 is
            // checked as 95.
            return super.isInside(x, codes[0] == KEYCODE_CANCEL ? y - 10 : y);
        }
    }
}
