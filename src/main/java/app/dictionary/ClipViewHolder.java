/*
 * Holds the text view and the share and copy icons of one clipboard history row. They are looked
 * up once so that ClipHistoryAdapter can fill and wire them on each bind.
 */
package app.dictionary;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ws.korean.keyboard.myapplication.R;

public final class ClipViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;
    public ImageView shareView;
    public ImageView copyView;

    public ClipViewHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.textViews);
        shareView = itemView.findViewById(R.id.share);
        copyView = itemView.findViewById(R.id.copy);
    }
}
