/*
 * Pairs an ARCore session with a mutable anchor map that starts empty and is never reassigned.
 */
package app.ar;

import com.google.ar.core.Session;

import java.util.HashMap;

public final class SessionHolder {
    public final Session session;
    public final HashMap anchors;

    public SessionHolder(Session session) {
        this.anchors = new HashMap();
        this.session = session;
    }
}
