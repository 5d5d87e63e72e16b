/*
 * Packs many small callbacks into one class: each instance holds an integer kind and a payload,
 * and every interface method switches on kind to pick a branch, then casts payload to the type
 * that branch expects. Depending on how it was built, one object can act as a task listener,
 * completion, method-call handler, buffer-draining stage, position clamp, instance factory or
 * value sink. The largest branch answers platform method calls. One path serves a permissions
 * helper that keeps setup and asked-before flags in SharedPreferences. The other serves an SMS
 * consent helper that registers a receiver, posts timeouts and submits a retriever task whose
 * success returns through a second DispatchTask of kind 15. Kind and payload are fixed at
 * construction, so a kind paired with a payload of the wrong type fails with ClassCastException
 * only when a method is called.
 */
package app.plugin2;


import text.StringUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import app.plugin.PluginDispatcher;

import apiclient.ApiClient;
import apiclient.ClientKey;
import apiclient.ClientSettings;
import apiclient.EmptyOptions;
import apiclient.OptionDefaults;

import app.bridge.PermissionsHandler;
import app.bridge.SmsConsentHandler;
import app.bridge.UpdateCallback;

import builders.SmsClientBuilder;

import callbacks.Callback;
import callbacks.Registry;
import callbacks.Responder;

import app.ar.MethodResultHandler;

import checks.Assertions;

import clients.ClientWrapper;

import descriptors.ApiSpec;

import errors.SnapshotError;

import java.util.concurrent.Executor;

import extractor.Drainer;
import extractor.Stage;
import extractor.Track;

import features.ApiFeature;

import filters.ReflectionFilter;

import checks.ActivityGuard;

import imaging.Snapshot;

import instances.InstanceFactory;
import instances.Instantiator;

import channels.MethodCall;
import channels.MethodCallHandler;
import channels.MethodChannelResult;

import options.Options;

import receivers.IntentLauncher;
import receivers.ReceiverHolder;
import sms.SmsBroadcastReceiver;

import reflection.ConstructorDescriber;

import requests.RequestBuilder;

import retriever.SmsRetriever;

import seeking.PositionClamp;

import sessions.Session;

import sms.Features;
import sms.SmsClient;

import snapshot.SnapshotCallback;

import source.Request;

import jb.TaskDispatcher;

import tasks.Completion;
import tasks.Task;
import tasks.TaskEvent;
import tasks.TaskExecutors;
import tasks.TaskListener;

import updateflow.StartUpdateFlow;

import util.ArrayUtils;
import util.Buffer;
import util.DispatchSink;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.concurrent.ScheduledFuture;

public final class DispatchTask implements DispatchSink, TaskListener, Stage, Completion, MethodCallHandler, PositionClamp, InstanceFactory {
    /**
     * Selects the branch in each method. The values handled here are 1, 2, 3, 6, 8 to 12, 13, 17
     * and 21; any other value, such as 0 or 15, takes the default branch of whichever method is
     * called.
     */
    public final int kind;
    /**
     * Cast on every call to the type the current branch needs, for example Options in drain, Track
     * in clampPosition and Constructor for kind 21 in createInstance.
     */
    public final Object payload;

    /**
     * Keeps only the request as payload. Kind 0 matches no case, so every switch takes its default
     * branch; the registry, session, reason and cancel flag are not stored.
     */
    public DispatchTask(PluginRegistry pluginRegistry, Session session, Request request, IOException reason, boolean canceled) {
        this.kind = 0;
        this.payload = request;
    }

    @Override // util.DispatchSink
    public void setValueFrom(Object listener) {
        Request request = (Request) this.payload;
        MetricsService metricsService = (MetricsService) ((MetricsRecord) listener);
        // The cast on the line above lets null through, so this call throws NullPointerException
        // for a null listener before any field is written.
        metricsService.getClass();
        // Copies the request payload's value into the metrics service.
        metricsService.value = request.value;
    }

    @Override // extractor.Stage
    public void drain(long timeUs, Buffer buffer) {
        int kind = this.kind;
        Options options = (Options) this.payload;
        switch (kind) {
            case 17:
                // Kind 17 drains only up to timeUs; every other kind drains everything with the
                // same config.
                Drainer.drainUntil(timeUs, buffer, options.config);
                return;
            default:
                Drainer.drainAll(timeUs, buffer, options.config);
                return;
        }
    }

    @Override // instances.InstanceFactory
    public Object createInstance() {
        int kind = this.kind;
        Object target = this.payload;
        switch (kind) {
            case 21:
                Constructor<?> constructor = (Constructor) target;
                Object instance = null;
                try {
                    // Passing null as the varargs array calls the no-argument constructor.
                    instance = constructor.newInstance(null);
                } catch (InstantiationException e) {
                    // Every failure is rethrown, so no caller goes on without an instance.
                    throw new RuntimeException("Failed to invoke constructor '" + ConstructorDescriber.describe(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflective wrapper so that the exception the constructor itself
                    // threw becomes the cause.
                    throw new RuntimeException("Failed to invoke constructor '" + ConstructorDescriber.describe(constructor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    ReflectionFilter reflectionFilter = ConstructorDescriber.filter;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }
                return instance;
            default:
                Class<?> cls = (Class) target;
                try {
                    // Any kind other than 21 treats payload as a Class and hands creation to the
                    // shared Instantiator. Any failure is wrapped with a hint naming the type.
                    return Instantiator.instance.create(cls);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
        }
    }

    /**
     * A null bitmap is reported as a SnapshotError through Assertions.fail. Otherwise the bitmap
     * is encoded as PNG into memory and recycled, and the bytes are passed on inside a Snapshot.
     */
    public void onSnapshot(Bitmap bitmap) {
        final SnapshotCallback snapshotCallback = (SnapshotCallback) this.payload;
        if (bitmap == null) {
            Assertions.fail(snapshotCallback, new SnapshotError("Snapshot failure", "Unable to take snapshot", null));
            return;
        }
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        final byte[] byteArray = byteArrayOutputStream.toByteArray();
        // Recycled only after toByteArray has copied the encoded bytes, since a recycled bitmap
        // can no longer be compressed.
        bitmap.recycle();
        snapshotCallback.accept(new Snapshot(byteArray));
    }

    @Override // tasks.TaskListener
    public void onEvent(TaskEvent taskEvent) {
        int kind = this.kind;
        Object target = this.payload;
        switch (kind) {
            case 1:
                // Kind 1 launches the intent without looking at the event's outcome.
                IntentLauncher.launch((Intent) target);
                return;
            case 2:
                ((ReceiverHolder) target).listener.dispatch(null);
                return;
            case 3:
                ((ScheduledFuture) target).cancel(false);
                return;
            case 6:
                Responder responder = (Responder) target;
                HashMap handlers = Registry.handlers;
                // Kind 6 reports failure without the error, while the default branch below passes
                // getError to the Callback.
                if (taskEvent.isFailure()) {
                    responder.onFailure();
                    return;
                } else {
                    responder.onSuccess(taskEvent.getResult());
                    return;
                }
            default:
                Callback callback = (Callback) target;
                HashMap registeredHandlers = Registry.handlers;
                if (taskEvent.isFailure()) {
                    callback.onError(taskEvent.getError());
                    return;
                } else {
                    callback.onSuccess(taskEvent.getResult());
                    return;
                }
        }
    }

    @Override // tasks.Completion
    public void deliver(Object value) {
        int kind = this.kind;
        Object target = this.payload;
        switch (kind) {
            case 8:
                ((UpdateCallback) target).onResult(value);
                return;
            case 9:
                ((UpdateCallback) target).onResult(value);
                return;
            case 10:
                ((TaskDispatcher) target).onResult(value);
                return;
            case 11:
                ((UpdateCallback) target).onResult(value);
                return;
            case 12:
                ((StartUpdateFlow) target).accept(value);
                return;
            default:
                ((UpdateCallback) target).onResult(value);
                return;
        }
    }

    @Override // seeking.PositionClamp
    public long clampPosition(long timeUs) {
        Track track = (Track) this.payload;
        // Converts microseconds to units of the track's time scale, then bounds the result between
        // 0 and sampleCount - 1. With timeScale 90000 and timeUs 2000000 the raw value is 180000,
        // so a track of 1000 samples gets 999. Multiplying before dividing keeps precision that
        // dividing timeUs first would truncate.
        return ArrayUtils.clamp((track.timeScale * timeUs) / 1000000, 0L, track.sampleCount - 1L);
    }

    @Override // messaging.MethodCallHandler
    public void onMethodCall(MethodCall methodCall, MethodChannelResult methodChannelResult) {
        int kind = this.kind;
        Object target = this.payload;
        switch (kind) {
            case 13:
                PermissionsHandler permissionsHandler = (PermissionsHandler) target;
                SharedPreferences sharedPreferences = permissionsHandler.preferences;
                Activity activity = permissionsHandler.activity;
                // Throws NullPointerException at once for a null call, before any argument is
                // read.
                methodCall.getClass();
                String method = methodCall.method;
                switch (method) {
                    case "status":
                        // A missing id becomes the empty string, and checkPermission receives it
                        // as is.
                        String statusId = (String) methodCall.argument("id");
                        if (statusId == null) {
                            statusId = "";
                        }
                        String status = permissionsHandler.checkPermission(statusId);
                        ((MethodResultHandler) methodChannelResult).onSuccess(status);
                        return;
                    case "openPermissionSettings":
                        String settingsId = (String) methodCall.argument("id");
                        if (settingsId == null) {
                            settingsId = "";
                        }
                        // The app's details page is the default target, and the ids below replace
                        // it. exactAlarms does so only on API 31 and later, so on API 30 it opens
                        // the details page.
                        Uri packageUri = Uri.parse("package:" + activity.getPackageName());
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageUri);
                        if (settingsId.equals("notifications")) {
                            intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                        } else if (settingsId.equals("exactAlarms") && Build.VERSION.SDK_INT >= 31) {
                            intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", Uri.parse("package:" + activity.getPackageName()));
                        } else if (settingsId.equals("locationService")) {
                            intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                        }
                        intent.getClass();
                        // opened stays true if either the chosen page or the details fallback
                        // starts. It becomes false only when both throw.
                        boolean opened = true;
                        try {
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            // Fall back to the app's details page
                            try {
                                activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageUri));
                                opened = true;
                            } catch (Exception e2) {
                                opened = false;
                            }
                        }
                        Boolean openedResult = Boolean.valueOf(opened);
                        ((MethodResultHandler) methodChannelResult).onSuccess(openedResult);
                        return;
                    case "needsSetup":
                        // The flag is absent until finishSetup writes it, so the default of false
                        // makes needsSetup answer true on first run.
                        Boolean needsSetup = Boolean.valueOf(!sharedPreferences.getBoolean("setup_v1", false));
                        ((MethodResultHandler) methodChannelResult).onSuccess(needsSetup);
                        return;
                    case "openSettings":
                        try {
                            // A failure to open settings is ignored, and the call is always
                            // answered with null.
                            activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.getPackageName())));
                        } catch (Exception e) {
                        }
                        ((MethodResultHandler) methodChannelResult).onSuccess(null);
                        return;
                    case "request":
                        String requestId = (String) methodCall.argument("id");
                        if (requestId == null) {
                            requestId = "";
                        }
                        // Only one request may be pending at a time. A second request while
                        // pendingResult is set answers unavailable and leaves the first one in
                        // place.
                        if (permissionsHandler.pendingResult != null) {
                            ((MethodResultHandler) methodChannelResult).onSuccess("unavailable");
                            return;
                        }
                        String currentStatus = permissionsHandler.checkPermission(requestId);
                        // Any status other than denied is returned unchanged without prompting.
                        if (!currentStatus.equals("denied")) {
                            ((MethodResultHandler) methodChannelResult).onSuccess(currentStatus);
                            return;
                        }
                        if (requestId.equals("exactAlarms") && Build.VERSION.SDK_INT >= 31) {
                            // The call is not answered here. The result and id are parked on the
                            // handler before launching, and if launching throws, flushPending is
                            // called instead.
                            permissionsHandler.pendingResult = (MethodResultHandler) methodChannelResult;
                            permissionsHandler.pendingPermission = requestId;
                            try {
                                // Request code 4251 is used for this settings screen; the runtime
                                // permission request below uses 4250.
                                activity.startActivityForResult(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", Uri.parse("package:" + activity.getPackageName())), 4251);
                                return;
                            } catch (Exception e) {
                                permissionsHandler.flushPending();
                                return;
                            }
                        }
                        // An id that maps to no permissions skips the prompt and is answered with
                        // denied after this block.
                        String[] permissions = PermissionsHandler.permissionsFor(requestId);
                        if (permissions.length != 0) {
                            if (sharedPreferences.getBoolean("asked_".concat(requestId), false)) {
                                // Asked before: only ask again if the system would still show a rationale
                                boolean showRationale = false;
                                for (String permission : permissions) {
                                    if (activity.shouldShowRequestPermissionRationale(permission)) {
                                        showRationale = true;
                                        break;
                                    }
                                }
                                if (!showRationale) {
                                    ((MethodResultHandler) methodChannelResult).onSuccess("denied");
                                    return;
                                }
                            }
                            permissionsHandler.pendingResult = (MethodResultHandler) methodChannelResult;
                            permissionsHandler.pendingPermission = requestId;
                            // The asked flag is written before requesting, so the next request for
                            // this id goes through the rationale check even if this prompt throws.
                            sharedPreferences.edit().putBoolean("asked_".concat(requestId), true).apply();
                            try {
                                activity.requestPermissions(permissions, 4250);
                                return;
                            } catch (Exception e) {
                                permissionsHandler.flushPending();
                                return;
                            }
                        }
                        ((MethodResultHandler) methodChannelResult).onSuccess("denied");
                        return;
                    case "finishSetup":
                        // Writes the flag that needsSetup reads, so needsSetup answers false from
                        // then on.
                        sharedPreferences.edit().putBoolean("setup_v1", true).apply();
                        ((MethodResultHandler) methodChannelResult).onSuccess(null);
                        return;
                    default:
                        ((MethodResultHandler) methodChannelResult).onFailure();
                        return;
                }
            default:
                SmsConsentHandler smsConsentHandler = (SmsConsentHandler) target;
                methodCall.getClass();
                // session may be null. activate and stop then compare null with consentTag through
                // ActivityGuard.areEqual.
                String session = (String) methodCall.argument("session");
                String methodName = methodCall.method;
                switch (methodName) {
                    case "activate":
                        // Only the session that started the flow can enable consent, and a
                        // mismatch is still answered with null.
                        if (ActivityGuard.areEqual(session, smsConsentHandler.consentTag)) {
                            smsConsentHandler.enabled = true;
                            smsConsentHandler.launchConsent();
                        }
                        ((MethodResultHandler) methodChannelResult).onSuccess(null);
                        return;
                    case "start":
                        // start is answered with false when the session is null or blank, or when
                        // a request is already active.
                        if (session != null && !StringUtils.isBlank(session) && smsConsentHandler.activeRequest == null) {
                            Handler handler = smsConsentHandler.handler;
                            // Clears any earlier session state before the new tag and pending
                            // result are stored.
                            smsConsentHandler.reset();
                            smsConsentHandler.consentTag = session;
                            smsConsentHandler.pendingResult = (MethodResultHandler) methodChannelResult;
                            SmsBroadcastReceiver receiver = new SmsBroadcastReceiver(smsConsentHandler, session);
                            IntentFilter filter;
                            int sdkInt;
                            try {
                                filter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
                                sdkInt = Build.VERSION.SDK_INT;
                            } catch (Exception e) {
                                smsConsentHandler.reset();
                                return;
                            }
                            Context context = smsConsentHandler.activity;
                            try {
                                // API 33 and later use the overload with a flags argument, and
                                // earlier releases use the one without it. Both pass the
                                // permission string as the broadcast permission, so only senders
                                // holding it reach the receiver.
                                if (sdkInt >= 33) {
                                    context.registerReceiver(receiver, filter, "com.google.android.gms.auth.api.phone.permission.SEND", null, 2);
                                } else {
                                    context.registerReceiver(receiver, filter, "com.google.android.gms.auth.api.phone.permission.SEND", null);
                                }
                                // Stored on the handler only after registration has succeeded.
                                smsConsentHandler.receiver = receiver;
                                // The session is reset after 300000 ms (5 minutes). Unless the retriever
                                // succeeds first, the start call answers false after 2000 ms (2 seconds).
                                handler.postDelayed(smsConsentHandler.cleanupTask, 300000L);
                                handler.postDelayed(smsConsentHandler.timeoutTask, 2000L);
                                Activity consentActivity = smsConsentHandler.activity;
                                SmsClientBuilder clientBuilder = SmsRetriever.clientBuilder;
                                ClientKey clientKey = SmsRetriever.clientKey;
                                // Describes the retriever API with its shared builder and key. The
                                // client built next is bound to the consent activity, with no
                                // options and default settings.
                                ApiSpec api = new ApiSpec("SmsRetriever.API", clientBuilder, clientKey);
                                EmptyOptions options = OptionDefaults.none;
                                ClientSettings settings = ClientSettings.DEFAULT;
                                ApiClient client = new SmsClient(consentActivity, consentActivity, api, options, settings);
                                RequestBuilder builder = RequestBuilder.create();
                                builder.call = new ClientWrapper(client);
                                builder.features = new ApiFeature[]{Features.smsRetriever};
                                builder.methodKey = 1568;
                                // The built request carries the wrapped client as its call, the
                                // retriever feature and method key 1568. submit returns the task
                                // that the listeners below watch.
                                Task task = client.submit(1, builder.build());
                                UpdateCallback callback = new UpdateCallback(3, smsConsentHandler, session);
                                // Kind 15 matches no case in deliver, so it takes the default
                                // branch there, which calls UpdateCallback.onResult.
                                DispatchTask listener = new DispatchTask(15, callback);
                                task.getClass();
                                Executor executor = TaskExecutors.DEFAULT;
                                task.addSuccessListener(executor, listener);
                                // Failures go to a PluginDispatcher of kind 16 that holds the same
                                // handler and session.
                                task.addOnFailureListener(executor, new PluginDispatcher(16, smsConsentHandler, session));
                                return;
                            } catch (Exception e) {
                            }
                            // Any exception after the filter is built, including a failed
                            // registration, reaches this reset.
                            smsConsentHandler.reset();
                            return;
                        }
                        ((MethodResultHandler) methodChannelResult).onSuccess(Boolean.FALSE);
                        return;
                    case "stop":
                        // stop resets only the matching session, and the call is answered with
                        // null either way.
                        if (ActivityGuard.areEqual(session, smsConsentHandler.consentTag)) {
                            smsConsentHandler.reset();
                        }
                        ((MethodResultHandler) methodChannelResult).onSuccess(null);
                        return;
                    default:
                        ((MethodResultHandler) methodChannelResult).onFailure();
                        return;
                }
        }
    }

    /**
     * Main constructor. Callers choose kind and payload together, for example kind 15 with an
     * UpdateCallback for deliver, or kind 17 with Options for drain.
     */
    public DispatchTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
