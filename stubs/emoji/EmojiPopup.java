// Stand-in for the emoji library's popup: a PopupWindow over the keyboard that lists emoji in a
// grid, hands a tapped one to keyPressListener and closes on its Close button.
package emoji;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.ws.korean.keyboard.myapplication.R;

import items.KeyItem;
import panel.KeyPanel;
import panel.KeyboardPanel;

public class EmojiPopup extends PopupWindow {
    public static final String[] EMOJI = {"😀", "😂", "😍", "😊", "😉", "😎", "😢", "😡", "👍", "👏", "🙏", "💪",
            "❤", "🔥", "🎉", "🌸", "☀", "🌙", "⭐", "🍀", "🍕", "☕", "⚽", "🎵"};
    public View contentView;
    public KeyboardPanel.InputListener inputListener;
    public KeyPanel.OnKeyListener keyPressListener;
    public KeyboardPanel.Callback callback;

    public EmojiPopup(View contentView, Context context) {
        super(contentView);
        this.contentView = contentView;
        GridView grid = contentView.findViewById(R.id.emoji_grid);
        grid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, EMOJI));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (keyPressListener != null) {
                keyPressListener.onKeyEntered(new KeyItem(EMOJI[position]));
            }
        });
        contentView.findViewById(R.id.emoji_close).setOnClickListener(v -> dismiss());
    }

    public void setSize(int width, int height) {
        setWidth(width);
        setHeight(height);
    }
}
