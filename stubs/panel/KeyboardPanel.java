// Stand-in for the emoji library's keyboard panel: the listener types the keyboard hands the popup.
package panel;

public class KeyboardPanel {
    public interface Callback {
    }

    public interface InputListener {
    }
}
