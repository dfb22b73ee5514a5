/*
 * Closes the home screen's exit dialog held in HomeActivity.exitDialog; the dialog must exist when
 * the click arrives.
 */
package app.dictionary;

import android.view.View;

import com.ws.korean.keyboard.myapplication.HomeActivity;

public final class DismissClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public DismissClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.exitDialog.dismiss();
    }
}
