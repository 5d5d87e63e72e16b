// Stand-in for Flutter's MethodCall (io.flutter.plugin.common): a method name and its arguments.
package channels;

import java.util.Map;
import org.json.JSONObject;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    public Object argument(String key) {
        if (arguments == null) {
            return null;
        }
        if (arguments instanceof Map) {
            return ((Map<?, ?>) arguments).get(key);
        }
        if (arguments instanceof JSONObject) {
            Object value = ((JSONObject) arguments).opt(key);
            // JSON null gives null; Flutter returns JSONObject.NULL.
            return value == JSONObject.NULL ? null : value;
        }
        throw new ClassCastException();
    }

    public boolean hasArgument(String key) {
        if (arguments instanceof Map) {
            return ((Map<?, ?>) arguments).containsKey(key);
        }
        // Other types give false; Flutter throws ClassCastException.
        return arguments instanceof JSONObject && ((JSONObject) arguments).has(key);
    }
}
