/*
 * Has one method, so a lambda or method reference can implement it.
 */
package app.plugin;

/** Google Maps plug-in: told when a map shape (polygon, polyline, circle) is tapped. */
public interface ObjectEventListener {
    void onObjectEvent(mapsmodel.MapShape shape);
}
