/*
 * Lets one class stand in for many unrelated callback and handler interfaces: the final kind field
 * picks the role an instance plays, and the target field holds the one object that role works on.
 * Constructors set kind and target together. Each interface method then casts target to the type
 * its role expects, so calling a method from another role fails with a ClassCastException. The
 * busiest path is onMethodCall, which sends platform channel calls by kind to augmented-reality
 * node handling, localized string lookup, system chrome and clipboard handling, a byte store, or
 * text input handling, and answers each call through the result object it is given. Other members
 * forward media codec buffers, parse XML manifests, count down a latch on task outcomes, forward
 * permission results, and clear stored preferences when a restore is detected.
 */
package app.plugin;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;

import app.ar.AndroidARView;
import app.ar.BooleanResultAdapter;
import app.ar.ErrorReporter;
import app.ar.MethodResultHandler;
import app.ar.ModelRenderer;
import app.ar.ResultDispatcher;
import app.ar.SimpleNode;
import app.platform.PlatformBridge;

import com.google.android.filament.InputTarget;

import io.flutter.plugin.editing.TextInputPlugin;
import io.flutter.plugin.platform.PlatformMessageHandler;
import io.flutter.plugin.platform.PlatformPlugin;
import io.flutter.plugin.platform.SystemUiVisibilityListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Only get and onMethodCall look at kind before casting target; every other interface method
 * assumes the target type of one particular role and casts without checking.
 */
public final class PluginHandler implements ObjectEventListener, com.dexterous.flutterlocalnotifications.PermissionRequestListener,
        di.Provider, supplier.ValueSupplier, remote.RemoteOperation, codec.CodecInput, channels.MethodCallHandler,
        loader.Parser, flow.ValueFlow, tasks.Completion, tasks.FailureListener, tasks.CancelListener {
    // Selects which of its roles this instance performs.
    public final int kind;
    /**
     * Holds whatever object the role needs, such as preferences, a codec, a latch, a channel
     * result or a parser factory. It is not final, and the (kind, flag) and messenger constructors
     * leave it null.
     */
    public Object target;

    /**
     * Kind 26 opens the app-id preferences and uses a marker file in the no-backup directory to
     * detect a restore. That directory is excluded from backups, so if the marker is missing while
     * the preferences hold data, the data came back from a restore and is cleared.
     */
    public PluginHandler(Context context) {
        this.kind = 26;
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the preferences.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.target = sharedPreferences;
        File noBackupFilesDir = context.getNoBackupFilesDir();
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        // An existing marker means this install has already run here, so the stored state is kept
        // as it is.
        if (file.exists()) {
            return;
        }
        try {
            // createNewFile returns false if the marker appeared between the exists check and this
            // call; nothing is cleared then.
            if (file.createNewFile()) {
                boolean empty;
                synchronized (this) {
                    // Reads and clears are done while holding this instance's monitor, so the
                    // emptiness check and the clear use the same lock.
                    empty = sharedPreferences.getAll().isEmpty();
                }
                if (!empty) {
                    Log.i("FirebaseMessaging", "App restored, clearing state");
                    synchronized (this) {
                        // commit writes synchronously, so the cleared state is on disk before the
                        // constructor returns.
                        sharedPreferences.edit().clear().commit();
                    }
                }
            }
        } catch (IOException e) {
            // A failure to create the marker is only logged at debug level and leaves the
            // preferences untouched. Because the marker is still absent, the same check runs again
            // the next time this constructor is used.
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
        }
    }

    /**
     * Joins the two parts with fixed separators. For example, "a" and "b" give "a|T|b|*". Parts
     * that contain the separator text themselves can make two different pairs produce the same
     * key.
     */
    public static String buildTokenKey(String first, String second) {
        return first + "|T|" + second + "|*";
    }

    /**
     * Serves system channel calls for kind 19. It switches on the method name's hash code and then
     * confirms with equals, because distinct names can share a hash. A name whose hash matches but
     * whose text does not drops to the break and is reported through onFailure, just like an
     * unknown name.
     */
    private void handleSystemChannel(channels.MethodCall methodCall, channels.MethodChannelResult methodChannelResult) {
        system.SystemChannel systemChannel = (system.SystemChannel) this.target;
        // If the channel has no handler yet, the call is dropped and no reply of any kind is sent.
        if (systemChannel.handler == null) {
            return;
        }
        String method = methodCall.method;
        Object arguments = methodCall.arguments;
        try {
            // This is the answer for Clipboard.hasStrings when there is no primary clip or no clip
            // description.
            boolean hasStrings = false;
            switch (method.hashCode()) {
                case -1501580720:
                    if (method.equals("SystemNavigator.setFrameworkHandlesBack")) {
                        boolean frameworkHandlesBack = (Boolean) arguments;
                        delegate.PlatformDelegate platformDelegate = ((PlatformMessageHandler) systemChannel.handler).plugin.platformDelegate;
                        // The delegate may be absent. The call still reports success, with no
                        // effect.
                        if (platformDelegate != null) {
                            ((delegate.ActivityDelegate) platformDelegate).setFrameworkHandlesBack(frameworkHandlesBack);
                        }
                        methodChannelResult.onSuccess(null);
                        return;
                    }
                    break;
                case -931781241:
                    if (method.equals("Share.invoke")) {
                        String sharedText = (String) arguments;
                        PlatformPlugin plugin = ((PlatformMessageHandler) systemChannel.handler).plugin;
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.TEXT", sharedText);
                        // A null chooser title lets the system show its default title.
                        plugin.activity.startActivity(Intent.createChooser(intent, null));
                        methodChannelResult.onSuccess(null);
                        return;
                    }
                    break;
                case -766342101:
                    if (method.equals("SystemNavigator.pop")) {
                        Activity activity = ((PlatformMessageHandler) systemChannel.handler).plugin.activity;
                        // Prefers the activity's back dispatcher so that registered back callbacks
                        // get to run. Only activities without a dispatcher are finished outright.
                        if (activity instanceof backnav.BackDispatcherOwner) {
                            ((backnav.BackDispatcherOwner) activity).getBackNavigator().getDispatcher().onBackPressed();
                        } else {
                            activity.finish();
                        }
                        methodChannelResult.onSuccess(null);
                        return;
                    }
                    break;
                case -720677196:
                    if (method.equals("Clipboard.setData")) {
                        // A missing "text" key throws JSONException here. It is caught by the
                        // outer handler and answered with a "JSON error: " message.
                        String clipText = ((JSONObject) arguments).getString("text");
                        ((ClipboardManager) ((PlatformMessageHandler) systemChannel.handler).plugin.activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("text label?", clipText));
                        methodChannelResult.onSuccess(null);
                        return;
                    }
                    break;
                case -577225884:
                    if (method.equals("SystemChrome.setSystemUIChangeListener")) {
                        PlatformPlugin plugin = ((PlatformMessageHandler) systemChannel.handler).plugin;
                        View decorView = plugin.activity.getWindow().getDecorView();
                        // The listener is attached to the window's decor view, which is the view
                        // that receives system UI visibility changes.
                        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(plugin, decorView));
                        methodChannelResult.onSuccess(null);
                        return;
                    }
                    break;
                case -548468504:
                    if (method.equals("SystemChrome.setApplicationSwitcherDescription")) {
                        try {
                            JSONObject description = (JSONObject) arguments;
                            int color = description.getInt("primaryColor");
                            // A nonzero color is made fully opaque by setting its alpha byte:
                            // 0x336699 becomes 0xFF336699. A color of 0 is passed on unchanged.
                            if (color != 0) {
                                color |= 0xFF000000;
                            }
                            String label = description.getString("label");
                            PlatformPlugin plugin = ((PlatformMessageHandler) systemChannel.handler).plugin;
                            // Icon resource 0 means the task description carries no icon.
                            ActivityManager.TaskDescription taskDescription = new ActivityManager.TaskDescription(label, 0, color);
                            plugin.activity.setTaskDescription(taskDescription);
                            methodChannelResult.onSuccess(null);
                            return;
                        } catch (JSONException e) {
                            methodChannelResult.onErrorWithDetails("error", e.getMessage(), null);
                            return;
                        }
                    }
                    break;
                case -247230243:
                    if (method.equals("HapticFeedback.vibrate")) {
                        try {
                            // A name that decodeHapticType cannot map raises NoSuchFieldException,
                            // which is answered as an error instead of a failure.
                            int feedbackType = util.Util.decodeHapticType((String) arguments);
                            ((PlatformMessageHandler) systemChannel.handler).vibrateHapticFeedback(feedbackType);
                            methodChannelResult.onSuccess(null);
                            return;
                        } catch (NoSuchFieldException e) {
                            methodChannelResult.onErrorWithDetails("error", e.getMessage(), null);
                            return;
                        }
                    }
                    break;
                case -215273374:
                    if (method.equals("SystemSound.play")) {
                        try {
                            // An unknown sound name is answered with an error. Known names other
                            // than the one tested below still report success, with nothing played.
                            int soundType = util.Util.decodeSoundType((String) arguments);
                            PlatformPlugin plugin = ((PlatformMessageHandler) systemChannel.handler).plugin;
                            // Only the click sound is played.
                            if (soundType == 1) {
                                plugin.activity.getWindow().getDecorView().playSoundEffect(SoundEffectConstants.CLICK);
                            }
                            methodChannelResult.onSuccess(null);
                            return;
                        } catch (NoSuchFieldException e) {
                            methodChannelResult.onErrorWithDetails("error", e.getMessage(), null);
                            return;
                        }
                    }
                    break;
                case 241845679:
                    if (method.equals("SystemChrome.restoreSystemUIOverlays")) {
                        ((PlatformMessageHandler) systemChannel.handler).plugin.updateSystemUiOverlays();
                        methodChannelResult.onSuccess(null);
                        return;
                    }
                    break;
                case 875995648:
                    if (method.equals("Clipboard.hasStrings")) {
                        ClipboardManager clipboardManager = (ClipboardManager) ((PlatformMessageHandler) systemChannel.handler).plugin.activity.getSystemService("clipboard");
                        // Reports only whether the primary clip declares a text MIME type such as
                        // text/plain. The clip contents are never read.
                        if (clipboardManager.hasPrimaryClip()) {
                            ClipDescription primaryClipDescription = clipboardManager.getPrimaryClipDescription();
                            if (primaryClipDescription != null) {
                                hasStrings = primaryClipDescription.hasMimeType("text/*");
                            }
                        }
                        // The reply is an object of the form {"value": true} or {"value": false},
                        // never a bare boolean.
                        JSONObject response = new JSONObject();
                        response.put("value", hasStrings);
                        methodChannelResult.onSuccess(response);
                        return;
                    }
                    break;
                case 1128339786:
                    if (method.equals("SystemChrome.setEnabledSystemUIMode")) {
                        try {
                            int uiMode = system.SystemChannel.decodeSystemUiMode(systemChannel, (String) arguments);
                            ((PlatformMessageHandler) systemChannel.handler).showSystemUiMode(uiMode);
                            methodChannelResult.onSuccess(null);
                            return;
                        } catch (JSONException | NoSuchFieldException e) {
                            methodChannelResult.onErrorWithDetails("error", e.getMessage(), null);
                            return;
                        }
                    }
                    break;
                case 1390477857:
                    if (method.equals("SystemChrome.setSystemUIOverlayStyle")) {
                        try {
                            ui.OverlayStyle overlayStyle = system.SystemChannel.decodeOverlayStyle(systemChannel, (JSONObject) arguments);
                            ((PlatformMessageHandler) systemChannel.handler).plugin.setSystemChromeSystemUIOverlayStyle(overlayStyle);
                            methodChannelResult.onSuccess(null);
                            return;
                        } catch (JSONException | NoSuchFieldException e) {
                            methodChannelResult.onErrorWithDetails("error", e.getMessage(), null);
                            return;
                        }
                    }
                    break;
                case 1514180520:
                    if (method.equals("Clipboard.getData")) {
                        String formatName = (String) arguments;
                        text.ClipboardFormat format;
                        // A null format name skips validation and passes null to getClipboardData.
                        // A non-null name that does not match a format is answered with an error
                        // naming it.
                        if (formatName != null) {
                            try {
                                format = text.ClipboardFormat.fromValue(formatName);
                            } catch (NoSuchFieldException e) {
                                methodChannelResult.onErrorWithDetails("error", "No such clipboard content format: ".concat(formatName), null);
                                return;
                            }
                        } else {
                            format = null;
                        }
                        CharSequence clipData = ((PlatformMessageHandler) systemChannel.handler).getClipboardData(format);
                        // When no clipboard text comes back, the reply is success with null rather
                        // than an object with an empty "text".
                        if (clipData != null) {
                            JSONObject response = new JSONObject();
                            response.put("text", clipData);
                            methodChannelResult.onSuccess(response);
                            return;
                        }
                        methodChannelResult.onSuccess(null);
                        return;
                    }
                    break;
                case 1674312266:
                    if (method.equals("SystemChrome.setEnabledSystemUIOverlays")) {
                        try {
                            ArrayList overlays = system.SystemChannel.decodeOverlays(systemChannel, (JSONArray) arguments);
                            ((PlatformMessageHandler) systemChannel.handler).showSystemOverlays(overlays);
                            methodChannelResult.onSuccess(null);
                            return;
                        } catch (JSONException | NoSuchFieldException e) {
                            methodChannelResult.onErrorWithDetails("error", e.getMessage(), null);
                            return;
                        }
                    }
                    break;
                case 2119655719:
                    if (method.equals("SystemChrome.setPreferredOrientations")) {
                        try {
                            int orientation = system.SystemChannel.decodeOrientations(systemChannel, (JSONArray) arguments);
                            ((PlatformMessageHandler) systemChannel.handler).plugin.activity.setRequestedOrientation(orientation);
                            methodChannelResult.onSuccess(null);
                            return;
                        } catch (JSONException | NoSuchFieldException e) {
                            methodChannelResult.onErrorWithDetails("error", e.getMessage(), null);
                            return;
                        }
                    }
                    break;
                default:
                    break;
            }
            // Reached for an unknown method, or for a hash match whose name did not match, so the
            // caller learns the method was not handled here.
            methodChannelResult.onFailure();
        } catch (JSONException e) {
            methodChannelResult.onErrorWithDetails("error", "JSON error: " + e.getMessage(), null);
        }
    }

    // Builds a Dolby Vision codecs string from the profile and level bytes.
    public static PluginHandler parseDolbyVision(util.ByteReader reader) {
        // Skips two bytes, then takes the profile and one level bit from the next byte.
        reader.skipBytes(2);
        int firstByte = reader.readUnsignedByte();
        // The profile is the top seven bits of the byte. Its lowest bit is kept as the high bit of
        // the level.
        int profile = firstByte >> 1;
        // The level puts bits 7 to 3 of the next byte in its low five bits and the carried bit at
        // bit 5. For example, bytes 0x0F and 0x30 give profile 7 and level ((0x30 >> 3) & 0x1f) |
        // (1 << 5) = 6 | 32 = 38.
        int level = reader.readUnsignedByte() >> 3 & 0x1f | (firstByte & 1) << 5;
        String codecPrefix;
        // Profiles other than 4, 5, 7, 8, 9 and 10 return null, so callers must handle a missing
        // result.
        if (profile == 4 || profile == 5 || profile == 7 || profile == 8) {
            codecPrefix = "dvhe";
        } else if (profile == 9) {
            codecPrefix = "dvav";
        } else if (profile == 10) {
            codecPrefix = "dav1";
        } else {
            return null;
        }
        // The profile is zero-padded to two digits: profile 7 gives "dvhe.07" and profile 10 gives
        // "dav1.10". The level is passed with the same rule for choosing its separator.
        String codecs = util.Util.appendAndBuild(new StringBuilder().append(codecPrefix).append(profile < 10 ? ".0" : ".").append(profile), level < 10 ? ".0" : ".", level);
        // Wraps the codecs string as the target of a kind 17 instance.
        return new PluginHandler(17, codecs);
    }

    @Override
    public void onObjectEvent(mapsmodel.MapShape shape) {
        shapes.ShapeController controller = (shapes.ShapeController) this.target;
        maps.MapController mapController = controller.mapController;
        if (mapController != null) {
            maps.ShapeEntry entry = (maps.ShapeEntry) controller.registry.byShape.get(shape);
            maps.MapSink sink = mapController.sink;
            String id = entry.id;
            sink.api.send(id, new replies.Reply(2));
        }
    }

    @Override
    public void applyParameters(Bundle bundle) {
        ((MediaCodec) this.target).setParameters(bundle);
    }

    @Override
    public void accept(Object client, Object source) {
        tasks.TaskCompletionSource taskSource = (tasks.TaskCompletionSource) source;
        gms.BaseClient baseClient = (modules.ModuleClient) client;
        install.FeatureRequest request = (install.FeatureRequest) this.target;
        binder.StubProxy proxy = (modules.ModuleServiceProxy) baseClient.getService();
        // The callback holds taskSource, so the remote status reply is what completes the caller's
        // task.
        modules.StatusCallback statusCallback = new modules.StatusCallback(0, taskSource);
        Parcel parcel = proxy.obtainData();
        modules.ParcelWriter.writeParcelable(parcel, request);
        parcel.writeStrongBinder(statusCallback);
        parcel.writeString(null);
        proxy.transact(63, parcel);
    }

    @Override
    public void queueInputBuffer2(long presentationTimeUs, int index, int size, int flags) {
        ((MediaCodec) this.target).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public void queueSecureInputBuffer2(int index, decoder.CryptoData cryptoData, long presentationTimeUs, int flags) {
        ((MediaCodec) this.target).queueSecureInputBuffer(index, 0, cryptoData.platformInfo, presentationTimeUs, flags);
    }

    @Override
    public Object parseXml(Uri uri, datasource.DataStream stream) throws IOException {
        try {
            XmlPullParser parser = ((XmlPullParserFactory) this.target).newPullParser();
            // A null encoding lets the parser detect the encoding from the document itself.
            parser.setInput(stream, null);
            return new manifest.ManifestParser(uri.toString()).parse(parser);
        } catch (XmlPullParserException e) {
            // I/O failures that the parser wrapped are rethrown as the original IOException, so
            // callers can tell read errors from bad content. Every other parse error becomes a
            // malformed-input failure.
            if (e.getDetail() instanceof IOException) {
                throw (IOException) e.getDetail();
            }
            throw common.ParseFailure.malformed(null, e);
        }
    }

    @Override
    public void release() {
    }

    /**
     * signal, deliver and onFailure all count the latch down, so a waiter wakes on any
     * outcome. With the count of 1 set for kind 29, the first call releases it and later calls
     * change nothing.
     */
    @Override
    public void signal() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void flush() {
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 5:
                return this.target;
            default:
                String packageName = ((Context) ((inject.InstanceProvider) this.target).get()).getPackageName();
                // A null package name is reported through NullChecks.fail as a broken provider
                // contract.
                if (packageName == null) {
                    nulls.NullChecks.fail("Cannot return null from a non-@Nullable @Provides method");
                }
                return packageName;
        }
    }

    @Override
    public void deliver(Object value) {
        ((CountDownLatch) this.target).countDown();
    }

    public String getLocalizedString(String key, String localeTag) {
        // Looks up a string resource by name, optionally under another locale. It copies the
        // current configuration, sets the locale on the copy and builds a configuration context,
        // so the base context's own configuration is never changed.
        Context baseContext = ((localization.LocaleHost) this.target).context;
        Context context;
        if (localeTag != null) {
            Locale locale = localization.LocaleHost.localeFromString(localeTag);
            // Copying keeps the shared Configuration untouched; setLocale only changes the copy.
            Configuration configuration = new Configuration(baseContext.getResources().getConfiguration());
            configuration.setLocale(locale);
            context = baseContext.createConfigurationContext(configuration);
        } else {
            context = baseContext;
        }
        // The package always comes from the base context, so the lookup uses this app's resources
        // whichever locale is chosen.
        String packageName = baseContext.getPackageName();
        int identifier = context.getResources().getIdentifier(key, "string", packageName);
        // getIdentifier returns 0 when no string resource has that name, and the caller then gets
        // null.
        if (identifier != 0) {
            return context.getResources().getString(identifier);
        }
        return null;
    }

    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    public void flushLayout() {
        ((layout.LayoutHost) this.target).root.flush();
    }

    public void syncTimestamp() {
        playback.ManifestSource source = (playback.ManifestSource) this.target;
        long offsetMs;
        // initialized and offsetMs are read under the same lock, so a half-finished
        // synchronization is never seen.
        synchronized (timing.ClockSync.LOCK) {
            // Unset when the clock has not been synchronized yet.
            offsetMs = timing.ClockSync.initialized ? timing.ClockSync.offsetMs : -9223372036854775807L;
        }
        source.realtimeOffsetMs = offsetMs;
        // The offset is stored before updateManifest runs, so the refreshed manifest uses the new
        // value.
        source.updateManifest(true);
    }

    /**
     * Kinds 14, 18, 19 and 20 have their own handlers. Every other kind treats target as a
     * PlatformBridge whose secondary is the text input handler.
     */
    @Override
    public void onMethodCall(channels.MethodCall methodCall, channels.MethodChannelResult methodChannelResult) {
        // Each case ends with return, so only kinds not listed here reach the text input code
        // below.
        switch (this.kind) {
            case 14: {
                // Augmented-reality node calls for kind 14. Nodes are kept by name in the view's
                // insertion-ordered map.
                AndroidARView androidARView = (AndroidARView) this.target;
                LinkedHashMap nodes = androidARView.nodes;
                switch (methodCall.method) {
                    case "transformationChanged": {
                        String name = (String) methodCall.argument("name");
                        ArrayList transformation = (ArrayList) methodCall.argument("transformation");
                        // If either argument is missing, no reply is sent at all.
                        if (name != null && transformation != null) {
                            SimpleNode simpleNode = (SimpleNode) nodes.get(name);
                            // An unknown node name is ignored, but the call is still answered with
                            // success.
                            if (simpleNode != null) {
                                simpleNode.transformation = transformation;
                            }
                            methodChannelResult.onSuccess(null);
                        }
                        break;
                    }
                    case "addNode": {
                        Object arguments = methodCall.arguments;
                        HashMap nodeMap;
                        // Arguments that are not a map are ignored, and no reply is sent.
                        if (arguments instanceof HashMap) {
                            nodeMap = (HashMap) arguments;
                        } else {
                            nodeMap = null;
                        }
                        if (nodeMap != null) {
                            // A null anchor adds the node without a plane anchor. The future's
                            // value is reported later through the adapter, and an exceptional
                            // completion is reported through ErrorReporter.
                            CompletableFuture future = androidARView.addNode(nodeMap, null);
                            BooleanResultAdapter adapter = new BooleanResultAdapter((MethodResultHandler) methodChannelResult, 0);
                            future.thenAccept(new ResultDispatcher(0, adapter)).exceptionally(new ErrorReporter((MethodResultHandler) methodChannelResult, 0));
                        }
                        break;
                    }
                    case "addNodeToPlaneAnchor": {
                        HashMap nodeMap = (HashMap) methodCall.argument("node");
                        HashMap anchorMap = (HashMap) methodCall.argument("anchor");
                        if (nodeMap != null && anchorMap != null) {
                            CompletableFuture future = androidARView.addNode(nodeMap, anchorMap);
                            BooleanResultAdapter adapter = new BooleanResultAdapter((MethodResultHandler) methodChannelResult, 1);
                            future.thenAccept(new ResultDispatcher(1, adapter)).exceptionally(new ErrorReporter((MethodResultHandler) methodChannelResult, 1));
                            break;
                        }
                        // If the node or the anchor is missing, the call answers false instead of
                        // an error.
                        methodChannelResult.onSuccess(Boolean.FALSE);
                        break;
                    }
                    case "init": {
                        // init stores the scale factor if one is given, but sends no reply in
                        // either case.
                        Double scaleFactor = (Double) methodCall.argument("androidScaleFactor");
                        if (scaleFactor != null) {
                            androidARView.scaleFactor = (float) scaleFactor.doubleValue();
                        }
                        break;
                    }
                    case "removeNode": {
                        String name = (String) methodCall.argument("name");
                        if (name != null) {
                            // Removes the name from the node map and from every anchor's node
                            // list. Renderer cleanup is then posted to the renderer's handler, so
                            // it runs on that handler's thread.
                            nodes.remove(name);
                            Iterator iterator = androidARView.anchorNodes.values().iterator();
                            while (iterator.hasNext()) {
                                ((List) iterator.next()).remove(name);
                            }
                            ModelRenderer renderer = androidARView.modelRenderer;
                            renderer.handler.post(new TaskRunnable(20, renderer, name));
                            methodChannelResult.onSuccess(null);
                        }
                        break;
                    }
                    default:
                        // Unknown node methods get no reply.
                        break;
                }
                return;
            }
            case 18: {
                // Kind 18 expects the holder's secondary to be a PluginHandler whose target is a
                // LocaleHost, and uses it for the lookup.
                PlatformBridge holder = (PlatformBridge) this.target;
                // With no secondary, the call is dropped without any reply.
                if (holder.secondary != null) {
                    if (!methodCall.method.equals("Localization.getStringResource")) {
                        methodChannelResult.onFailure();
                    } else {
                        JSONObject arguments = (JSONObject) methodCall.arguments;
                        try {
                            String key = arguments.getString("key");
                            // A missing "locale" key gives null, so the lookup uses the base
                            // context's current locale.
                            String localeTag = arguments.has("locale") ? arguments.getString("locale") : null;
                            String value = ((PluginHandler) holder.secondary).getLocalizedString(key, localeTag);
                            methodChannelResult.onSuccess(value);
                        } catch (JSONException e) {
                            methodChannelResult.onErrorWithDetails("error", e.getMessage(), null);
                        }
                    }
                }
                return;
            }
            case 19:
                handleSystemChannel(methodCall, methodChannelResult);
                return;
            case 20: {
                // Kind 20 keeps raw bytes in the store: put replaces them exactly as given, and
                // get decodes them into a map.
                secure.SecureStore secureStore = (secure.SecureStore) this.target;
                String method = methodCall.method;
                Object arguments = methodCall.arguments;
                if (!method.equals("get")) {
                    if (!method.equals("put")) {
                        methodChannelResult.onFailure();
                    } else {
                        secureStore.data = (byte[]) arguments;
                        methodChannelResult.onSuccess(null);
                    }
                } else {
                    // readRequested is set even when the answer is deferred.
                    secureStore.readRequested = true;
                    // Only one pending result is kept, so a second get that arrives while loading
                    // replaces the first.
                    if (!secureStore.loaded && secureStore.loading) {
                        // Answered once loading finishes.
                        secureStore.pendingResult = methodChannelResult;
                    } else {
                        // Otherwise the current bytes are decoded, including when no load has ever
                        // started.
                        HashMap values = secure.SecureStore.decode((byte[]) secureStore.data);
                        methodChannelResult.onSuccess(values);
                    }
                }
                return;
            }
            default:
                break;
        }
        // All remaining kinds handle text input calls through the holder's adapter. If the adapter
        // is null, the call gets no reply.
        PlatformBridge holder = (PlatformBridge) this.target;
        bridge.HandlerAdapter adapter = (bridge.HandlerAdapter) holder.secondary;
        if (adapter != null) {
            String method = methodCall.method;
            Object arguments = methodCall.arguments;
            switch (method) {
                case "TextInput.setPlatformViewClient":
                    try {
                        JSONObject clientArguments = (JSONObject) arguments;
                        // platformViewId is required and its absence is answered as an error.
                        // usesVirtualDisplay is optional.
                        int platformViewId = clientArguments.getInt("platformViewId");
                        boolean usesVirtualDisplay = clientArguments.optBoolean("usesVirtualDisplay", false);
                        TextInputPlugin textInput = (TextInputPlugin) adapter.target;
                        View view = textInput.view;
                        // usesVirtualDisplay defaults to false, and only the virtual display path
                        // takes focus and restarts input. The tag stored in inputTarget steers later
                        // calls.
                        // A client tagged 3 is left alone by TextInput.clearClient, and for a
                        // client tagged 4, TextInput.hide does not hide the soft keyboard.
                        if (usesVirtualDisplay) {
                            view.requestFocus();
                            textInput.inputTarget = new InputTarget(3, platformViewId);
                            textInput.inputMethodManager.restartInput(view);
                            textInput.restartInputPending = false;
                        } else {
                            textInput.inputTarget = new InputTarget(4, platformViewId);
                            textInput.lockedConnection = null;
                        }
                        methodChannelResult.onSuccess(null);
                        return;
                    } catch (JSONException e) {
                        methodChannelResult.onErrorWithDetails("error", e.getMessage(), null);
                        return;
                    }
                case "TextInput.setEditingState":
                    try {
                        // A malformed editing state throws JSONException inside fromJson and is
                        // answered as an error.
                        adapter.setEditingState(text.EditingState.fromJson((JSONObject) arguments));
                        methodChannelResult.onSuccess(null);
                        return;
                    } catch (JSONException e) {
                        methodChannelResult.onErrorWithDetails("error", e.getMessage(), null);
                        return;
                    }
                case "TextInput.setClient":
                    try {
                        JSONArray clientArguments = (JSONArray) arguments;
                        // The arguments are a two-element array holding the client id and then the
                        // configuration object. An unknown enum name inside the configuration
                        // raises NoSuchFieldException, which is also answered as an error.
                        int clientId = clientArguments.getInt(0);
                        JSONObject configuration = clientArguments.getJSONObject(1);
                        adapter.setClient(clientId, text.InputConfiguration.fromJson(configuration));
                        methodChannelResult.onSuccess(null);
                        return;
                    } catch (JSONException | NoSuchFieldException e) {
                        methodChannelResult.onErrorWithDetails("error", e.getMessage(), null);
                        return;
                    }
                case "TextInput.hide": {
                    TextInputPlugin textInput = (TextInputPlugin) adapter.target;
                    // Both branches end the autofill session for the view. Only the second also
                    // closes the keyboard, using the view's application window token.
                    if (textInput.inputTarget.type == 4) {
                        textInput.notifyViewExited();
                    } else {
                        View view = textInput.view;
                        textInput.notifyViewExited();
                        textInput.inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                    }
                    methodChannelResult.onSuccess(null);
                    return;
                }
                case "TextInput.show": {
                    TextInputPlugin textInput = (TextInputPlugin) adapter.target;
                    InputMethodManager inputMethodManager = textInput.inputMethodManager;
                    View view = textInput.view;
                    text.InputConfiguration inputConfiguration = textInput.configuration;
                    // A configuration whose input type kind is 11 hides the keyboard and ends
                    // autofill instead of showing the keyboard.
                    if (inputConfiguration != null && inputConfiguration.inputType.kind == 11) {
                        textInput.notifyViewExited();
                        inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                    } else {
                        // Focus is requested first because showSoftInput needs a focused view to
                        // attach the keyboard to.
                        view.requestFocus();
                        inputMethodManager.showSoftInput(view, 0);
                    }
                    methodChannelResult.onSuccess(null);
                    return;
                }
                case "TextInput.sendAppPrivateCommand":
                    try {
                        JSONObject commandArguments = (JSONObject) arguments;
                        String action = commandArguments.getString("action");
                        String data = commandArguments.getString("data");
                        Bundle bundle;
                        // Empty data sends a null bundle rather than an empty one. A missing
                        // "data" key throws and is answered as an error.
                        if (data != null && !data.isEmpty()) {
                            bundle = new Bundle();
                            bundle.putString("data", data);
                        } else {
                            bundle = null;
                        }
                        TextInputPlugin textInput = (TextInputPlugin) adapter.target;
                        textInput.inputMethodManager.sendAppPrivateCommand(textInput.view, action, bundle);
                        methodChannelResult.onSuccess(null);
                        return;
                    } catch (JSONException e) {
                        methodChannelResult.onErrorWithDetails("error", e.getMessage(), null);
                        return;
                    }
                case "TextInput.setEditableSizeAndTransform":
                    try {
                        JSONObject sizeArguments = (JSONObject) arguments;
                        double width = sizeArguments.getDouble("width");
                        double height = sizeArguments.getDouble("height");
                        JSONArray transformArray = sizeArguments.getJSONArray("transform");
                        // The transform is read as 16 numbers in array order. If the array has
                        // fewer, getDouble throws and the call fails with an error. Entries after
                        // the sixteenth are ignored.
                        double[] transform = new double[16];
                        for (int index = 0; index < 16; index++) {
                            transform[index] = transformArray.getDouble(index);
                        }
                        adapter.setEditableSizeAndTransform(width, height, transform);
                        methodChannelResult.onSuccess(null);
                        return;
                    } catch (JSONException e) {
                        methodChannelResult.onErrorWithDetails("error", e.getMessage(), null);
                        return;
                    }
                case "TextInput.finishAutofillContext": {
                    // true commits the autofill context so entered values can be saved, and false
                    // cancels it. Without an autofill manager, the call simply succeeds.
                    boolean shouldSave = (Boolean) arguments;
                    AutofillManager autofillManager = ((TextInputPlugin) adapter.target).autofillManager;
                    if (autofillManager != null) {
                        if (shouldSave) {
                            autofillManager.commit();
                        } else {
                            autofillManager.cancel();
                        }
                    }
                    methodChannelResult.onSuccess(null);
                    return;
                }
                case "TextInput.clearClient": {
                    TextInputPlugin textInput = (TextInputPlugin) adapter.target;
                    View view = textInput.view;
                    // Resets the configuration, autofill settings and client rect, and sets the
                    // input target to tag 1. The listener is removed before the reset.
                    if (textInput.inputTarget.type != 3) {
                        textInput.listeners.removeListener(textInput);
                        textInput.notifyViewExited();
                        textInput.configuration = null;
                        textInput.autofillConfiguration = null;
                        textInput.inputTarget = new InputTarget(1, 0);
                        textInput.lastClientRect = null;
                        int compatVersion = viewcompat.ViewCompatVersion.value;
                        viewcompat.Insets insets = viewcompat.InsetsReader.getRootInsets(view);
                        // Restart input only while the keyboard is not showing.
                        if (insets != null && !insets.impl.isVisible(8)) {
                            textInput.inputMethodManager.restartInput(view);
                        }
                    }
                    methodChannelResult.onSuccess(null);
                    return;
                }
                case "TextInput.requestAutofill": {
                    TextInputPlugin textInput = (TextInputPlugin) adapter.target;
                    View view = textInput.view;
                    AutofillManager autofillManager = textInput.autofillManager;
                    // Runs only with an autofill manager and a non-null autofillConfiguration.
                    // configuration and lastClientRect are then expected to be non-null.
                    if (autofillManager != null && textInput.autofillConfiguration != null) {
                        String autofillId = (String) textInput.configuration.autofill.uniqueIdentifier;
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        // lastClientRect is relative to the view, and offsetting it by the view's screen
                        // location turns it into screen coordinates. The virtual id is the hash of
                        // the unique identifier, so equal identifiers map to the same autofill id.
                        Rect rect = new Rect(textInput.lastClientRect);
                        rect.offset(location[0], location[1]);
                        autofillManager.notifyViewEntered(view, autofillId.hashCode(), rect);
                    }
                    methodChannelResult.onSuccess(null);
                    return;
                }
                default:
                    // Unknown text input methods are reported through onFailure.
                    methodChannelResult.onFailure();
                    return;
            }
        }
    }

    @Override
    public void complete(boolean granted) {
        ((channels.MethodChannelResult) this.target).onSuccess(granted);
    }

    @Override
    public Object emit(flow.ValueCollector collector, continuations.Continuation continuation) {
        // Wraps the collector in a mapping collector and delegates to the upstream flow held in
        // target. A suspension marker is returned unchanged so the caller suspends; any other
        // result is replaced by Unit.
        Object result = ((flow.ValueFlow) this.target).emit(new flow.MappingCollector(2, collector), continuation);
        if (result == coroutines.CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void start() {
    }

    @Override
    public void previousRequestInProgress() {
        ((channels.MethodChannelResult) this.target).onErrorWithDetails("permissionRequestInProgress", "Another permission request is already in progress", null);
    }

    public PluginHandler(int kind, boolean flag) {
        // Sets only kind, leaving target null.
        this.kind = kind;
    }

    public PluginHandler(requests.InstallRequest request) {
        // Kind 23 checks the request for null before storing it.
        this.kind = 23;
        gms.Checks.checkNotNull(request);
        this.target = request;
    }

    public PluginHandler(listeners.InstallListener listener) {
        // Kind 25 checks the listener for null before storing it.
        this.kind = 25;
        gms.Checks.checkNotNull(listener);
        this.target = listener;
    }

    public PluginHandler(int kind, Object target) {
        // The general constructor: the caller must pair each kind with the target type that kind's
        // methods cast to.
        this.kind = kind;
        this.target = target;
    }

    public PluginHandler(int kind) {
        this.kind = kind;
        // Kinds 13, 16 and 29 get a new registry, a listener list or a latch with count 1. Every
        // other kind gets an XML pull parser factory, which parseXml uses.
        switch (kind) {
            case 13:
                this.target = new store.Registry(22);
                return;
            case 16:
                // A copy-on-write list allows the listeners to be iterated while others are being
                // added or removed.
                this.target = new CopyOnWriteArrayList<>();
                return;
            case 29:
                this.target = new CountDownLatch(1);
                return;
            default:
                try {
                    this.target = XmlPullParserFactory.newInstance();
                    return;
                } catch (XmlPullParserException e) {
                    // If the factory cannot be created, the failure is reported and construction
                    // ends by throwing, so no instance is left without a factory.
                    requirements.Log2.fail("Couldn't create XmlPullParserFactory instance", e);
                    throw null;
                }
        }
    }

    public PluginHandler(messaging.BinaryMessenger messenger) {
        // Kind 21 registers a method channel named flutter/sensitivecontent, using the binary
        // codec, with an adapter built around this instance as its handler. target stays null.
        this.kind = 21;
        bridge.HandlerAdapter handlerAdapter = new bridge.HandlerAdapter(20, this);
        new channels.MethodChannel(messenger, "flutter/sensitivecontent", channels.BinaryMethodCodec.INSTANCE).setMethodCallHandler(handlerAdapter);
    }
}
