/*
 * On click from the home screen, opens a fixed privacy web page in whatever app handles view
 * intents for it.
 */
package app.dictionary;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ws.korean.keyboard.myapplication.HomeActivity;

public final class WebsiteClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public WebsiteClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/home")));
    }
}
