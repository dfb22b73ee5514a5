package app.dictionary;

import consent.SuccessListener;

import com.ws.korean.keyboard.myapplication.MainActivity;

/**
 * Implements SuccessListener without overrides; only keeps the MainActivity reference.
 */
public final class MainListener implements SuccessListener {

    public final MainActivity activity;

    public MainListener(MainActivity activity) {
        this.activity = activity;
    }
}
