/*
 * A KeyboardView subclass that adds no behaviour of its own. Its two constructors pass the
 * attributes, and optionally a default style, straight to KeyboardView so that layout inflation
 * can build it.
 */
package com.ws.korean.keyboard.myapplication;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * The keyboard view inflated from R.layout.keyboard; KoreanKeyboard drives it.
 */
public class sudo5 extends KeyboardView {

    public sudo5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public sudo5(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
