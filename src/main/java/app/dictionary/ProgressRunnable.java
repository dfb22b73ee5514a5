/*
 * Advances MainActivity's progress bar and percentage text by 8 every second by reposting itself
 * on the handler. Once past 110, it hides both and shows the next button.
 */
package app.dictionary;

import android.os.Handler;
import android.view.View;

import com.ws.korean.keyboard.myapplication.MainActivity;

public final class ProgressRunnable implements Runnable {

    public final MainActivity activity;
    public final Handler handler;

    public int progress;

    public ProgressRunnable(MainActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        progress = 0;
    }

    @Override
    public final void run() {
        // The shown values are 0, 8, up to 104, which is 14 runs; the run at 112 takes the
        // finishing branch and posts nothing further.
        if (progress <= 110) {
            activity.progressBar.setProgress(progress);
            activity.percentageText.setText(progress + "%");
            progress += 8;
            handler.postDelayed(this, 1000);
        } else {
            activity.progressBar.setVisibility(View.GONE);
            activity.percentageText.setVisibility(View.GONE);
            activity.nextButton.setVisibility(View.VISIBLE);
        }
    }
}
