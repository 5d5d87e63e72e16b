// Stand-in for Flutter's PlatformChannel enum decoders (HapticFeedbackType, SoundType, ...) plus a
// StringBuilder helper: only the members this app calls.
package util;

public final class Util {
    private Util() {}

    /** Flutter's enum fromValue: the 1-based position of value in names. */
    public static int indexOf(String[] names, String value, String type) throws NoSuchFieldException {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(value)) {
                return i + 1;
            }
        }
        throw new NoSuchFieldException("No such " + type + ": " + value);
    }

    /** 1 standard (null), 2 lightImpact, 3 mediumImpact, 4 heavyImpact, 5 selectionClick. */
    public static int decodeHapticType(String value) throws NoSuchFieldException {
        return value == null ? 1 : 1 + indexOf(new String[] {"HapticFeedbackType.lightImpact", "HapticFeedbackType.mediumImpact", "HapticFeedbackType.heavyImpact", "HapticFeedbackType.selectionClick"}, value, "HapticFeedbackType");
    }

    /** 1 click, 2 tick, 3 alert. */
    public static int decodeSoundType(String value) throws NoSuchFieldException {
        return indexOf(new String[] {"SystemSoundType.click", "SystemSoundType.tick", "SystemSoundType.alert"}, value, "SoundType");
    }

    public static String appendAndBuild(StringBuilder builder, String text, int number) {
        return builder.append(text).append(number).toString();
    }
}
