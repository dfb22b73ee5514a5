/*
 * Runs the app from splash to typing and prints what a user would see rather than checking it: the
 * splash percentage each second, whether Next appears, the home screen's button labels, and the
 * keyboard's key count. Home is built from the intent the splash started, so it opens as the
 * splash asked. Only the final typed text is asserted.
 */
package com.ws.korean.keyboard.myapplication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start in its host: Robolectric starts the launcher activity and the input method
 * that the manifest declares, and this prints what a person would see.
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fifteen samples, one per simulated second from 0 to 14, cover the whole progress run.
        for (int s = 0; s <= 14; s++) {
            System.out.println("Splash: " + splash.percentageText.getText() + " shown=" + (splash.percentageText.getVisibility() == View.VISIBLE));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        System.out.println("Splash: Next button shown=" + (splash.nextButton.getVisibility() == View.VISIBLE));
        splash.nextButton.performClick();
        // The Next click's start is deferred, so the looper must idle before the intent can be
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        System.out.println("Home screen buttons: " + buttons(home.getWindow().getDecorView(), new StringBuilder()));

        ImeHost host = new ImeHost(InputType.TYPE_CLASS_TEXT);
        KoreanKeyboard kbd = host.kbd;
        // Each char widens to its code, which is what onKey takes, and the period is sent like any
        // letter.
        for (char c : "hi there.".toCharArray()) {
            host.type(c);
        }
        System.out.println("Keyboard on screen: " + kbd.keyboardView.getKeyboard().getKeys().size() + " keys; typed text: \"" + host.text() + "\"");
        assertEquals("hi there.", host.text().toString());
    }

    /**
     * Walks the view tree depth first and appends each Button's label in brackets; views that are
     * neither buttons nor groups add nothing.
     */
    private static StringBuilder buttons(View v, StringBuilder out) {
        if (v instanceof Button) {
            out.append('[').append(((Button) v).getText()).append("] ");
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                buttons(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }
}
