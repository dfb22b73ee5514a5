/*
 * Stands in for the system when hosting the keyboard service. It creates the service, marks its
 * window as attached, gives it a token, binds it to an EditText inside a focused activity and
 * shows the input window. Tests then call type to send key codes through onKey and text to read
 * the editor. Both idle the main looper, so anything the keyboard posts has landed first. Calling
 * field again acts like moving to another text field: it replaces the activity's content and
 * starts input afresh with a new EditorInfo.
 */
package com.ws.korean.keyboard.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Binder;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.window.WindowContextController;
import android.window.WindowProviderService;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts KoreanKeyboard as the system does, with its window token, bound to an EditText. */
final class ImeHost {
    /**
     * Window focus lets the editor take focus once it is set as the content.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
    final KoreanKeyboard kbd;
    final InputMethod im;
    EditText editor;
    EditorInfo info;

    ImeHost(int inputType) {
        this(KoreanKeyboard.class, inputType);
    }

    ImeHost(Class<? extends KoreanKeyboard> type, int inputType) {
        // AsyncTasks run inline on the calling thread, so background loading started in create
        // finishes there.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        kbd = Robolectric.buildService(type).create().get();
        // Runs anything create posted before the window is wired up.
        idle();
        try {
            // Marks the service's window context controller as attached to a display area before
            // the window is shown; a reflection failure fails the test with AssertionError.
            Field f = WindowProviderService.class.getDeclaredField("mController");
            f.setAccessible(true);
            ((WindowContextController) f.get(kbd)).mAttachedToDisplayArea = 1;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        im = (InputMethod) kbd.onCreateInputMethodInterface();
        // A fresh Binder serves as the window token the input method is attached to.
        im.attachToken(new Binder());
        // Binds a first field with no IME options and then shows the input window.
        field(inputType, 0);
        kbd.showWindow(true);
    }

    /** Binds the keyboard to a new editor field, as when the user taps into it. */
    void field(int inputType, int imeOptions) {
        field(new EditText(activity), inputType, imeOptions);
    }

    void field(EditText newEditor, int inputType, int imeOptions) {
        // The input type and options are set before onCreateInputConnection, so the new EditorInfo
        // carries them into startInput.
        editor = newEditor;
        editor.setInputType(inputType);
        editor.setImeOptions(imeOptions);
        activity.setContentView(editor);
        editor.requestFocus();
        info = new EditorInfo();
        im.startInput(editor.onCreateInputConnection(info), info);
    }

    void type(int... codes) {
        for (int code : codes) {
            // keyCodes is null, so only the primary code reaches the keyboard.
            kbd.onKey(code, null);
        }
        idle();
    }

    String text() {
        // Idles first so that commits posted by the keyboard are already in the editor.
        idle();
        return editor.getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
