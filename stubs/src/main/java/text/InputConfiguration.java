// Stand-in for Flutter's TextInputChannel.Configuration: the members this app reads.
package text;

import org.json.JSONException;
import org.json.JSONObject;
import util.Util;

public final class InputConfiguration {
    private static final String[] TYPES = {"TextInputType.text", "TextInputType.datetime", "TextInputType.name", "TextInputType.address",
        "TextInputType.number", "TextInputType.phone", "TextInputType.multiline", "TextInputType.emailAddress", "TextInputType.url",
        "TextInputType.visiblePassword", "TextInputType.none", "TextInputType.webSearch", "TextInputType.twitter"};
    public final boolean obscureText;
    public final InputType inputType;
    public final String inputAction;
    public final Autofill autofill;

    public InputConfiguration(boolean obscureText, InputType inputType, String inputAction, Autofill autofill) {
        this.obscureText = obscureText;
        this.inputType = inputType;
        this.inputAction = inputAction;
        this.autofill = autofill;
    }

    public static InputConfiguration fromJson(JSONObject json) throws JSONException, NoSuchFieldException {
        InputType inputType = new InputType(Util.indexOf(TYPES, json.getJSONObject("inputType").getString("name"), "TextInputType"));
        Autofill autofill = json.isNull("autofill") ? null : new Autofill(json.getJSONObject("autofill").getString("uniqueIdentifier"));
        // inputAction stays the raw name, where Flutter's Configuration turns it into an
        // EditorInfo IME action number.
        return new InputConfiguration(json.optBoolean("obscureText"), inputType, json.getString("inputAction"), autofill);
    }

    /** kind: 1-based position in TextInputType's names (11 = none). */
    public static final class InputType {
        public final int kind;

        public InputType(int kind) {
            this.kind = kind;
        }
    }

    public static final class Autofill {
        public final String uniqueIdentifier;

        public Autofill(String uniqueIdentifier) {
            this.uniqueIdentifier = uniqueIdentifier;
        }
    }
}
