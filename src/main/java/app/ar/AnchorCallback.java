/*
 * Callback that receives an ARCore anchor together with its string id.
 */
package app.ar;

import com.google.ar.core.Anchor;

public interface AnchorCallback {
    void onAnchor(String id, Anchor anchor);
}
