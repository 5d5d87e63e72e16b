// Stand-in for Flutter's ActivityPluginBinding: the activity a plug-in is attached to.
package binding;

import android.app.Activity;

public interface ActivityLink {
    Activity getActivity();
}
