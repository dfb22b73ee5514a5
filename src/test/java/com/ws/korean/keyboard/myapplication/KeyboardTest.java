/*
 * Drives KoreanKeyboard through ImeHost with key codes, hardware key events, candidate taps and
 * preference edits. It then checks the editor's text, the keyboard on screen, the stored
 * preferences and the started intents. Most tests read the text only after the main looper idles,
 * so commits and suggestion updates posted by the keyboard have run. Negative codes are layout
 * control keys, and each is checked only by the keyboard it leaves on screen.
 */
package com.ws.korean.keyboard.myapplication;

import static android.text.InputType.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import app.dictionary.CandidateView;
import app.dictionary.CustomKeyboard;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {

    /**
     * Counts hide requests while still hiding, so a test can tell how often the keyboard asked to
     * close.
     */
    public static class HideCountingKeyboard extends KoreanKeyboard {
        int hides;

        @Override
        public void requestHideSelf(int flags) {
            hides++;
            super.requestHideSelf(flags);
        }
    }

    /**
     * Draws first so itemOffsets is filled in, then sends a down and an up 10 pixels into the
     * chosen suggestion. The canvas is 2000 pixels wide so several suggestions fit.
     */
    private static void tap(CandidateView cv, int index) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(2000, 60, Bitmap.Config.ARGB_8888));
        cv.draw(canvas);
        float x = cv.itemOffsets[index] + 10;
        cv.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 20, 0));
        cv.draw(canvas);
        cv.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 20, 0));
    }

    @Test
    public void typingCommitsKeysEnterDigitsAndDelete() {
        // The password field keeps prediction out of the way while plain typing is checked.
        ImeHost h = new ImeHost(TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD);
        List<Integer> keys = new ArrayList<>();
        // The listener records each key code and returns false, so the editor still handles the
        // key.
        h.editor.setOnKeyListener((v, code, e) -> keys.add(code) && false);
        h.type('h', 'i');
        assertEquals("hi", h.text());
        // The digit and code 10 reach the editor as KEYCODE_3 and KEYCODE_ENTER key events; the
        // enter adds no visible text.
        h.type('3', 10);
        assertEquals("hi3", h.text());
        assertTrue(keys.contains(KeyEvent.KEYCODE_3) && keys.contains(KeyEvent.KEYCODE_ENTER));
        h.type(Keyboard.KEYCODE_DELETE);
        assertEquals("hi", h.text());
    }

    @Test
    public void predictionSuggestsCommitsAndPicks() {
        ImeHost h = new ImeHost(TYPE_CLASS_TEXT);
        CandidateView cv = h.kbd.candidateView;
        // After t, h, e and a delete, the composing word is th and every suggestion starts with
        // it.
        h.type('t', 'h', 'e');
        h.type(Keyboard.KEYCODE_DELETE);
        assertEquals("th", h.text());
        assertFalse(cv.getSuggestions().isEmpty());
        for (String s : cv.getSuggestions()) {
            assertTrue(s, s.startsWith("th"));
        }
        // With auto-complete off, space commits the typed word as it stands.
        h.type(' ');
        assertEquals("th ", h.text());

        // Suggestions follow the typed case, so a capital T yields suggestions starting with Th.
        h.type('T', 'h');
        for (String s : cv.getSuggestions()) {
            assertTrue(s, s.startsWith("Th"));
        }
        String picked = cv.getSuggestions().get(1);
        // Tapping the second suggestion replaces the composing Th with it and adds a space.
        tap(cv, 1);
        assertEquals("th " + picked + " ", h.text());

        // With auto-complete on and a fresh field, space commits the first suggestion instead of
        // the typed th.
        h.kbd.prefs.edit().putBoolean("prefAutoComplate", true).commit();
        h.field(TYPE_CLASS_TEXT, 0);
        h.type('t', 'h');
        String first = cv.getSuggestions().get(0);
        h.type(' ');
        assertEquals(first + " ", h.text());
    }

    @Test
    public void layoutKeysSwitchKeyboards() {
        KoreanKeyboard k = new ImeHost(TYPE_CLASS_TEXT).kbd;
        // Each code is sent in turn and the expected keyboard is checked after it. For example, -1
        // three times from letterKeyboard1 cycles through letterKeyboard2 and letterKeyboard7 back
        // to letterKeyboard1. -100 steps symbolKeyboard to symbolKeyboard2, then to
        // letterKeyboard7, then back to symbolKeyboard.
        int[] codes = {-15, -1, -12, -200, -1, -1, -1, -2, -100, -100, -100, -2, -100, -100, -11, -12};
        CustomKeyboard[] shown = {k.koreanKeyboard, k.koreanShiftKeyboard, k.koreanKeyboard, k.letterKeyboard1,
                k.letterKeyboard2, k.letterKeyboard7, k.letterKeyboard1, k.symbolKeyboard, k.symbolKeyboard2,
                k.letterKeyboard7, k.symbolKeyboard, k.akanKeyboard, k.akanCapsKeyboard, k.akanKeyboard,
                k.numericKeyboard, k.koreanKeyboard};
        for (int i = 0; i < codes.length; i++) {
            k.onKey(codes[i], null);
            assertSame("after " + codes[i], shown[i], k.keyboardView.getKeyboard());
        }
        // every keyboard holds Enter and the keys that reach and leave it
        Object[][] needs = {{k.akanKeyboard, -100, -2, -15, -11}, {k.akanCapsKeyboard, -100}, {k.symbolKeyboard, -100, -2},
                {k.symbolKeyboard2, -100, -2}, {k.letterKeyboard1, -1, -12}, {k.letterKeyboard2, -1, -12},
                {k.letterKeyboard7, -1, -100, -12}, {k.koreanKeyboard, -1, -14, -200, -11}, {k.koreanShiftKeyboard, -12},
                {k.numericKeyboard, -12, -14}};
        // Only each key's first code is collected, so a code present only as a secondary code
        // would not count.
        for (Object[] need : needs) {
            CustomKeyboard kb = (CustomKeyboard) need[0];
            assertNotNull(kb.enterKey);
            List<Integer> have = new ArrayList<>();
            for (Keyboard.Key key : kb.getKeys()) {
                have.add(key.codes[0]);
            }
            for (int i = 1; i < need.length; i++) {
                assertTrue(have.contains(need[i]));
            }
        }
    }

    @Test
    public void languageKeysStoreTheLanguageForTheNextField() {
        ImeHost h = new ImeHost(TYPE_CLASS_TEXT);
        KoreanKeyboard k = h.kbd;
        // -15 then -200 stores INPUT_LANGUAGE 1, and the next field starts on koreanKeyboard.
        h.type(-15, -200);
        assertEquals(1, k.prefs.getInt("INPUT_LANGUAGE", 0));
        h.field(TYPE_CLASS_TEXT, 0);
        k.onStartInputView(h.info, false);
        assertSame(k.koreanKeyboard, k.keyboardView.getKeyboard());
        h.type(-15);
        // The Go action relabels Enter on the keyboard chosen for the new field.
        h.field(TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_GO);
        assertSame(k.koreanKeyboard, k.inputKeyboard);
        assertEquals("Go", k.inputKeyboard.enterKey.label.toString());
        // -14 switches to akanKeyboard at once and stores language 0, which the next field keeps.
        h.type(-14);
        assertSame(k.akanKeyboard, k.keyboardView.getKeyboard());
        assertEquals(0, k.prefs.getInt("INPUT_LANGUAGE", 1));
        h.field(TYPE_CLASS_TEXT, 0);
        assertSame(k.akanKeyboard, k.inputKeyboard);
    }

    @Test
    public void themeKeyStepsThroughAllBackgroundsAndWraps() {
        KoreanKeyboard k = new ImeHost(TYPE_CLASS_TEXT).kbd;
        // Thirteen presses step the stored theme through 1, 2 and on up to 12, then wrap to 0 at i
        // = 13, with the background matching each step.
        for (int i = 1; i <= 13; i++) {
            k.onKey(-17, null);
            assertEquals(i % 13, k.prefs.getInt("theme", -1));
            assertEquals(k.themeBackgrounds[i % 13], shadowOf(k.keyboardView.getBackground()).getCreatedFromResId());
        }
        // One more press stores 1, and rebuilding the input view reapplies that stored theme.
        k.onKey(-17, null);
        k.onCreateInputView();
        assertEquals(k.themeBackgrounds[1], shadowOf(k.keyboardView.getBackground()).getCreatedFromResId());
    }

    @Test
    public void emojiKeyOpensPopupAndCommitsTappedEmoji() {
        ImeHost h = new ImeHost(TYPE_CLASS_TEXT);
        // -10000 opens the emoji popup, and idling lets its grid lay out children before position
        // 2 is clicked.
        h.type(-10000);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertSame(h.kbd.emojiPopup, popup);
        assertTrue(popup.isShowing());
        GridView grid = popup.getContentView().findViewById(R.id.emoji_grid);
        ImeHost.idle();
        String emoji = (String) grid.getItemAtPosition(2);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertEquals(emoji, h.text());
        popup.getContentView().findViewById(R.id.emoji_close).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void settingsKeyOpensSettingsInNewTask() {
        // Starting an activity from the service context needs FLAG_ACTIVITY_NEW_TASK, so the
        // started intent must carry it.
        new ImeHost(TYPE_CLASS_TEXT).type(-16);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void cancelAndSwipeDownCommitTheWordAndHide() {
        ImeHost h = new ImeHost(HideCountingKeyboard.class, TYPE_CLASS_TEXT);
        HideCountingKeyboard k = (HideCountingKeyboard) h.kbd;
        h.type('o', 'f');
        String first = k.candidateView.getSuggestions().get(0);
        // Cancel commits the first suggestion for of, with no trailing space, and asks to hide
        // once.
        h.type(Keyboard.KEYCODE_CANCEL);
        assertEquals(first, h.text());
        assertEquals(1, k.hides);
        h.type(' ', 'x');
        // swipeDown leaves the typed x in the text and asks to hide a second time.
        k.swipeDown();
        assertEquals(first + " x", h.text());
        assertEquals(2, k.hides);
    }

    @Test
    public void hardwareKeysComposeAndAltSpaceTypesAndroid() {
        ImeHost h = new ImeHost(TYPE_CLASS_TEXT);
        KoreanKeyboard k = h.kbd;
        // Hardware letters are consumed and build composingText; DEL then trims it, and the editor
        // shows boo.
        for (int code : new int[]{KeyEvent.KEYCODE_B, KeyEvent.KEYCODE_O, KeyEvent.KEYCODE_O, KeyEvent.KEYCODE_K}) {
            assertTrue(k.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code)));
        }
        assertEquals("book", k.composingText.toString());
        assertTrue(k.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)));
        assertEquals("boo", h.text());
        // Space commits the composing word with a space after it and empties composingText.
        assertTrue(k.onKeyDown(KeyEvent.KEYCODE_SPACE, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE)));
        assertEquals("", k.composingText.toString());
        assertEquals("boo ", h.text());
        // Alt with space inserts the word android after the committed text.
        assertTrue(k.onKeyDown(KeyEvent.KEYCODE_SPACE,
                new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE, 0, KeyEvent.META_ALT_ON)));
        assertEquals("boo android", h.text());
        // A pending acute accent in composingText combines with the next letter, so E becomes é.
        k.composingText.append('\u00b4');
        assertTrue(k.onKeyDown(KeyEvent.KEYCODE_E, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E)));
        assertEquals("\u00e9", k.composingText.toString());
    }

    @Test
    public void startInputPicksKeyboardEnterLabelAndPrediction() {
        ImeHost h = new ImeHost(TYPE_CLASS_TEXT);
        KoreanKeyboard k = h.kbd;
        // Number, date-time and phone fields all get letterKeyboard1, with Enter labelled Go.
        for (int type : new int[]{TYPE_CLASS_NUMBER, TYPE_CLASS_DATETIME, TYPE_CLASS_PHONE}) {
            h.field(type, EditorInfo.IME_ACTION_GO);
            k.onStartInputView(h.info, false);
            assertSame(k.letterKeyboard1, k.keyboardView.getKeyboard());
            assertEquals("Go", k.inputKeyboard.enterKey.label.toString());
        }
        int[] actions = {EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_SEND};
        String[] labels = {"Next", "Send"};
        // Text fields with Next or Send keep akanKeyboard, label Enter after the action and keep
        // prediction on.
        for (int i = 0; i < actions.length; i++) {
            h.field(TYPE_CLASS_TEXT, actions[i]);
            assertSame(k.akanKeyboard, k.inputKeyboard);
            assertEquals(labels[i], k.inputKeyboard.enterKey.label.toString());
            assertTrue(k.predictionEnabled);
        }
        // Search shows an icon and no label, while Done with IME_FLAG_NO_ENTER_ACTION shows the
        // next icon.
        h.field(TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_SEARCH);
        assertNull(k.inputKeyboard.enterKey.label);
        assertEquals(R.drawable.sym_keyboard_search_holo_dark, shadowOf(k.inputKeyboard.enterKey.icon).getCreatedFromResId());
        h.field(TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        assertEquals(R.drawable.next, shadowOf(k.inputKeyboard.enterKey.icon).getCreatedFromResId());
        // Password, email, URI and filter variations turn prediction off, and pressing the theme
        // and language keys does not turn it back on.
        for (int variation : new int[]{TYPE_TEXT_VARIATION_PASSWORD, TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                TYPE_TEXT_VARIATION_URI, TYPE_TEXT_VARIATION_FILTER}) {
            h.field(TYPE_CLASS_TEXT | variation, 0);
            h.type(-17, -15);
            assertFalse(k.predictionEnabled);
        }
    }

    @Test
    @Config(qualifiers = "land")
    public void fullscreenAutoCompleteFieldShowsAndCommitsCompletions() {
        ImeHost h = new ImeHost(TYPE_CLASS_TEXT);
        List<CharSequence> committed = new ArrayList<>();
        // This EditText subclass records each completion the keyboard commits through the input
        // connection.
        h.field(new EditText(h.activity) {
            @Override
            public void onCommitCompletion(CompletionInfo text) {
                committed.add(text.getText());
            }
        }, TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_AUTO_COMPLETE, 0);
        // The auto-complete flag on the field enables completions.
        assertTrue(h.kbd.completionsEnabled);
        // The two completions become the candidate list in order, and tapping index 1 commits beta
        // once the looper idles.
        h.kbd.onDisplayCompletions(new CompletionInfo[]{new CompletionInfo(1, 0, "alpha"), new CompletionInfo(2, 1, "beta")});
        assertEquals(List.of("alpha", "beta"), h.kbd.candidateView.getSuggestions());
        tap(h.kbd.candidateView, 1);
        ImeHost.idle();
        assertEquals(List.of("beta"), committed);
    }

    @Test
    public void preferenceChangesReachTheRunningKeyboard() {
        KoreanKeyboard k = new ImeHost(TYPE_CLASS_TEXT).kbd;
        // Committing the edits reaches the running keyboard's flags without restarting it.
        k.prefs.edit().putBoolean("prefPrediction", false).putBoolean("prefVibrate", false)
                .putBoolean("prefSound", false).putBoolean("prefAutoComplate", true).commit();
        assertFalse(k.predictionEnabled || k.vibrateEnabled || k.soundEnabled);
        assertTrue(k.autoCompleteEnabled);
        // onPress turns key preview on for a letter and off for shift; with prefKeyPreview false
        // it stays off even for letters.
        k.onPress('a');
        assertTrue(k.keyboardView.isPreviewEnabled());
        k.onPress(Keyboard.KEYCODE_SHIFT);
        assertFalse(k.keyboardView.isPreviewEnabled());
        k.prefs.edit().putBoolean("prefKeyPreview", false).commit();
        k.onPress('a');
        assertFalse(k.keyboardView.isPreviewEnabled());
    }
}
