package app.dictionary;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ws.korean.keyboard.myapplication.R;

import java.util.List;

public final class ClipHistoryAdapter extends RecyclerView.Adapter {

    public List<ClipData.Item> items;
    public Context context;

    /**
     * The list is kept by reference, so later changes to it show up in getItemCount and binding.
     */
    public ClipHistoryAdapter(Context context, List<ClipData.Item> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Inflates one row from R.layout.item; attachToRoot false leaves adding it to the parent to
     * RecyclerView.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClipViewHolder(LayoutInflater.from(context).inflate(R.layout.item, parent, false));
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ClipViewHolder viewHolder = (ClipViewHolder) holder;

        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        viewHolder.textView.setText(items.get(position).getText());

        // New listeners are set on every bind, so a recycled row acts on the position it shows
        // now.
        viewHolder.shareView.setOnClickListener(new ShareClickListener(this, position));
        viewHolder.copyView.setOnClickListener(new CopyClickListener(this, position));
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public final int getItemCount() {
        return items.size();
    }
}
