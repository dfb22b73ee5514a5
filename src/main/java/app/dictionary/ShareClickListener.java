/*
 * Sends the text of the clipboard history item at the bound position to an app that accepts a
 * plain-text ACTION_SEND intent.
 */
package app.dictionary;

import android.content.Intent;
import android.view.View;

public final class ShareClickListener implements View.OnClickListener {

    public final ClipHistoryAdapter adapter;
    public final int position;

    public ShareClickListener(ClipHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // NEW_TASK lets the adapter's stored context start the intent even when that context is
        // not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, adapter.items.get(position).getText());
        adapter.context.startActivity(intent);
    }
}
