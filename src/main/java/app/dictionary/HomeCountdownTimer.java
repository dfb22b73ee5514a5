/*
 * Runs an eight-second countdown that writes the remaining seconds into the activity's countdown
 * text every second. When it ends, it hides the countdown and shows the cancel and exit buttons.
 */
package app.dictionary;

import android.os.CountDownTimer;
import android.view.View;

import com.ws.korean.keyboard.myapplication.HomeActivity;

public final class HomeCountdownTimer extends CountDownTimer {

    public final HomeActivity activity;

    public HomeCountdownTimer(HomeActivity activity) {
        super(8000, 1000);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Shows the seconds left to the nearest whole one, e.g. 5400 ms shows " 5 " and 7985 ms " 8 ".
        activity.countdownTextView.setText(" " + (millisUntilFinished + 500) / 1000 + " ");
    }

    @Override
    public final void onFinish() {
        activity.cancelButton.setVisibility(View.VISIBLE);
        activity.exitButton.setVisibility(View.VISIBLE);
        activity.countdownTextView.setVisibility(View.INVISIBLE);
    }
}
