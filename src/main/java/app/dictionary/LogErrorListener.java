/*
 * A shared instance that logs a consent error's code and message as a warning under the tag
 * ContentValues, and does nothing else.
 */
package app.dictionary;

import android.util.Log;

import consent.ConsentError;
import consent.FailureListener;

public final class LogErrorListener implements FailureListener {

    public static final LogErrorListener instance = new LogErrorListener();

    @Override
    public final void logError(ConsentError loadAndShowError) {
        Log.w("ContentValues", String.format("%s: %s", loadAndShowError.code, loadAndShowError.message));
    }
}
