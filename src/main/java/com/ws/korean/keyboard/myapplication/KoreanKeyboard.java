/*
 * Implements an Android input method that turns on-screen key presses and hardware keys into text
 * committed to the focused editor, with a strip of word suggestions above the keys. onKey sorts
 * each key code: separators flush the pending word, negative codes switch among the CustomKeyboard
 * layouts, open the emoji popup or settings, or cycle the background theme, and every other code
 * goes through commitKey. With prediction on, letters and digits collect in composingText,
 * updateComposing walks the shared dictionary trie for words with that prefix, and showCandidates
 * puts them in candidateView; commitComposing later commits the chosen suggestion or the raw text
 * and clears the buffer. onInitializeInterface must build the keyboards before onCreateInputView
 * and onStartInput use them; onStartInput then picks inputKeyboard and the prediction flags for
 * each field, and onStartInputView installs that keyboard.
 */
package com.ws.korean.keyboard.myapplication;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.text.method.MetaKeyKeyListener;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;

import emoji.EmojiPopup;
import emoji.GlobalLayoutListener;

import app.dictionary.CandidateView;
import app.dictionary.CaseUtils;
import app.dictionary.CustomKeyboard;
import app.dictionary.KeyPressListener;
import app.dictionary.KeyboardCallback;
import app.dictionary.KeyboardInputListener;
import app.dictionary.Trie;
import app.dictionary.TrieLoader;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The service is also the key listener for keyboardView and the listener for its own preferences,
 * so view events and preference writes both come back into this class.
 */
public class KoreanKeyboard extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * The getMaxWidth value seen by the last call to onInitializeInterface that got past its
     * early-return check; a call at the same width returns without rebuilding the layouts.
     */
    public int lastMaxWidth;
    /**
     * predictionEnabled and completionsEnabled are set to false for each field in onStartInput and
     * switched on only for suitable text fields; the other flags come from preferences, except
     * autoCaps, which follows shift and layout changes.
     */
    public boolean autoCaps, vibrateEnabled, soundEnabled, keyPreviewEnabled, autoCompleteEnabled, predictionEnabled,
            completionsEnabled;
    /**
     * Modifier bits kept by MetaKeyKeyListener across hardware key down and up events; set back to
     * 0 when input starts fresh rather than restarting.
     */
    public long metaState;
    /**
     * The word typed since the last commit, shown in the editor as composing text; it is emptied
     * whenever it is committed, deleted away, or the cursor leaves it.
     */
    public StringBuilder composingText = new StringBuilder();
    public sudo5 keyboardView;

    public Vibrator vibrator;
    public EmojiPopup emojiPopup = null;
    /**
     * Points at the shared TrieLoader.instance; updateComposing walks its trie.
     */
    public TrieLoader dictionary;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Both strings come from resources; onKey first asks whether a code is in wordSeparators and
     * then whether it is also in specialSeparators.
     */
    public String wordSeparators;
    public String specialSeparators;

    /**
     * Completions supplied by the editor through onDisplayCompletions; pickCandidate indexes into
     * this array, and onStartInput sets it to null for each new field.
     */
    public CompletionInfo[] completions;
    public CandidateView candidateView;

    /**
     * Index into themeBackgrounds, stored under the "theme" preference key.
     */
    public int theme = 0;

    /**
     * 0 selects akanKeyboard and any other value selects koreanKeyboard; stored under
     * INPUT_LANGUAGE by the -14 and -15 keys and read again at each input start.
     */
    public int inputLanguage = 0;

    /**
     * Thirteen drawables, so the valid theme values run from 0 to 12; the -17 key steps through
     * them.
     */
    public int[] themeBackgrounds = {R.drawable.ic_flag_a1, R.drawable.ic_flag_a2, R.drawable.ic_flag_a3,
            R.drawable.ic_flag_a4, R.drawable.ic_flag_a5, R.drawable.ic_flag_a6, R.drawable.ic_flag_a7,
            R.drawable.ic_flag_a8, R.drawable.ic_flag_a9, R.drawable.ic_flag_a10, R.drawable.ic_flag_a11,
            R.drawable.ic_flag_a12, R.drawable.back4};

    /**
     * All except inputKeyboard are built together in onInitializeInterface, and onKey picks the
     * next layout by comparing the current keyboard with these fields by identity. inputKeyboard
     * is not built here; it points at whichever layout onStartInput chose for the field.
     */
    public CustomKeyboard inputKeyboard, akanKeyboard, akanCapsKeyboard, symbolKeyboard, symbolKeyboard2,
            letterKeyboard1, letterKeyboard2, koreanKeyboard, koreanShiftKeyboard, numericKeyboard, letterKeyboard7;

    /**
     * Filled with thirteen short words in onCreate.
     */
    public final static ArrayList commonWords = new ArrayList();
    /**
     * Set to ADD_SPACE by pickCandidate so the next commitComposing commits the chosen word with a
     * trailing space; commitComposing sets it back to empty after using it.
     */
    public String pendingSpaceAction = "";


    /**
     * Gives feedback first, then upper-cases the code if the shown keyboard is shifted. With
     * prediction on, letters and digits only grow composingText and refresh the suggestions; any
     * other character first flushes the pending word, as the first suggestion when
     * autoCompleteEnabled or as typed otherwise, and is then committed itself. Example: with "ca"
     * composing, suggestions [car, cat] and auto-complete on, typing '!' commits "car" and then
     * "!".
     */
    public final void commitKey(int primaryCode) {

        // A 15 ms vibration, and a key click at half volume when sound is on.
        if (vibrateEnabled)
            vibrator.vibrate(15);
        if (soundEnabled) {
            AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
            audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, 0.5f);

        }

        // The shift state is read only while the input view is shown, so a hidden keyboard's shift
        // state does not change the case of keys routed here.
        if (isInputViewShown() && keyboardView.isShifted()) {
            primaryCode = Character.toUpperCase(primaryCode);
        }
        if (predictionEnabled) {
            if (Character.isLetter(primaryCode) || Character.isDigit(primaryCode)) {
                composingText.append((char) primaryCode);
                updateComposing();
            } else {
                if (autoCompleteEnabled) {
                    commitComposing(getCurrentInputConnection(), 0);

                } else {
                    getCurrentInputConnection().commitText(composingText, 1);
                    composingText.setLength(0);
                    refreshCandidates();
                }
                commitCodePoint(primaryCode);
            }
        } else
            commitCodePoint(primaryCode);
        // Caps mode is checked again after each character, so the akan layout can shift itself,
        // for example at the start of a sentence.
        updateShiftState(getCurrentInputEditorInfo());
    }

    /**
     * Has two paths. When editor completions are enabled and the index is in range, the
     * CompletionInfo is handed back to the editor and the strip is reset; otherwise the index
     * selects from the candidate view's own suggestions through commitComposing, with a space
     * added. An out-of-range index with completions on also takes the second path.
     */
    public final void pickCandidate(int index) {
        if (completionsEnabled) {
            if (completions != null && index >= 0 && index < completions.length) {
                CompletionInfo ci = completions[index];
                System.out.println("ci ->->->> " + ci);
                InputConnection ic = getCurrentInputConnection();
                ic.commitCompletion(ci);
                if (candidateView != null) {
                    // Resets the strip to CandidateView.cache and clears its hover, pending, touch
                    // and last indices, so no highlight from the old list remains.
                    candidateView.suggestions = CandidateView.cache;
                    candidateView.hoverIndex = -1;
                    candidateView.pendingIndex = -1;
                    candidateView.touchX = -1;
                    candidateView.lastIndex = -1;
                    candidateView.invalidate();
                }
                updateShiftState(getCurrentInputEditorInfo());
                return;
            }
        }
        System.out.println("index " + index);
        pendingSpaceAction = "ADD_SPACE";
        commitComposing(getCurrentInputConnection(), index);
    }

    /**
     * Shows the strip when there are choices or the extract view is up; this method never hides
     * it. The view is reset first and then given a copy of choices, so later changes to the
     * caller's list do not reach it; with null choices it keeps CandidateView.cache. The
     * completions parameter is only printed, and typedWordValid is stored as hasRecommended.
     */
    public final void showCandidates(List choices, boolean completions, boolean typedWordValid) {
        System.out.println("completions>> " + choices);
        System.out.println("wordChoices>> " + null);
        System.out.println("completions>> " + completions);
        System.out.println("typedWordValid>> " + typedWordValid);
        if ((choices != null && choices.size() > 0) || isExtractViewShown()) {
            setCandidatesViewShown(true);
        }
        if (candidateView != null) {
            System.out.println("Candidate View Called>>");
            candidateView.suggestions = CandidateView.cache;
            candidateView.hoverIndex = -1;
            candidateView.pendingIndex = -1;
            candidateView.touchX = -1;
            candidateView.lastIndex = -1;
            candidateView.invalidate();
            if (choices != null) {
                candidateView.suggestions = new ArrayList<>(choices);
            }
            candidateView.hasRecommended = typedWordValid;
            // Scrolls back to the start so a new list is shown from its first entry.
            candidateView.scrollTo(0, 0);
            candidateView.scrollTarget = 0;
            candidateView.drawCandidates(null);
            candidateView.invalidate();
            candidateView.requestLayout();
        }
    }

    /**
     * Shows composingText in the editor and then looks up dictionary words for it. The prefix is
     * lower-cased before the walk, so "Ca" follows the c and then the a child. If some letter has
     * no child the list is empty, and commitComposing will later commit the raw text; otherwise
     * node.getWords() gives the candidates, and each one is passed through CaseUtils.applyCase
     * with the typed text before being shown.
     */
    public final void updateComposing() {
        getCurrentInputConnection().setComposingText(composingText, 1);
        String prefix = composingText.toString().toLowerCase();
        // Walk the trie along the typed prefix; a missing letter gives no words
        Trie node = dictionary.trie;
        Collection<String> matches = null;
        for (char c : prefix.toCharArray()) {
            if (!node.children.containsKey(c)) {
                matches = Collections.emptyList();
                break;
            }
            node = node.children.get(c);
        }
        if (matches == null) {
            matches = node.getWords();
        }
        // The words are rewritten in place, so the value from getWords must be a List.
        List<String> results = (List<String>) matches;
        for (int i = 0; i < results.size(); i++) {
            results.set(i, CaseUtils.applyCase(composingText.toString(), results.get(i)));
        }
        showCandidates(results, true, true);
    }

    /**
     * Reads preferences and separator strings and loads the dictionary before any view exists. The
     * TrieLoader is kept in a static instance, so the raw dict resource is parsed only by the
     * first creation in the process and reused after that.
     */
    @SuppressLint("NewApi")
    @Override
    public final void onCreate() {
        super.onCreate();
        vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // With this registration, preference writes made while the service runs, including its own
        // theme and language writes, call onSharedPreferenceChanged.
        prefs.registerOnSharedPreferenceChangeListener(this);
        theme = prefs.getInt("theme", 0);
        inputLanguage = prefs.getInt("INPUT_LANGUAGE", 0);
        wordSeparators = getResources().getString(R.string.word_separators);
        specialSeparators = getResources().getString(R.string.special_separators);


        if (TrieLoader.instance == null) {
            InputStream dict = getResources().openRawResource(R.raw.dict);
            TrieLoader.instance = new TrieLoader(dict);
        }
        dictionary = TrieLoader.instance;
        commonWords.add("the");
        commonWords.add("of");
        commonWords.add("and");
        commonWords.add("to");
        commonWords.add("in");
        commonWords.add("for");
        commonWords.add("is");
        commonWords.add("on");
        commonWords.add("that");
        commonWords.add("by");
        commonWords.add("with");
        commonWords.add("this");
        commonWords.add("i");

    }

    /**
     * Depends on onInitializeInterface having already built akanKeyboard and koreanKeyboard; the
     * first layout follows the inputLanguage read in onCreate. It also installs the suggestion
     * strip from onCreateCandidatesView. The feedback flags are read here, and later changes
     * arrive through onSharedPreferenceChanged.
     */
    @SuppressLint("InflateParams")
    @Override
    public final View onCreateInputView() {

        keyboardView = (sudo5) getLayoutInflater().inflate(R.layout.keyboard, null);
        // The theme is read again so that a value stored since onCreate is applied to the new
        // view.
        theme = prefs.getInt("theme", 0);

        applyTheme(theme);

        // Presses on the view come back to onKey, onPress, onRelease, onText and the swipe methods
        // of this service.
        keyboardView.setOnKeyboardActionListener(this);

        vibrateEnabled = prefs.getBoolean("prefVibrate", true);
        soundEnabled = prefs.getBoolean("prefSound", true);
        keyPreviewEnabled = prefs.getBoolean("prefKeyPreview", true);
        autoCompleteEnabled = prefs.getBoolean("prefAutoComplate", false);
        if (inputLanguage == 0) {
            keyboardView.setKeyboard(akanKeyboard);

        } else {
            keyboardView.setKeyboard(koreanKeyboard);

        }
        setCandidatesView(onCreateCandidatesView());
        // Key preview is off by default
        keyboardView.setPreviewEnabled(false);

        return keyboardView;
    }

    /**
     * The order of the branches matters: separators are tested first, so a separator reaches
     * commitKey only if it is also in specialSeparators. The negative codes switch layouts or run
     * actions by comparing keyboardView's current keyboard with the keyboard fields; every other
     * code is typed text.
     */
    @Override
    public final void onKey(int primaryCode, int[] keyCodes) {

        if (wordSeparators.contains(String.valueOf((char) primaryCode))) {
            if (specialSeparators.contains(String.valueOf((char) primaryCode))) {
                commitKey(primaryCode);
            } else {
                // Flushes the pending word with its first suggestion, if any; for example, a space
                // after "helo" with suggestions [hello] commits "hello" before the space.
                commitComposing(getCurrentInputConnection(), 0);

                // Code 10 is sent as a KEYCODE_ENTER down and up pair rather than as text.
                if (primaryCode == 10) {
                    sendKeyCode(KeyEvent.KEYCODE_ENTER);
                } else if (primaryCode >= '0' && primaryCode <= '9') {
                    // Digit separators become key events: '7' is 55, and 55 - 48 = 7 added to
                    // KEYCODE_0 gives KEYCODE_7.
                    sendKeyCode(primaryCode - '0' + KeyEvent.KEYCODE_0);
                } else {
                    getCurrentInputConnection().commitText(String.valueOf((char) primaryCode), 1);
                }
                updateShiftState(getCurrentInputEditorInfo());
            }
        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
            handleDelete();
        } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            // Korean goes to its shifted layout, and another shift there does nothing; that layout
            // is left through -12 or through an A–Z code while autoCaps is false. The letter
            // layouts rotate 1, 2, 7 and back to 1.
            if (keyboardView != null) {
                CustomKeyboard currentKeyboard = (CustomKeyboard) keyboardView.getKeyboard();
                if (currentKeyboard == koreanKeyboard) {
                    keyboardView.setKeyboard(koreanShiftKeyboard);
                    autoCaps = false;

                } else if (currentKeyboard == letterKeyboard1) {
                    keyboardView.setKeyboard(letterKeyboard2);
                } else if (currentKeyboard == letterKeyboard2) {
                    keyboardView.setKeyboard(letterKeyboard7);
                } else if (currentKeyboard == letterKeyboard7) {
                    keyboardView.setKeyboard(letterKeyboard1);
                }
            }
        } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            // Commits the pending word before hiding so the typed text is not lost.
            commitComposing(getCurrentInputConnection(), 0);
            requestHideSelf(0);
            keyboardView.closing();
        } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
            if (keyboardView != null) {
                Keyboard currentKeyboard = keyboardView.getKeyboard();
                CustomKeyboard nextKeyboard;
                // The mode key moves between the symbol layouts and akanKeyboard whatever the
                // input language is, and the first symbol page is unshifted before it is shown.
                if (currentKeyboard == symbolKeyboard || currentKeyboard == symbolKeyboard2) {
                    nextKeyboard = akanKeyboard;
                } else {
                    nextKeyboard = symbolKeyboard;
                }
                if (nextKeyboard == symbolKeyboard) {
                    nextKeyboard.setShifted(false);
                }
                keyboardView.setKeyboard(nextKeyboard);
            }
        } else if (primaryCode == -11) {
            // autoCaps is set to true here, which keeps the A–Z branch at the end of this method
            // from switching away from the numeric layout.
            keyboardView.setKeyboard(numericKeyboard);
            autoCaps = true;
        } else if (primaryCode == -12) {
            keyboardView.setKeyboard(koreanKeyboard);
            autoCaps = false;
        } else if (primaryCode == -15) {
            if (keyboardView != null) {
                keyboardView.setKeyboard(koreanKeyboard);

                // commit() writes at once; onStartInput and onStartInputView then read the stored
                // language for the next fields.
                prefsEditor = prefs.edit();
                prefsEditor.putInt("INPUT_LANGUAGE", 1);
                prefsEditor.commit();
            }
            return;
        } else if (primaryCode == -14) {

            if (keyboardView != null) {
                keyboardView.setKeyboard(akanKeyboard);

                prefsEditor = prefs.edit();
                prefsEditor.putInt("INPUT_LANGUAGE", 0);
                prefsEditor.commit();
            }
            return;
        } else if (primaryCode == -100) {
            if (keyboardView != null) {
                CustomKeyboard currentKeyboard = (CustomKeyboard) keyboardView.getKeyboard();
                // On akan this toggles the caps layout together with autoCaps; on the symbol pages
                // it cycles symbolKeyboard, symbolKeyboard2, letterKeyboard7 and back.
                if (currentKeyboard == akanKeyboard) {
                    keyboardView.setKeyboard(akanCapsKeyboard);
                    autoCaps = true;
                } else if (currentKeyboard == akanCapsKeyboard) {
                    keyboardView.setKeyboard(akanKeyboard);
                    autoCaps = false;
                } else if (currentKeyboard == symbolKeyboard) {
                    keyboardView.setKeyboard(symbolKeyboard2);
                } else if (currentKeyboard == symbolKeyboard2) {
                    keyboardView.setKeyboard(letterKeyboard7);
                } else if (currentKeyboard == letterKeyboard7) {
                    keyboardView.setKeyboard(symbolKeyboard);
                }
            }
        } else if (primaryCode == -200) {
            if (keyboardView != null) {
                keyboardView.setKeyboard(letterKeyboard1);
            }
        } else if (primaryCode == -10000) {
            // Each press creates a new EmojiPopup, shown at the bottom of the keyboard's root view
            // with full width and content height; its input, key and callback listeners all
            // receive this service.
            LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                View emojiView = inflater.inflate(R.layout.emoji_listview_layout, null);
                emojiPopup = new EmojiPopup(emojiView, this);

                // The layout listener is registered before showAtLocation, so it is in place for
                // the layout pass that showing the popup starts.
                emojiPopup.contentView.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new GlobalLayoutListener(emojiPopup));
                emojiPopup.setSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                emojiPopup.showAtLocation(keyboardView.getRootView(), Gravity.BOTTOM, 0, 0);

                emojiPopup.inputListener = new KeyboardInputListener(this);
                emojiPopup.keyPressListener = new KeyPressListener(this);
                emojiPopup.callback = new KeyboardCallback(this);
            }
        } else if (primaryCode == -16) {
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service
            // context, not from an activity.
            Intent preference = new Intent(this, Settings.class);
            preference.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(preference);
        } else if (primaryCode == -17) {

            prefsEditor = prefs.edit();

            // Cycle through the theme backgrounds, wrapping to the first
            if (theme < themeBackgrounds.length - 1) {
                theme = theme + 1;
                applyTheme(theme);
                prefsEditor.putInt("theme", theme);
            } else {
                // At index 12, the last of the thirteen backgrounds, the next press wraps back to
                // 0.
                theme = 0;
                prefsEditor.putInt("theme", theme);
                applyTheme(theme);
            }

            // Saves the new theme index whichever branch ran.
            prefsEditor.commit();
        } else {
            // An A–Z code while autoCaps is false switches to koreanKeyboard before the character
            // is typed.
            if (primaryCode >= 'A' && primaryCode <= 'Z' && !autoCaps) {
                keyboardView.setKeyboard(koreanKeyboard);
                autoCaps = false;
            }
            commitKey(primaryCode);
        }
    }

    /**
     * Runs on every preference change, including this service's own theme and language writes, and
     * re-reads the four feedback flags each time.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        vibrateEnabled = sharedPreferences.getBoolean("prefVibrate", true);
        soundEnabled = prefs.getBoolean("prefSound", true);
        keyPreviewEnabled = prefs.getBoolean("prefKeyPreview", true);
        autoCompleteEnabled = prefs.getBoolean("prefAutoComplate", false);
        // Only a change of prefPrediction itself reloads it, so the theme and language keys keep
        // prediction off where the field turned it off.
        if ("prefPrediction".equals(key))
            loadPredictionPref();

    }

    /**
     * Runs after onStartInput, whose choice of inputKeyboard it installs; closing() on
     * keyboardView is then called for the new field.
     */
    @Override
    public final void onStartInputView(EditorInfo editorInfo, boolean restarting) {
        super.onStartInputView(editorInfo, restarting);
        inputLanguage = prefs.getInt("INPUT_LANGUAGE", 0);
        // onStartInput has just chosen inputKeyboard for this field: alpha1 for numbers, dates and
        // phones, else the stored language's keyboard.
        keyboardView.setKeyboard(inputKeyboard);
        keyboardView.closing();
    }

    /**
     * Text from a key's output string; the batch edit makes the editor apply the flushed word and
     * the new text as one change. With no input connection there is nothing to type into, so it
     * returns.
     */
    @Override
    public final void onText(CharSequence text) {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null)
            return;
        ic.beginBatchEdit();

        commitComposing(ic, 0);

        ic.commitText(text, 0);
        ic.endBatchEdit();
        updateShiftState(getCurrentInputEditorInfo());
    }

    @Override
    public final void swipeLeft() {
        // A left swipe deletes exactly as the delete key does.
        handleDelete();
    }

    @Override
    public final void swipeRight() {
        // A right swipe takes the first editor completion, and only when completions are enabled.
        if (completionsEnabled)
            pickCandidate(0);
    }

    @Override
    public final void swipeDown() {
        // A downward swipe commits the pending word and hides the keyboard, like the cancel key.
        commitComposing(getCurrentInputConnection(), 0);
        requestHideSelf(0);
        keyboardView.closing();
    }

    @Override
    public final void swipeUp() {
    }

    /**
     * Character.toChars gives one char, or a surrogate pair for code points above 0xFFFF, so such
     * characters are committed whole; cursor position 1 leaves the cursor after the text.
     */
    public final void commitCodePoint(int codePoint) {
        InputConnection ic = getCurrentInputConnection();
        ic.commitText(String.valueOf(Character.toChars(codePoint)), 1);
    }

    /**
     * Does nothing while composingText is empty. Otherwise it commits the suggestion at index if
     * the candidate view has that many, else the raw text; commitText replaces the composing
     * region in the editor. Example: "helo" with suggestions [hello, help] and index 1 commits
     * "help"; with an empty list it commits "helo". The buffer is then cleared and the strip
     * refreshed.
     */
    public final void commitComposing(InputConnection ic, int index) {
        if (composingText.length() > 0) {
            List<String> suggestions = null;
            if (candidateView != null) {
                suggestions = candidateView.getSuggestions();
            }
            if (suggestions != null && suggestions.size() > index) {
                String best = suggestions.get(index);
                if (pendingSpaceAction == "ADD_SPACE") {
                    ic.commitText(best + " ", 1);
                    pendingSpaceAction = "";
                } else {
                    ic.commitText(best, 1);
                }
            } else {
                ic.commitText(composingText, 1);
            }
            composingText.setLength(0);
            refreshCandidates();
        }
    }

    /**
     * Works in three cases: "cat" becomes "ca" and the suggestions are looked up again; a single
     * letter is cleared and commitText("") replaces the composing region with nothing; with
     * nothing composing, a DEL key event deletes text in the editor.
     */
    public final void handleDelete() {
        int len = composingText.length();
        if (len > 1) {
            composingText.delete(len - 1, len);
            updateComposing();
        } else if (len > 0) {
            composingText.setLength(0);
            InputConnection ic = getCurrentInputConnection();
            ic.commitText("", 0);
            refreshCandidates();
        } else {
            sendKeyCode(KeyEvent.KEYCODE_DEL);
        }
        updateShiftState(getCurrentInputEditorInfo());
    }

    /**
     * A full key press is a down event followed by an up event on the current connection.
     */
    public final void sendKeyCode(int keyCode) {
        InputConnection ic = getCurrentInputConnection();
        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    public final void loadPredictionPref() {
        // Defaults to true; called only for text fields in onStartInput and when prefPrediction
        // itself changes.
        predictionEnabled = prefs.getBoolean("prefPrediction", true);
    }

    /**
     * Looks up the drawable at the given index, which must be 0 to 12. If loading it throws
     * OutOfMemoryError, the error is caught and the current background stays.
     */
    public final void applyTheme(int theme) {

        Drawable bg;
        try {
            bg = getResources().getDrawable(themeBackgrounds[theme]);
            keyboardView.setBackground(bg);
        } catch (OutOfMemoryError ex) {
        }
    }

    /**
     * Turns a hardware key into a character using the tracked modifier state and feeds it through
     * onKey like a soft key. It returns false when the key gives no character or there is no
     * connection, so the caller falls back to default handling; adjustMetaAfterKeypress clears
     * one-shot modifiers once this key has used them.
     */
    public final boolean handleHardwareKey(int keyCode, KeyEvent event) {
        metaState = MetaKeyKeyListener.handleKeyDown(metaState, keyCode, event);
        int meta = MetaKeyKeyListener.getMetaState(metaState);
        int nc = event.getUnicodeChar(meta);
        metaState = MetaKeyKeyListener.adjustMetaAfterKeypress(metaState);
        InputConnection ic = getCurrentInputConnection();
        if (nc == 0 || ic == null)
            return false;
        // Drop the combining-accent flag from the character
        if ((nc & KeyCharacterMap.COMBINING_ACCENT) != 0) {
            // The mask keeps the character bits and drops the flag bit.
            nc &= KeyCharacterMap.COMBINING_ACCENT_MASK;
        }
        // Combine the last composing character with this one if they form a dead-key pair
        if (composingText.length() > 0) {
            // getDeadChar returns the combined character, or 0 when the pair does not combine; on
            // a match the last composing character is removed and the combined one is typed
            // instead.
            int dead = KeyEvent.getDeadChar(composingText.charAt(composingText.length() - 1), nc);
            if (dead != 0 && dead != composingText.charAt(composingText.length() - 1)) {
                composingText.setLength(composingText.length() - 1);
                nc = dead;
            }
        }
        onKey(nc, null);
        return true;
    }

    /**
     * Acts only while editor completions are off, since onDisplayCompletions fills the strip when
     * they are on. The pending word becomes the only candidate; with nothing composing the strip
     * falls back to CandidateView.cache.
     */
    public final void refreshCandidates() {
        if (!completionsEnabled) {
            if (composingText.length() > 0) {
                ArrayList list = new ArrayList();
                list.add(composingText.toString());
                showCandidates(list, true, true);
            } else {
                showCandidates(null, false, false);
            }
        }
    }

    /**
     * Acts only while akanKeyboard is the shown layout. getCursorCapsMode returns nonzero when the
     * field's capitalisation flags call for a capital at the cursor, and that one value sets both
     * the view's shift and autoCaps; a TYPE_NULL editor gives 0, so shift goes off.
     */
    public final void updateShiftState(EditorInfo attr) {
        if (attr != null && keyboardView != null && akanKeyboard == keyboardView.getKeyboard()) {
            int caps = 0;
            EditorInfo ei = getCurrentInputEditorInfo();
            if (ei != null && ei.inputType != InputType.TYPE_NULL) {
                caps = getCurrentInputConnection().getCursorCapsMode(attr.inputType);
            }
            keyboardView.setShifted(caps != 0);
            autoCaps = caps != 0;
        }
    }

    @Override
    public final void onComputeInsets(Insets outInsets) {
        super.onComputeInsets(outInsets);
        if (!isFullscreenMode()) {
            // Outside fullscreen, the content inset is moved to the visible top, so the app lays
            // out above the whole visible input area, strip included.
            outInsets.contentTopInsets = outInsets.visibleTopInsets;
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {

        // Commit pending composing text before the configuration changes
        InputConnection ic = getCurrentInputConnection();
        if (composingText.length() > 0 && ic != null) {
            // Commits the pending word before the configuration change is handled, so the typed
            // text stays in the editor.
            ic.commitText(composingText, 1);
        }
        super.onConfigurationChanged(newConfig);

    }

    /**
     * Creates a new CandidateView wired to this service and places it in the wordsbar container
     * from the u6 layout, returning that container rather than the inflated root.
     * onCreateInputView installs the result through setCandidatesView, and each call replaces
     * candidateView. The strip is made visible straight away.
     */
    @Override
    public final View onCreateCandidatesView() {

        LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View baseView = inflater.inflate(R.layout.u6, null);

        LinearLayout candidateViewFrame = baseView.findViewById(R.id.wordsbar);
        candidateView = new CandidateView(this);
        candidateView.setService(this);
        setCandidatesViewShown(true);
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lparams.weight = 0.5f;

        candidateViewFrame.setLayoutParams(lparams);
        candidateViewFrame.addView(candidateView);

        return candidateViewFrame;
    }

    @Override
    public final void onDestroy() {
        // Only passes the call to the superclass.
        super.onDestroy();
    }

    @Override
    public final void onDisplayCompletions(CompletionInfo[] completions) {
        // Used only when completionsEnabled, which onStartInput sets for auto-complete fields in
        // fullscreen mode. A null array clears the strip; otherwise the non-null entries' texts
        // are shown as suggestions.
        if (completionsEnabled) {
            this.completions = completions;
            if (completions == null) {
                showCandidates(null, false, false);
                return;
            }

            ArrayList stringList = new ArrayList();
            for (int i = 0; i < completions.length; i++) {
                CompletionInfo ci = completions[i];
                if (ci != null)
                    stringList.add(ci.getText().toString());
            }

            showCandidates(stringList, true, true);
        }
    }

    @Override
    public final void onFinishInput() {
        // Drops the pending word without committing it when the field is left.
        super.onFinishInput();
        // Clear current composing text and candidates.
        composingText.setLength(0);
        refreshCandidates();

        setCandidatesViewShown(false);

        // inputKeyboard points at akanKeyboard until the next onStartInput chooses again.
        inputKeyboard = akanKeyboard;

        if (keyboardView != null) {
            keyboardView.closing();
        }
    }

    /**
     * The first call always builds the layouts because akanKeyboard is still null. A later call
     * rebuilds only when getMaxWidth differs from lastMaxWidth, for example after rotation.
     * Rebuilding replaces every layout field at once, so the identity checks in onKey compare
     * against the new objects.
     */
    @Override
    public final void onInitializeInterface() {
        if (akanKeyboard != null) {
            // Rebuild the keyboards only if the available width has changed.
            int displayWidth = getMaxWidth();
            if (displayWidth == lastMaxWidth)
                return;
            lastMaxWidth = displayWidth;
        }

        akanKeyboard = new CustomKeyboard(this, R.xml.akan_s);
        akanCapsKeyboard = new CustomKeyboard(this, R.xml.akan_c);

        symbolKeyboard = new CustomKeyboard(this, R.xml.akan_sym);
        symbolKeyboard2 = new CustomKeyboard(this, R.xml.akan_sym2);

        letterKeyboard1 = new CustomKeyboard(this, R.xml.alpha1);
        letterKeyboard2 = new CustomKeyboard(this, R.xml.alpha2);
        koreanKeyboard = new CustomKeyboard(this, R.xml.alpha4);
        koreanShiftKeyboard = new CustomKeyboard(this, R.xml.alpha5);
        numericKeyboard = new CustomKeyboard(this, R.xml.alpha6);
        letterKeyboard7 = new CustomKeyboard(this, R.xml.alpha7);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware keys: Enter goes to the editor, Back is first offered to the view, DEL is used
        // for the pending word when there is one, and other keys go through handleHardwareKey when
        // prediction is on; anything not handled falls through to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
                // Let the underlying text editor always handle Enter.
                return false;

            case KeyEvent.KEYCODE_BACK:
                if (event.getRepeatCount() == 0 && keyboardView != null) {
                    /*
                     * If the back key is pressed and our keyboard is shown, we use the BACK as our
                     * keyboard's close key.
                     */
                    if (keyboardView.handleBack()) {
                        return true;
                    }
                }
                break;

            case KeyEvent.KEYCODE_DEL:
                if (composingText.length() > 0) {
                    // Routed through onKey so that deleting from the composing word updates the
                    // suggestions the same way the soft delete key does.
                    onKey(Keyboard.KEYCODE_DELETE, null);
                    return true;
                }
                break;
            default:
                // Alt+Space types the word ANDROID
                if (keyCode == KeyEvent.KEYCODE_SPACE && (event.getMetaState() & KeyEvent.META_ALT_ON) != 0) {
                    InputConnection ic = getCurrentInputConnection();
                    if (ic != null) {
                        ic.clearMetaKeyStates(KeyEvent.META_ALT_ON);
                        // Each letter is sent as a full down and up key press.
                        sendKeyCode(KeyEvent.KEYCODE_A);
                        sendKeyCode(KeyEvent.KEYCODE_N);
                        sendKeyCode(KeyEvent.KEYCODE_D);
                        sendKeyCode(KeyEvent.KEYCODE_R);
                        sendKeyCode(KeyEvent.KEYCODE_O);
                        sendKeyCode(KeyEvent.KEYCODE_I);
                        sendKeyCode(KeyEvent.KEYCODE_D);
                        return true;
                    }
                }

                // The service takes over typed characters only with prediction on; otherwise
                // super.onKeyDown hands them to the editor.
                if (predictionEnabled)
                    if (handleHardwareKey(keyCode, event))
                        return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // Same handling as onKeyDown, but with a fallback to the superclass long-press handler.
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
                // Let the underlying text editor always handle Enter.
                return false;

            case KeyEvent.KEYCODE_BACK:
                if (event.getRepeatCount() == 0 && keyboardView != null) {
                    /*
                     * If the back key is pressed and our keyboard is shown, we use the BACK as our
                     * keyboard's close key.
                     */
                    if (keyboardView.handleBack()) {
                        return true;
                    }
                }
                break;

            case KeyEvent.KEYCODE_DEL:
                if (composingText.length() > 0) {
                    onKey(Keyboard.KEYCODE_DELETE, null);
                    return true;
                }
                break;
            default:
                // Alt+Space types the word ANDROID
                if (keyCode == KeyEvent.KEYCODE_SPACE && (event.getMetaState() & KeyEvent.META_ALT_ON) != 0) {
                    InputConnection ic = getCurrentInputConnection();
                    if (ic != null) {
                        ic.clearMetaKeyStates(KeyEvent.META_ALT_ON);
                        sendKeyCode(KeyEvent.KEYCODE_A);
                        sendKeyCode(KeyEvent.KEYCODE_N);
                        sendKeyCode(KeyEvent.KEYCODE_D);
                        sendKeyCode(KeyEvent.KEYCODE_R);
                        sendKeyCode(KeyEvent.KEYCODE_O);
                        sendKeyCode(KeyEvent.KEYCODE_I);
                        sendKeyCode(KeyEvent.KEYCODE_D);
                        return true;
                    }
                }

                if (predictionEnabled)
                    if (handleHardwareKey(keyCode, event))
                        return true;
        }
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releases of modifier keys update metaState so the next key down sees the right
        // modifiers; this is tracked only while prediction is on, matching where handleHardwareKey
        // is used.
        if (predictionEnabled)
            metaState = MetaKeyKeyListener.handleKeyUp(metaState, keyCode, event);
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onPress(int primaryCode) {
        // The listed layout and action codes, along with 10, 32 and 34, never show a key preview;
        // other keys show one only when prefKeyPreview is on. onRelease switches the preview off
        // again after each key.
        if (primaryCode != Keyboard.KEYCODE_SHIFT && primaryCode != Keyboard.KEYCODE_MODE_CHANGE
                && primaryCode != -11 && primaryCode != -10000 && primaryCode != -12 && primaryCode != -14
                && primaryCode != -17 && primaryCode != -15 && primaryCode != 10 && primaryCode != 32
                && primaryCode != -100 && primaryCode != -200 && primaryCode != -16 && primaryCode != 34) {

            try {
                if (keyPreviewEnabled)
                    keyboardView.setPreviewEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            keyboardView.setPreviewEnabled(false);

        }
    }

    @Override
    public final void onRelease(int primaryCode) {
        keyboardView.setPreviewEnabled(false);

    }

    @Override
    public final void onStartInput(EditorInfo attr, boolean restarting) {

        // Resets the per-field state, chooses inputKeyboard and the prediction flags from the
        // field's input type, and then labels the Enter key from imeOptions. A restart keeps
        // metaState, so modifiers held across the restart survive.
        super.onStartInput(attr, restarting);
        inputLanguage = prefs.getInt("INPUT_LANGUAGE", 0);
        composingText.setLength(0);
        refreshCandidates();

        if (!restarting) {
            metaState = 0;
        }

        predictionEnabled = false;
        completionsEnabled = false;
        completions = null;
        // TYPE_MASK_CLASS keeps only the class bits of inputType, which are tested separately from
        // the variation and flag bits.
        switch (attr.inputType & EditorInfo.TYPE_MASK_CLASS) {
            case InputType.TYPE_CLASS_NUMBER:
            case InputType.TYPE_CLASS_DATETIME:
                // Numbers and dates use the alpha1 keyboard with no extra features.
                inputKeyboard = letterKeyboard1;
                break;

            case InputType.TYPE_CLASS_PHONE:
                // Phones use the alpha1 keyboard as well.
                inputKeyboard = letterKeyboard1;
                break;

            case InputType.TYPE_CLASS_TEXT:
                // General text editing: the keyboard of the chosen input language,
                // with prediction as set in the preferences.
                inputKeyboard = inputLanguage == 0 ? akanKeyboard : koreanKeyboard;

                // Some text variations turn prediction off.
                loadPredictionPref();
                // TYPE_MASK_VARIATION keeps only the variation bits, so password, URI, email and
                // filter fields are matched whatever flags are set.
                int variation = attr.inputType & InputType.TYPE_MASK_VARIATION;
                if (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                        || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    // Do not display predictions / completions in password fields
                    predictionEnabled = false;
                }
                if (variation == InputType.TYPE_TEXT_VARIATION_URI
                        || variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        || variation == InputType.TYPE_TEXT_VARIATION_FILTER) {
                    // Do not display predictions in email address, URI & filter fields
                    predictionEnabled = false;
                }
                if ((attr.inputType & InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE) != 0) {
                    // Auto-complete fields show the editor's completions, only in fullscreen mode
                    predictionEnabled = false;
                    completionsEnabled = isFullscreenMode();
                }
                // Checks the keyboard currently set in keyboardView; inputKeyboard is installed
                // later, in onStartInputView.
                updateShiftState(attr);
                break;

            default:
                // For all other input types, use the keyboard of the chosen
                // input language with no special features.
                inputKeyboard = inputLanguage == 0 ? akanKeyboard : koreanKeyboard;
                updateShiftState(attr);
        }

        CustomKeyboard currentKeyboard = inputKeyboard;
        Resources res = getResources();
        int options = attr.imeOptions;
        // Only layouts that have an Enter key get a label; enterKey is null otherwise.
        if (currentKeyboard.enterKey != null) {
            // The mask keeps IME_FLAG_NO_ENTER_ACTION, so when the editor sets that flag the value
            // matches none of the action cases and the default icon is used; GO with the flag set
            // is one example.
            switch (options & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
                case EditorInfo.IME_ACTION_GO:
                    currentKeyboard.enterKey.iconPreview = null;
                    currentKeyboard.enterKey.icon = null;
                    currentKeyboard.enterKey.label = res.getText(R.string.label_go_key);
                    break;
                case EditorInfo.IME_ACTION_NEXT:
                    currentKeyboard.enterKey.iconPreview = null;
                    currentKeyboard.enterKey.icon = null;
                    currentKeyboard.enterKey.label = res.getText(R.string.label_next_key);
                    break;
                case EditorInfo.IME_ACTION_SEARCH:
                    // Search shows an icon and no label; unlike the label cases, it leaves
                    // iconPreview as it was.
                    currentKeyboard.enterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_holo_dark);
                    currentKeyboard.enterKey.label = null;
                    break;
                case EditorInfo.IME_ACTION_SEND:
                    currentKeyboard.enterKey.iconPreview = null;
                    currentKeyboard.enterKey.icon = null;
                    currentKeyboard.enterKey.label = res.getText(R.string.label_send_key);
                    break;
                default:
                    // Every other action, flagged values included, gets the next icon.
                    currentKeyboard.enterKey.icon = res.getDrawable(R.drawable.next);
                    currentKeyboard.enterKey.label = null;
                    break;
            }
        }

    }

    @Override
    public final void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd,
                                        int candidatesStart, int candidatesEnd) {
        // Example: with the composing word spanning 10 to 14 and the cursor at 14, nothing
        // changes; if the user taps at 3, newSelStart 3 is not 14, so the buffer is dropped, the
        // strip is refreshed, and finishComposingText leaves the typed text in the editor as plain
        // text.
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
        // If the current selection in the text view changes, we should
        // clear whatever candidate text we have.
        if (composingText.length() > 0 && (newSelStart != candidatesEnd || newSelEnd != candidatesEnd)) {
            composingText.setLength(0);
            refreshCandidates();
            InputConnection ic = getCurrentInputConnection();
            if (ic != null) {
                ic.finishComposingText();
            }
        }
    }
}
