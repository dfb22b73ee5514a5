package app.dictionary;

public final class CaseUtils {

    public static String applyCase(String original, String suggestion) {
        // Upper-case each letter of the suggestion whose counterpart in the original is upper case
        StringBuilder output = new StringBuilder(suggestion);
        // Only overlapping positions are checked and letters are never lowered, e.g. ("Ab", "abc")
        // gives "Abc".
        for (int i = 0; i < suggestion.length() && i < original.length(); ++i) {
            char originalChar = original.charAt(i);
            if (Character.isUpperCase(originalChar)) {
                char c = output.charAt(i);
                output.setCharAt(i, Character.toUpperCase(c));
            }
        }
        return output.toString();
    }
}
