// Stand-in for two Flutter handlers under one name. Kind 20: SensitiveContentChannel's call parser; target is
// the PluginHandler 21 channel, whose target is the host (an Activity or View; null drops calls unanswered).
// Other kinds: TextInputPlugin's TextInputMethodHandler; target is the plugin (io.flutter.plugin.editing.TextInputPlugin).
package bridge;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import app.plugin.PluginHandler;
import channels.MethodCall;
import channels.MethodCallHandler;
import channels.MethodChannelResult;
import com.google.android.filament.InputTarget;
import io.flutter.plugin.editing.TextInputPlugin;
import java.util.List;
import text.EditingState;
import text.InputConfiguration;

public final class HandlerAdapter implements MethodCallHandler {
    public final int kind;
    public final Object target;

    public HandlerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannelResult result) {
        Object host = kind == 20 ? ((PluginHandler) target).target : null;
        if (host == null) {
            if (kind != 20) {
                // Every text-input call through this method is answered notImplemented, unlike
                // Flutter's TextInputChannel, which parses and dispatches its methods.
                result.onFailure();
            }
            return;
        }
        View view = host instanceof Activity ? ((Activity) host).getWindow().getDecorView() : (View) host;
        switch (call.method) {
            case "SensitiveContent.setContentSensitivity": {
                // Arguments: [flutterViewId, level]; levels 0 auto, 1 sensitive, 2 not sensitive match Android's.
                int level = (Integer) ((List) call.arguments).get(1);
                if (level < 0 || level > 2) {
                    result.onErrorWithDetails("error", "contentSensitivityIndex " + level + " not known to the SensitiveContentChannel.", null);
                    return;
                }
                // The flutterViewId at index 0 is ignored and the host's view is used; Flutter's
                // plug-in looks the view up by that id.
                view.setContentSensitivity(level);
                result.onSuccess(null);
                return;
            }
            case "SensitiveContent.getContentSensitivity":
                result.onSuccess(view.getContentSensitivity());
                return;
            case "SensitiveContent.isSupported":
                result.onSuccess(Build.VERSION.SDK_INT >= 35);
                return;
            default:
                result.onFailure();
        }
    }

    /** setTextInputEditingState: keeps the state and restarts the IME input when a restart is pending. */
    public void setEditingState(EditingState state) {
        TextInputPlugin plugin = (TextInputPlugin) target;
        // Flutter's plug-in also copies the text and selection into its editable; here only the
        // state field changes.
        plugin.state = state;
        if (plugin.restartInputPending) {
            plugin.inputMethodManager.restartInput(plugin.view);
            plugin.restartInputPending = false;
        }
    }

    /** setTextInputClient: the framework client becomes the input target with its configuration. */
    public void setClient(int clientId, InputConfiguration configuration) {
        TextInputPlugin plugin = (TextInputPlugin) target;
        plugin.notifyViewExited();
        plugin.autofillConfiguration = configuration.autofill;
        plugin.inputTarget = new InputTarget(2, clientId);
        // The listener holder is reused; Flutter builds a new editable from the autofill edit
        // state.
        plugin.listeners.removeListener(plugin);
        plugin.configuration = configuration;
        plugin.restartInputPending = true;
        plugin.lockedConnection = null;
        plugin.lastClientRect = null;
        plugin.listeners.listeners.add(plugin);
    }

    /** saveEditableSizeAndTransform: the bounds of the transformed width x height box, in view pixels. */
    public void setEditableSizeAndTransform(double width, double height, double[] matrix) {
        TextInputPlugin plugin = (TextInputPlugin) target;
        boolean affine = matrix[3] == 0 && matrix[7] == 0 && matrix[15] == 1;
        double[][] corners = {{0, 0}, {width, 0}, {width, height}, {0, height}};
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (double[] corner : corners) {
            double w = affine ? 1 : 1 / (matrix[3] * corner[0] + matrix[7] * corner[1] + matrix[15]);
            double x = (matrix[0] * corner[0] + matrix[4] * corner[1] + matrix[12]) * w;
            double y = (matrix[1] * corner[0] + matrix[5] * corner[1] + matrix[13]) * w;
            minX = Math.min(minX, x);
            maxX = Math.max(maxX, x);
            minY = Math.min(minY, y);
            maxY = Math.max(maxY, y);
        }
        float density = plugin.view.getContext().getResources().getDisplayMetrics().density;
        plugin.lastClientRect = new android.graphics.Rect((int) (minX * density), (int) (minY * density), (int) Math.ceil(maxX * density), (int) Math.ceil(maxY * density));
    }
}
