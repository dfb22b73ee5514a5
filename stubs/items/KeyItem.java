// Stand-in for the emoji library's item: one emoji's text.
package items;

public class KeyItem {
    public final String text;

    public KeyItem(String text) {
        this.text = text;
    }
}
