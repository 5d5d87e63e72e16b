/*
 * Shows a street view panorama as a Flutter platform view and drives its map controller through
 * the created and started flags. start creates first when needed, and pause stops first when
 * needed. dispose stops, pauses and destroys in that order, then notifies disposeCallback with
 * this view. Every lifecycle method does nothing once the view is disposed. While the controller
 * has no handle, each teardown step drops pending actions instead of calling the handle.
 */
package app.bridge;

import android.content.Context;
import android.os.Looper;
import android.os.StrictMode;
import android.view.View;

import errors.StateErrors;

import functions.ResultCallback;

import io.flutter.plugin.platform.PlatformView;

import lifecycle.MapController;
import lifecycle.MapHandle;
import lifecycle.MapInitializer;
import lifecycle.MapRequest;

import platformviews.PlatformViewContext;

import streetview.MapView;
import streetview.MapViewController;
import streetview.StreetViewImpl;

public final class StreetViewPlatformView implements PlatformView {
    public boolean created;
    public boolean started;
    public boolean disposed;
    public final ResultCallback disposeCallback;
    public final MapView mapView;

    public StreetViewPlatformView(Context context, double lat, double lon, PlatformViewContext platformViewContext) {
        this.disposeCallback = platformViewContext;
        MapView view = new MapView(context, 1);
        MapViewController controller = (MapViewController) view.controller;
        this.mapView = view;
        StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
        // Thread policy checks are relaxed only while the controller initializes. The finally
        // block restores the caller's policy even if initialization throws.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
        try {
            controller.request(null, new MapInitializer(controller, null));
            // A missing handle after initialization is reported on the view, but construction
            // carries on.
            if ((MapHandle) controller.handle == null) {
                MapController.reportUnavailable(mapView);
            }
        } finally {
            StrictMode.setThreadPolicy(threadPolicy);
        }
        StreetViewRequest streetViewRequest = new StreetViewRequest(this, lat, lon);
        // The panorama request must come from the main looper; any other thread fails here before
        // anything is queued.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            StateErrors.fail("getStreetViewPanoramaAsync() must be called on the main thread");
            throw null;
        }
        MapHandle handle = (MapHandle) controller.handle;
        if (handle != null) {
            ((StreetViewImpl) handle).requestStreetView(streetViewRequest);
            return;
        }
        // Queue the request until the panorama delegate is available.
        controller.pendingRequests.add(streetViewRequest);
    }

    public final void stop() {
        // Without a handle, dropPendingActions(5) is called instead of onPause().
        if (this.disposed || !this.started) {
            return;
        }
        MapController controller = (MapViewController) mapView.controller;
        MapHandle handle = (MapHandle) controller.handle;
        if (handle != null) {
            handle.onPause();
        } else {
            controller.dropPendingActions(5);
        }
        this.started = false;
    }

    @Override
    public final void dispose() {
        if (this.disposed) {
            return;
        }
        if (this.started) {
            // Stopping first keeps the teardown order. pause would also stop, but started is
            // already false by the time it runs.
            stop();
        }
        if (this.created) {
            pause();
        }
        MapController controller = (MapViewController) mapView.controller;
        MapHandle handle = (MapHandle) controller.handle;
        if (handle != null) {
            handle.onDestroy();
        } else {
            controller.dropPendingActions(1);
        }
        this.disposed = true;
        // Called only on the first dispose, because a repeat returns at the top.
        this.disposeCallback.onResult(this);
    }

    public final void start() {
        if (this.disposed || this.started) {
            return;
        }
        // A view started without create is created first, so the create request always comes
        // before the start request.
        if (!this.created) {
            create();
        }
        MapController controller = (MapViewController) mapView.controller;
        controller.request(null, new MapRequest(controller, 1));
        this.started = true;
    }

    public final void create() {
        if (this.disposed || this.created) {
            return;
        }
        MapController controller = (MapViewController) mapView.controller;
        controller.request(null, new MapRequest(controller, 0));
        this.created = true;
    }

    public final void pause() {
        if (this.disposed || !this.created) {
            return;
        }
        if (this.started) {
            stop();
        }
        MapController controller = (MapViewController) mapView.controller;
        MapHandle handle = (MapHandle) controller.handle;
        if (handle != null) {
            handle.onStop();
        } else {
            controller.dropPendingActions(4);
        }
        // Cleared even when no handle exists, so a later start issues a fresh create request.
        this.created = false;
    }

    @Override
    public final View getView() {
        return this.mapView;
    }
}
