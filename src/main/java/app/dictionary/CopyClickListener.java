/*
 * Copies the text of the clipboard history item at one adapter position to the system clipboard as
 * plain text, then confirms with a short toast.
 */
package app.dictionary;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public final class CopyClickListener implements View.OnClickListener {

    public final ClipHistoryAdapter adapter;
    public final int position;

    public CopyClickListener(ClipHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The position is fixed when the row is bound, but the item text is read from adapter.items
     * only at click time.
     */
    @Override
    public final void onClick(View view) {
        ((ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", adapter.items.get(position).getText()));
        Toast.makeText(adapter.context, "Text Copied!", Toast.LENGTH_SHORT).show();
    }
}
