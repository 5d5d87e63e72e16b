/*
 * Hosts the app's Android side of the Flutter engine: configureFlutterEngine wires six method
 * channels, four helper flows and two platform-view factories, and the activity lifecycle
 * callbacks then drive and release them. Activity and permission results are routed by request
 * code: 4251 and 4250 go to the permissions flow, 4252 to the SMS consent flow, and 4208, 4207 and
 * 4209 to the phone picker, the contacts permission request and the contacts read. Each contact
 * callback is held in a field until its result arrives and is cleared when answered. Street View
 * views live in lifecycleListeners and follow the started and resumed flags. Audio shared through
 * SEND intents from onCreate or onNewIntent is copied on one background thread.
 */
package com.tallavex.realestate;

import strings.NextMatchFunction;
import strings.RegexFinder;
import strings.RegexMatch;
import strings.RegexPattern;
import strings.RegexSequence;
import text.StringUtils;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;

import app.storage.StorageMediaHelper;

import base.BaseActivity;

import update.UpdateState;

import collections.ArrayUtils;
import collections.ListUtils;
import collections.MapUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;

import jb.TaskDispatcher;

import app.ar.MethodResultHandler;

import channels.MethodChannel;

import tasks.TaskExecutors;
import tasks.Task;

import app.bridge.SharedAudioCopier;
import app.bridge.PermissionsHandler;
import app.bridge.SmsConsentHandler;
import app.bridge.ServiceHolder;
import app.bridge.StreetViewPlatformView;

import sequences.SequenceUtils;

import lifecycle.MapHandle;
import streetview.MapViewController;
import lang.KeyValue;
import streams.ThrowableUtils;
import app.plugin2.DispatchTask;
import appupdate.ListenerRegistry;
import appupdate.AppUpdateManager;
import android.content.Context;
import app.ar.AndroidARView;
import app.bridge.PluginMethodHandler;
import io.flutter.plugin.platform.PlatformView;
import java.util.Map;
import messaging.BinaryMessenger;
import platformviews.PlatformViewContext;
import platformviews.PlatformViewFactory;
import platformviews.PlatformViewRegistry;

public final class MainActivity extends BaseActivity {
    public final String registrationChannel = "com.tallavex.realestate/registration_completion";
    public final String deviceIdentityChannel = "com.tallavex.realestate/device_identity";
    public final String sharedAudioChannel = "com.tallavex.realestate/shared_audio";
    public final String roomPlanChannel = "com.tallavex.realestate/room_plan";
    public final String phoneContactPickerChannel = "com.tallavex.realestate/phone_contact_picker";
    public final String richClipboardChannel = "com.tallavex.realestate/rich_clipboard";
    public static final int INITIAL_VALUE = 0;
    public final String launchPreferencesName = "saka_launch_preferences";
    public final String registrationCompletedKey = "registration_completed";
    public final String installInitializedKey = "saka_install_initialized";
    /**
     * Runs SharedAudioCopier jobs one at a time, in the order the intents arrived. onDestroy stops
     * it with shutdownNow, so copies still queued at that point never run.
     */
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    /**
     * Track whether onStart and onResume have run more recently than onStop and onPause. The
     * Street View factory reads them so that a view created late gets the same calls as the views
     * that already exist.
     */
    public boolean started, resumed;

    /**
     * Holds each Street View view created by the factory, in insertion order. Every lifecycle
     * callback walks this set, and onDestroy empties it.
     */
    public final LinkedHashSet<StreetViewPlatformView> lifecycleListeners = new LinkedHashSet<>();

    /**
     * Each field holds one pending Flutter result until its request code comes back. 4209 answers
     * contactsReadCallback, 4208 answers phonePickerCallback, and 4207 answers
     * contactsPermissionCallback.
     */
    public MethodResultHandler contactsReadCallback, phonePickerCallback, contactsPermissionCallback;

    /**
     * Set together with phonePickerCallback in pickContact. It picks whether code 4208 returns a
     * map with the name or only the number.
     */
    public boolean phonePickerIncludesName;

    public volatile Object lock;

    public UpdateState inAppReviewFlow;

    public StorageMediaHelper inAppUpdateFlow;

    public PermissionsHandler permissionFlow;

    public SmsConsentHandler smsConsentFlow;

    /**
     * Set to the sharedAudioChannel, which is index 3 in configureFlutterEngine's array. It is
     * nulled in onDestroy.
     */
    public MethodChannel eventSink;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        PermissionsHandler permissionsHandler;
        // This check runs only when the permissions flow exists. If permissionFlow is null, code
        // 4251 falls through to the else branch below and reaches super.
        if ((permissionsHandler = this.permissionFlow) != null && requestCode == 4251) {
            permissionsHandler.flushPending();
            return;
        }
        SmsConsentHandler smsConsentHandler = this.smsConsentFlow;
        if (smsConsentHandler != null && requestCode == 4252) {
            // The active request is cleared before the tag comparison, so one result is consumed
            // at most once. If the tags do not match, the method returns without reset.
            String sessionTag = smsConsentHandler.activeRequest;
            smsConsentHandler.activeRequest = null;
            if (sessionTag != null && sessionTag.equals(smsConsentHandler.consentTag)) {
                if (smsConsentHandler.enabled && resultCode == RESULT_OK) {
                    String stringExtra = intent != null ? intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE") : null;
                    if (stringExtra == null) {
                        stringExtra = "";
                    }
                    // Matches exactly six digits with no digit on either side. In "1234567" it
                    // finds nothing, and in "code 482913" it finds "482913".
                    RegexPattern codePattern = new RegexPattern("(?<![0-9])[0-9]{6}(?![0-9])");
                    // Start-index guard of the match search
                    if (stringExtra.length() < 0) {
                        throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + stringExtra.length());
                    }
                    List matchAll = SequenceUtils.toList(new RegexSequence(new RegexFinder(codePattern, stringExtra), NextMatchFunction.INSTANCE));
                    // A code goes to Flutter only when exactly one candidate is found. "123456 or
                    // 654321" gives two matches, so nothing is sent, but reset still runs.
                    if (matchAll.size() == 1) {
                        smsConsentHandler.channel.invokeMethod("code", MapUtils.mapOf(new KeyValue("session", sessionTag), new KeyValue("code", ((RegexMatch) matchAll.get(0)).matcher.group())), null);
                    }
                }
                smsConsentHandler.reset();
                return;
            }
        } else {
            if (requestCode != 4208) {
                super.onActivityResult(requestCode, resultCode, intent);
                return;
            }
            MethodResultHandler pickerCallback = this.phonePickerCallback;
            boolean includeName = this.phonePickerIncludesName;
            // The callback and name flag are cleared before the result is read, so pickContact can
            // start a new pick even if reading fails.
            this.phonePickerCallback = null;
            this.phonePickerIncludesName = false;
            if (pickerCallback != null) {
                if (resultCode == RESULT_OK && (intent == null ? null : intent.getData()) != null) {
                    try {
                        Uri data = intent.getData();
                        KeyValue keyValue = null;
                        // data1 holds the phone number and display_name the contact name. Only the
                        // first row is used.
                        Cursor query = getContentResolver().query(data, new String[]{"data1", "display_name"}, null, null, null);
                        if (query != null) {
                            try {
                                if (query.moveToFirst()) {
                                    int columnIndex = query.getColumnIndex("data1");
                                    if (columnIndex >= 0) {
                                        int columnIndex2 = query.getColumnIndex("display_name");
                                        String name;
                                        // A missing name column or a null name becomes "". Only a
                                        // missing number leaves keyValue null.
                                        if (columnIndex2 < 0 || (name = query.getString(columnIndex2)) == null) {
                                            name = "";
                                        }
                                        keyValue = new KeyValue(query.getString(columnIndex), name);
                                    }
                                }
                            } catch (Throwable th) {
                                // Closes the cursor while keeping the original throwable, which
                                // then reaches the outer catch and is reported as
                                // PHONE_CONTACT_READ_FAILED.
                                ThrowableUtils.closeFinally(query, th);
                                throw th;
                            }
                            query.close();
                        }
                        String first = keyValue != null ? (String) keyValue.key : null;
                        // A blank number such as "  " counts as unavailable, just like a row or
                        // column that is missing.
                        if (first == null || StringUtils.isBlank(first)) {
                            pickerCallback.onErrorWithDetails("PHONE_NUMBER_UNAVAILABLE", "Seçilen kişide telefon numarası bulunamadı.", null);
                            return;
                        } else if (includeName) {
                            KeyValue keyValue2 = new KeyValue("phoneNumber", first);
                            String displayName = keyValue != null ? (String) keyValue.value : null;
                            if (displayName == null) {
                                displayName = "";
                            }
                            // With includeName the result is a map like {phoneNumber: "0532 123 45
                            // 67", displayName: "Ayşe"}. The name is trimmed but the number is
                            // passed on as stored.
                            pickerCallback.onSuccess(MapUtils.mapOf(keyValue2, new KeyValue("displayName", StringUtils.trimmed(displayName).toString())));
                            return;
                        } else {
                            pickerCallback.onSuccess(first);
                            return;
                        }
                    } catch (Exception e) {
                        pickerCallback.onErrorWithDetails("PHONE_CONTACT_READ_FAILED", "Seçilen telefon numarası okunamadı.", e.getMessage());
                        return;
                    }
                }
                // A cancelled pick, or a result without data, answers with null instead of an
                // error.
                pickerCallback.onSuccess(null);
                return;
            }
            return;
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        handleSharedIntent(getIntent());
    }

    /**
     * The start, called from BaseActivity.onCreate: registers every app channel and the Street View
     * and AR platform-view factories.
     */
    @Override
    protected void configureFlutterEngine(final BinaryMessenger messenger, PlatformViewRegistry registry) {
        // The array index becomes the selector given to each PluginMethodHandler, so reordering
        // this array changes which handler each channel gets and which channel becomes eventSink.
        String[] channels = {registrationChannel, deviceIdentityChannel, richClipboardChannel, sharedAudioChannel, roomPlanChannel, phoneContactPickerChannel};
        for (int selector = 0; selector < channels.length; selector++) {
            MethodChannel channel = new MethodChannel(messenger, channels[selector]);
            channel.setMethodCallHandler(new PluginMethodHandler(this, selector));
            if (selector == 3) {
                this.eventSink = channel;
            }
        }
        // Each flow gets the same messenger. onActivityResult, onRequestPermissionsResult,
        // onResume and onDestroy check these fields for null because they are set only here.
        this.permissionFlow = new PermissionsHandler(this, messenger);
        this.smsConsentFlow = new SmsConsentHandler(this, messenger);
        this.inAppUpdateFlow = new StorageMediaHelper(this, messenger);
        this.inAppReviewFlow = new UpdateState(this, messenger);
        registry.registerViewFactory("com.tallavex.realestate/street_view", new PlatformViewFactory() {
            @Override
            public PlatformView create(Context context, int viewId, Object args) {
                // Arguments that are not a map, or a latitude or longitude that is not a number,
                // fall back to 0.0.
                Map<?, ?> params = args instanceof Map ? (Map<?, ?>) args : java.util.Collections.emptyMap();
                double latitude = params.get("latitude") instanceof Number ? ((Number) params.get("latitude")).doubleValue() : 0;
                double longitude = params.get("longitude") instanceof Number ? ((Number) params.get("longitude")).doubleValue() : 0;
                StreetViewPlatformView view = new StreetViewPlatformView(context, latitude, longitude, new PlatformViewContext(lifecycleListeners));
                // The view is added to the set before the catch-up calls, so later lifecycle
                // callbacks reach it too.
                lifecycleListeners.add(view);
                // A view made while the activity is started or resumed catches up with it.
                if (started) {
                    view.create();
                }
                if (resumed) {
                    view.start();
                }
                return view;
            }
        });
        registry.registerViewFactory("com.tallavex.realestate/ar_view", new PlatformViewFactory() {
            @Override
            @SuppressWarnings("unchecked")
            public PlatformView create(Context context, int viewId, Object args) {
                // Arguments that are not a map are replaced by an empty mutable map.
                return new AndroidARView(MainActivity.this, context, messenger, viewId, args instanceof Map ? (Map<String, Object>) args : new java.util.HashMap<>());
            }
        });
    }

    @Override
    public final void onDestroy() {
        UpdateState updateState = this.inAppReviewFlow;
        if (updateState != null) {
            // The released flag is set first, so onResume no longer starts update-info requests on
            // this state.
            updateState.released = true;
            AppUpdateManager updateManagerClient = (AppUpdateManager) updateState.manager;
            ServiceHolder serviceHolder = (ServiceHolder) updateState.listenerHolder;
            synchronized (updateManagerClient) {
                ListenerRegistry registry = updateManagerClient.registry;
                synchronized (registry) {
                    registry.logger.log("unregisterListener");
                    if (serviceHolder == null) {
                        // A null listener holder throws here, inside both locks, before the later
                        // flows are released.
                        throw new NullPointerException("Unregistered Play Core listener should not be null.");
                    }
                    registry.listeners.remove(serviceHolder);
                    registry.updateRegistration();
                }
            }
            ((MethodChannel) updateState.channel).setMethodCallHandler(null);
        }
        StorageMediaHelper storageMediaHelper = this.inAppUpdateFlow;
        if (storageMediaHelper != null) {
            ((MethodChannel) storageMediaHelper.key).setMethodCallHandler(null);
            ((ExecutorService) storageMediaHelper.queue).shutdown();
        }
        PermissionsHandler permissionsHandler = this.permissionFlow;
        if (permissionsHandler != null) {
            // Pending permission requests are flushed before the channel handler is removed.
            permissionsHandler.flushPending();
            permissionsHandler.channel.setMethodCallHandler(null);
        }
        SmsConsentHandler smsConsentHandler = this.smsConsentFlow;
        if (smsConsentHandler != null) {
            smsConsentHandler.reset();
            smsConsentHandler.channel.setMethodCallHandler(null);
        }
        // Each loop walks a copy of the set, so the walk is not disturbed if a view changes
        // lifecycleListeners while handling a call.
        for (StreetViewPlatformView streetViewPlatformView : ListUtils.copyOf(this.lifecycleListeners)) {
            streetViewPlatformView.dispose();
        }
        this.lifecycleListeners.clear();
        this.eventSink = null;
        this.phonePickerCallback = null;
        // shutdownNow drops queued shared-audio copies and interrupts the one running.
        this.backgroundExecutor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public final void onLowMemory() {
        for (StreetViewPlatformView streetViewPlatformView : ListUtils.copyOf(this.lifecycleListeners)) {
            // Disposed views are skipped, and so are views whose map handle is still null.
            if (!streetViewPlatformView.disposed) {
                MapHandle mapHandle = (MapHandle) ((MapViewController) streetViewPlatformView.mapView.controller).handle;
                if (mapHandle != null) {
                    mapHandle.onLowMemory();
                }
            }
        }
        super.onLowMemory();
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new intent, and the same intent is then
        // checked for shared audio.
        setIntent(intent);
        handleSharedIntent(intent);
    }

    @Override
    public final void onPause() {
        // Views get stop here and pause in onStop. onResume and onStart call start and create on
        // them in the matching places.
        for (StreetViewPlatformView streetViewPlatformView : ListUtils.copyOf(this.lifecycleListeners)) {
            streetViewPlatformView.stop();
        }
        this.resumed = false;
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        PermissionsHandler permissionsHandler = this.permissionFlow;
        // Code 4250 belongs to the permissions flow only when that flow exists. Otherwise it falls
        // through and is ignored.
        if (permissionsHandler != null && i == 4250) {
            permissionsHandler.flushPending();
            return;
        }
        boolean z = false;
        if (i != 4209) {
            if (i == 4207) {
                // A grant value of 0 means granted. An empty result array, as with a cancelled
                // request, counts as denied.
                if (!(iArr.length == 0) && iArr[0] == 0) {
                    z = true;
                }
                MethodResultHandler methodResultHandler = this.contactsPermissionCallback;
                if (methodResultHandler != null) {
                    methodResultHandler.onSuccess(Boolean.valueOf(z));
                }
                this.contactsPermissionCallback = null;
                return;
            }
            return;
        }
        // The read callback is cleared before it is used. When permission is granted, the same
        // callback goes on to readContacts.
        MethodResultHandler readCallback = this.contactsReadCallback;
        this.contactsReadCallback = null;
        if (readCallback != null) {
            if (iArr.length == 0 || iArr[0] != 0) {
                readCallback.onErrorWithDetails("PHONE_CONTACT_PERMISSION_DENIED", "Rehberden aktarım için kişiler izni verilmelidir.", null);
            } else {
                readContacts(readCallback);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        UpdateState updateState = this.inAppReviewFlow;
        // Update info is asked for again on each resume until the state is finished or released.
        // The success listener runs on the main executor.
        if (updateState != null && !updateState.finished && !updateState.released) {
            Task pendingTask = ((AppUpdateManager) updateState.manager).requestUpdateInfo();
            TaskDispatcher taskDispatcher = new TaskDispatcher(4, updateState);
            DispatchTask dispatchTask = new DispatchTask(10, taskDispatcher);
            pendingTask.addSuccessListener(TaskExecutors.mainExecutor, dispatchTask);
        }
        this.resumed = true;
        // resumed is set before the views are started, so a view the factory creates meanwhile
        // also gets start.
        for (StreetViewPlatformView streetViewPlatformView : ListUtils.copyOf(this.lifecycleListeners)) {
            streetViewPlatformView.start();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.started = true;
        for (StreetViewPlatformView streetViewPlatformView : ListUtils.copyOf(this.lifecycleListeners)) {
            streetViewPlatformView.create();
        }
    }

    @Override
    public final void onStop() {
        for (StreetViewPlatformView streetViewPlatformView : ListUtils.copyOf(this.lifecycleListeners)) {
            streetViewPlatformView.pause();
        }
        this.started = false;
        super.onStop();
    }

    public final void handleSharedIntent(Intent intent) {
        String type;
        String mimeType;
        if ("android.intent.action.SEND".equals(intent == null ? null : intent.getAction())) {
            // From API 33 the typed getParcelableExtra overload is used. Older versions use the
            // untyped call with a cast.
            Uri uri = Build.VERSION.SDK_INT >= 33 ? intent.getParcelableExtra("android.intent.extra.STREAM", Uri.class) : (Uri) intent.getParcelableExtra("android.intent.extra.STREAM");
            if (uri != null) {
                String type2 = intent.getType();
                if (type2 == null) {
                    type2 = getContentResolver().getType(uri);
                }
                // The intent's type takes priority and the content resolver is only asked when it
                // is null. The result is trimmed and lowercased, so " Audio/MPEG " becomes
                // "audio/mpeg".
                if (type2 == null || (mimeType = StringUtils.trimmed(type2).toString()) == null) {
                    mimeType = null;
                } else {
                    mimeType = mimeType.toLowerCase(Locale.ROOT);
                }
                if (mimeType != null && mimeType.startsWith("audio/")) {
                    type = mimeType;
                } else {
                    // AMR files often arrive without an audio MIME type; fall back to the file extension
                    String displayName = resolveDisplayName(uri);
                    // Takes the text after the last dot, or "" if there is no dot, lowercased.
                    // "Voice.AMR" gives "amr", which becomes "audio/amr" even when the MIME type
                    // was "application/octet-stream".
                    String extension = displayName == null ? null : StringUtils.substringAfterLast(displayName, '.', "").toLowerCase(Locale.ROOT);
                    if ("amr".equals(extension)) {
                        type = "audio/amr";
                    } else if ("awb".equals(extension)) {
                        type = "audio/amr-wb";
                    } else {
                        // Without a matching extension, only the two AMR application types are
                        // mapped. Other types such as "video/mp4" leave type null, and the intent
                        // is ignored.
                        type = ("application/amr".equals(mimeType) || "application/vnd.amr".equals(mimeType)) ? "audio/amr" : null;
                    }
                }
                if (type != null) {
                    String stringExtra = intent.getStringExtra("android.intent.extra.SUBJECT");
                    if (stringExtra == null) {
                        stringExtra = "";
                    }
                    CharSequence charSequenceExtra = intent.getCharSequenceExtra("android.intent.extra.TEXT");
                    String text = charSequenceExtra != null ? charSequenceExtra.toString() : null;
                    if (text == null) {
                        text = "";
                    }
                    // Clearing the action means a later call with this same intent no longer
                    // matches SEND and does not copy the file again.
                    intent.setAction(null);
                    this.backgroundExecutor.execute(new SharedAudioCopier(this, uri, type, stringExtra, text));
                }
            }
        }
    }

    public final void pickContact(MethodResultHandler methodResultHandler, boolean z) {
        // Only one pick may be open at a time. A second call gets PHONE_CONTACT_PICKER_BUSY and
        // the first callback stays in place.
        if (this.phonePickerCallback != null) {
            methodResultHandler.onErrorWithDetails("PHONE_CONTACT_PICKER_BUSY", "Telefon rehberi zaten açık.", null);
            return;
        }
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        try {
            // The callback is stored before the picker is launched, so the 4208 result can find
            // it. If launching throws, both fields are reset.
            this.phonePickerCallback = methodResultHandler;
            this.phonePickerIncludesName = z;
            startActivityForResult(intent, 4208);
        } catch (Exception e) {
            this.phonePickerCallback = null;
            this.phonePickerIncludesName = false;
            methodResultHandler.onErrorWithDetails("PHONE_CONTACT_PICKER_UNAVAILABLE", "Telefon rehberi açılamadı.", e.getMessage());
        }
    }

    public final String resolveDisplayName(Uri uri) {
        // If the _display_name column exists, its value is returned even when it is null. The path
        // fallback runs only when there is no cursor, no row or no column.
        Cursor query = getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
        if (query != null) {
            String string = null;
            boolean hasName = false;
            try {
                if (query.moveToFirst()) {
                    int columnIndex = query.getColumnIndex("_display_name");
                    if (columnIndex >= 0) {
                        string = query.getString(columnIndex);
                        hasName = true;
                    }
                }
            } catch (Throwable th) {
                ThrowableUtils.closeFinally(query, th);
                throw th;
            }
            query.close();
            if (hasName) {
                return string;
            }
        }
        String lastPathSegment = uri.getLastPathSegment();
        if (lastPathSegment != null) {
            // Takes the text after the last '/', or the whole segment if it has none.
            // "Music/note.amr" gives "note.amr".
            return StringUtils.substringAfterLast(lastPathSegment, '/', lastPathSegment);
        }
        return null;
    }

    public final void readContacts(final MethodResultHandler methodResultHandler) {
        try {
            ArrayList arrayList = new ArrayList();
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            // Rows come sorted by name using localized collation. When several entries share a
            // number, only the first in this order is kept.
            Cursor query = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{"display_name", "data1"}, null, null, "display_name COLLATE LOCALIZED ASC");
            if (query != null) {
                try {
                    int columnIndex = query.getColumnIndex("display_name");
                    int columnIndex2 = query.getColumnIndex("data1");
                    // If the number column is missing, no rows are read and an empty list is
                    // returned.
                    while (columnIndex2 >= 0 && query.moveToNext()) {
                        String string = query.getString(columnIndex2);
                        if (string == null) {
                            string = "";
                        }
                        string = StringUtils.trimmed(string).toString();
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < string.length(); i++) {
                            char charAt = string.charAt(i);
                            if (Character.isDigit(charAt)) {
                                sb.append(charAt);
                            }
                        }
                        // Only the digits are used to detect duplicates. "+90 532 111 22 33" and
                        // "90 (532) 1112233" both reduce to "905321112233", so only the first is
                        // listed.
                        String digits = sb.toString();
                        // Skip entries without digits and numbers already listed
                        if (digits.length() != 0 && linkedHashSet.add(digits)) {
                            String displayName = "";
                            if (columnIndex >= 0) {
                                String name = query.getString(columnIndex);
                                if (name != null) {
                                    displayName = name;
                                }
                                displayName = StringUtils.trimmed(displayName).toString();
                            }
                            // The stored phoneNumber is the trimmed original with its formatting
                            // kept, not the digit-only key.
                            arrayList.add(MapUtils.mapOf(new KeyValue("phoneNumber", string), new KeyValue("displayName", displayName)));
                        }
                    }
                } catch (Throwable th) {
                    ThrowableUtils.closeFinally(query, th);
                    throw th;
                }
                query.close();
            }
            // Also answers with an empty list when the query returns no cursor.
            methodResultHandler.onSuccess(arrayList);
        } catch (Exception e) {
            methodResultHandler.onErrorWithDetails("PHONE_CONTACT_READ_FAILED", "Telefon rehberi okunamadı.", e.getMessage());
        }
    }

    /**
     * Returns the first match, as written in the input text, that has 10 to 15 digits, trying the
     * patterns in order and only the first match of each. For "+90 532 123 45 67" the first
     * pattern matches with 12 digits and the text is returned as it stands.
     */
    public static String extractPhoneNumber(String inputText) throws IOException {
        // Turkish mobile formats first, then generic international numbers; 10 to 15 digits are accepted
        for (RegexPattern phoneRegex : ArrayUtils.listOf(new RegexPattern[]{
                new RegexPattern("(?<!\\d)(?:\\+?90|0090)[\\s().-]*5(?:[\\s().-]*\\d){9}(?!\\d)"),
                new RegexPattern("(?<!\\d)0?5\\d{9}(?!\\d)"),
                new RegexPattern("(?<!\\d)(?:\\+|00)\\d(?:[\\s().-]*\\d){7,14}(?!\\d)")})
        ) {
            RegexMatch regexMatch;
            Matcher matcher = phoneRegex.pattern.matcher(inputText);
            if (!matcher.find(0)) {
                regexMatch = null;
            } else {
                regexMatch = new RegexMatch(matcher, inputText);
            }
            if (regexMatch != null) {
                String group = regexMatch.matcher.group();
                StringBuilder sb = new StringBuilder();
                int length = group.length();
                for (int i2 = 0; i2 < length; i2++) {
                    char charAt = group.charAt(i2);
                    if (Character.isDigit(charAt)) {
                        sb.append(charAt);
                    }
                }
                int length2 = sb.toString().length();
                // The third pattern allows 8 to 15 digits, so a match with 8 or 9 digits is
                // rejected here and the next pattern is tried. If no pattern passes, the result is
                // null.
                if (10 <= length2 && length2 < 16) {
                    return group;
                }
            }
        }
        return null;
    }
}
