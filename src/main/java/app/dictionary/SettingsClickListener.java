/*
 * Opens the system input method settings screen from KeyboardActivity with request code 0, so the
 * result returns to that activity's onActivityResult.
 */
package app.dictionary;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.ws.korean.keyboard.myapplication.KeyboardActivity;

public final class SettingsClickListener implements View.OnClickListener {

    public final KeyboardActivity keyboardActivity;

    public SettingsClickListener(KeyboardActivity keyboardActivity) {
        this.keyboardActivity = keyboardActivity;
    }

    @Override
    public final void onClick(View v) {
        keyboardActivity.startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 0);
    }
}
