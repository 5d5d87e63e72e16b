// Stand-in for Flutter's KeyboardManager.CharacterCombiner: applies dead keys; null when nothing prints.
package input;

import android.view.KeyCharacterMap;

public final class CharacterCombiner {
    private int combiningCharacter;

    public Character apply(int codePoint) {
        if ((codePoint & KeyCharacterMap.COMBINING_ACCENT) != 0) {
            int plain = codePoint & KeyCharacterMap.COMBINING_ACCENT_MASK;
            combiningCharacter = combiningCharacter != 0 ? KeyCharacterMap.getDeadChar(combiningCharacter, plain) : plain;
            return null;
        }
        int character = codePoint;
        if (combiningCharacter != 0 && codePoint != 0) {
            int combined = KeyCharacterMap.getDeadChar(combiningCharacter, codePoint);
            if (combined > 0) {
                character = combined;
            }
            combiningCharacter = 0;
        }
        return character == 0 ? null : (char) character;
    }
}
