/*
 * Opens the app's store listing page, built from this app's package name, in whatever app handles
 * a view intent for that address.
 */
package app.dictionary;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ws.korean.keyboard.myapplication.HomeActivity;

public final class RateAppClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public RateAppClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
