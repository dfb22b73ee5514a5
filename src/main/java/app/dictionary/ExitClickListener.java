/*
 * On click, ends the home activity, sends its task to the back, and then stops the whole process
 * with System.exit(0).
 */
package app.dictionary;

import android.view.View;

import com.ws.korean.keyboard.myapplication.HomeActivity;

public final class ExitClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public ExitClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
        activity.moveTaskToBack(true);
        System.exit(0);
    }
}
