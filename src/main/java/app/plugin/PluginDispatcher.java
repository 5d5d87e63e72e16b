/*
 * One class serves many unrelated callback interfaces, and which one applies depends on how an
 * instance was built. The int kind plus two untyped slots, first and second, carry everything a
 * callback needs. Each method casts those slots to the types it expects, so the pair passed to the
 * constructor must match the callback that will later be invoked on that instance. The callbacks
 * cover several areas: event-store loading and cleanup, playback metrics forwarding, a Firebase
 * token-to-proxy-call chain, platform-channel handling for sharing and saving images, and decoding
 * replies from channel calls. Methods that serve more than one role switch on kind.
 */
package app.plugin;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FirebaseMessagingService;

import a4.QueryBuilder;

import b0.SaveImageTask;

import app.storage.StorageMediaHelper;

import c4.Query;

import c5.LabeledThreadFactory;

import c6.FormatUpdate;

import c7.Registration;
import c7.Stage;

import f1.PrefetchScheduler;

import f4.DropReason;

import f5.Assertions;

import f9.CallBuilder;

import ga.Failure;

import ha.CollectionUtils;

import i1.Listener;
import i1.Payload;
import i1.PeriodId;

import i4.MigrationHelper;

import i6.Input;

import j4.Fetcher;
import j4.Limit;
import j4.Metadata;
import j4.Row;
import j4.Serializer;

import j5.ProxyClient;

import jb.TaskDispatcher;

import k.RequestMap;

import k4.EventSource;

import k6.Checks;

import app.ar.MethodResultHandler;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import l0.EventFlags;
import l0.MediaFormat;
import l0.Settings;

import o0.Disposer;
import o0.Lifecycle;
import o0.ValueSink;

import o7.IdProvider;
import o7.IdSource;
import o7.TokenResult;

import q9.ChannelHandler;
import channels.MethodCall;
import channels.MethodCallHandler;
import channels.MethodChannelResult;

import r6.Decryptor;
import r6.KeyHolder;
import r6.PrefsPair;
import r6.ProxyCall;

import s4.ApiFeatures;
import s4.ProxyRequest;

import functions.ResultCallback;

import app.plugin2.AnalyticsCollector;
import app.plugin2.MetricMapping;
import app.plugin2.MetricsRecord;
import app.plugin2.MetricsService;

import features.ApiFeature;

import t7.AppMetadata;
import t7.TokenContinuation;
import t7.UsageAnalyticsProvider;


import u0.ValueExtractor;

import u4.ApiClient;

import v7.Info;

import w5.CompletionListener;
import tasks.FailureListener;
import tasks.TaskListener;
import tasks.TaskEvent;

import app.bridge.SharePhotosTask;
import app.bridge.SmsConsentHandler;

import y9.PlatformTile;
import y9.FlutterError;

import z3.Priority;

import appcore.AppContextHolder;
import z6.AppOptions;

/**
 * Instances are built either through the general (kind, first, second) constructor or through the
 * two-argument constructor that fixes kind to 15.
 */
public final class PluginDispatcher implements Scorer, ValueSink, EventSource, Fetcher, Lifecycle, Disposer, CompletionListener, FailureListener, Stage, MethodCallHandler, TaskListener, ChannelHandler {
    // Selects which of its callbacks this instance serves.
    public final int kind;

    public final Object first;

    public final Object second;

    /**
     * Fixes kind to 15 and stores the Context in first and the helper in second, the layout
     * onMethodCall reads.
     */
    public PluginDispatcher(StorageMediaHelper storageMediaHelper, Context context) {
        this.kind = 15;
        this.second = storageMediaHelper;
        this.first = context;
    }

    @Override
    public void dispatch(Object obj) {
        // Forwards a format update to the metrics service, choosing the pending audio, video or
        // text slot from the scheduler's track type.
        MetricMapping metricMapping = (MetricMapping) this.first;
        PrefetchScheduler prefetchScheduler = (PrefetchScheduler) this.second;
        MetricsService metricsService = (MetricsService) (MetricsRecord) obj;
        PeriodId periodId = metricMapping.periodId;
        // Without a period id no session can be resolved, so the update is dropped.
        if (periodId != null) {
            FormatUpdate update = new FormatUpdate((MediaFormat) prefetchScheduler.format, prefetchScheduler.selectionReason, metricsService.sessionManager.sessionFor(metricMapping.timeline, periodId));
            int trackType = prefetchScheduler.trackType;
            // Track types 0 and 2 go to pendingVideo, 1 to pendingAudio and 3 to pendingText; any
            // other value stores nothing.
            if (trackType != 0) {
                if (trackType != 1) {
                    if (trackType == 2) {
                        metricsService.pendingVideo = update;
                        return;
                    } else if (trackType != 3) {
                        return;
                    } else {
                        metricsService.pendingText = update;
                        return;
                    }
                }
                metricsService.pendingAudio = update;
                return;
            }
            metricsService.pendingVideo = update;
        }
    }

    @Override
    public void accept(Object obj) {
        // Forwards a load event to the given listener, using the stored payload's index and period
        // id and the stored scheduler.
        Payload payload = (Payload) this.first;
        PrefetchScheduler prefetchScheduler = (PrefetchScheduler) this.second;
        ((Listener) obj).onLoadEvent(payload.index, payload.periodId, prefetchScheduler);
    }

    @Override
    public Object apply(Object obj) {
        // Loads up to the limit's maxLoadCount events for the query's own priority, tops up from
        // the other priorities, and then attaches each event's stored metadata.
        Serializer serializer = (Serializer) this.first;
        Query query = (Query) this.second;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Limit limit = serializer.limits;
        ArrayList events = serializer.loadEvents(database, query, limit.maxLoadCount);
        // Each other priority receives only the slots still free. For example, with maxLoadCount
        // 10 and 7 events already loaded, the next priority may add at most 3, and the loop stops
        // once nothing remains.
        for (Priority priority : Priority.values()) {
            if (priority != query.priority) {
                int remaining = limit.maxLoadCount - events.size();
                if (remaining <= 0) {
                    break;
                }
                // The top-up query copies the original backend and extras and changes only the
                // priority.
                QueryBuilder queryBuilder = Query.builder();
                queryBuilder.setBackend(query.backendName);
                if (priority == null) {
                    Checks.reportNull("Null priority");
                    return null;
                }
                queryBuilder.priority = priority;
                queryBuilder.extras = query.extras;
                events.addAll(serializer.loadEvents(database, queryBuilder.build(), remaining));
            }
        }
        HashMap hashMap = new HashMap();
        // Builds a comma-separated id list, for example "event_id IN (4,9,12)", so that a single
        // query fetches metadata for every loaded event.
        StringBuilder clause = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            clause.append(((Row) events.get(i)).id);
            if (i < events.size() - 1) {
                clause.append(',');
            }
        }
        clause.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, clause.toString(), (String[]) null, (String) null, (String) null, (String) null);
        // Closing in finally releases the cursor even if reading a row throws.
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Groups metadata rows by event id; a set per id drops repeated name/value pairs.
                Set set = (Set) hashMap.get(Long.valueOf(eventId));
                if (set == null) {
                    set = new HashSet();
                    hashMap.put(Long.valueOf(eventId), set);
                }
                set.add(new Metadata(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }
        // Rows with metadata are replaced in place through the iterator, keeping their original
        // order and id; rows without metadata stay as loaded.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            Row row = (Row) listIterator.next();
            long rowId = row.id;
            if (hashMap.containsKey(Long.valueOf(rowId))) {
                Lookup metadataBuilder = row.record.toBuilder();
                for (Metadata metadata : (Set<Metadata>) hashMap.get(Long.valueOf(rowId))) {
                    metadataBuilder.addMetadata(metadata.key, metadata.value);
                }
                listIterator.set(new Row(rowId, row.query, metadataBuilder.build()));
            }
        }
        return events;
    }

    @Override
    public void dispatchWithFlags(Object obj, EventFlags flags) {
        // Pairs the event flags with the collector's event times and hands both, along with the
        // stored settings, to the metrics service.
        AnalyticsCollector analyticsCollector = (AnalyticsCollector) this.first;
        Settings settings = (Settings) this.second;
        MetricsRecord metricsRecord = (MetricsRecord) obj;
        PrefsPair prefsPair = new PrefsPair(flags, analyticsCollector.eventTimes);
        ((MetricsService) metricsRecord).onEvents(settings, prefsPair);
    }

    @Override
    public int score(Object obj) {
        // Returns 1 only when the candidate's mime type equals the format's sample type or its
        // alternative type, and the candidate also supports both the format and its codec;
        // otherwise 0. Used with DescendingScoreComparator, matching candidates sort first.
        Context context = (Context) this.first;
        MediaFormat format = (MediaFormat) this.second;
        Candidate candidate = (Candidate) obj;
        String mimeType = candidate.mimeType;
        return (mimeType.equals(format.sampleType) || mimeType.equals(Fallback.alternativeType(format))) && candidate.supportsFormat(context, format, false) && candidate.supportsCodec(format) ? 1 : 0;
    }

    @Override
    public Object run() {
        switch (this.kind) {
            // Deletes the given event ids in a single statement. An empty iterable returns early,
            // so no statement with an empty id list is ever built.
            case 3:
                MigrationHelper migrationHelper = (MigrationHelper) this.first;
                Iterable iterable = (Iterable) this.second;
                Serializer serializer = migrationHelper.store;
                if (!iterable.iterator().hasNext()) {
                    return null;
                }
                serializer.getDatabase().compileStatement("DELETE FROM events WHERE _id in " + Serializer.toInClause(iterable)).execute();
                return null;
            default:
                // Records a drop for each map entry, using the entry's integer value as the count
                // and its key as the string argument.
                MigrationHelper helper = (MigrationHelper) this.first;
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.second).entrySet()) {
                    Serializer eventStore = helper.eventStore;
                    eventStore.recordDrop((long) ((Integer) entry.getValue()).intValue(), DropReason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    public Object deriveFromKey(Input input) throws GeneralSecurityException {
        // Decrypts the input's bytes with the key holder's current key; a GeneralSecurityException
        // from decryption propagates to the caller.
        Decryptor decryptor = (Decryptor) this.first;
        KeyHolder keyHolder = (KeyHolder) this.second;
        return decryptor.decrypt(input.toBytes(), keyHolder.getKey());
    }

    @Override
    public Object create(Lookup lookup) {
        // Kind 13 builds a named Info value from the app's Context. Every other kind wraps a
        // registered factory call in a trace section.
        switch (this.kind) {
            case 13:
                String name = (String) this.first;
                ValueExtractor extractor = (ValueExtractor) this.second;
                Context context = (Context) lookup.get(Context.class);
                // The extractor's kind selects the value: 19 gives the target SDK, 20 the minimum
                // SDK, 21 the device form factor, and anything else the installer package name.
                switch (extractor.kind) {
                    case 19:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            return new Info(name, String.valueOf(applicationInfo.targetSdkVersion));
                        }
                        // A missing ApplicationInfo yields an empty value rather than null, so an
                        // Info is always returned.
                        return new Info(name, "");
                    case 20:
                        ApplicationInfo minSdkInfo = context.getApplicationInfo();
                        if (minSdkInfo != null) {
                            return new Info(name, String.valueOf(minSdkInfo.minSdkVersion));
                        }
                        return new Info(name, "");
                    case 21:
                        // Features are checked in order: television, watch, automotive, embedded.
                        // The first match wins, and no match yields an empty string.
                        return new Info(name, context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "");
                    default:
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            return new Info(name, FirebaseCommonRegistrar.safeValue(installerPackageName));
                        }
                        return new Info(name, "");
                }
            default:
                String sectionName = (String) this.first;
                Registration registration = (Registration) this.second;
                try {
                    // endSection in finally keeps the trace sections balanced even when the
                    // factory throws.
                    Trace.beginSection(sectionName);
                    return registration.factory.create(lookup);
                } finally {
                    Trace.endSection();
                }
        }
    }

    /**
     * Ignores the task event and passes the stored Intent to the service's a method.
     */
    @Override
    public void onEvent(TaskEvent taskEvent) {
        ((FirebaseMessagingService) this.first).a((Intent) this.second);
    }

    @Override
    public Object onComplete(TaskEvent taskEvent) {
        // Kind 10 starts a token request, kind 11 turns a token into a proxy call, and other kinds
        // remove a finished request from a pending map.
        switch (this.kind) {
            case 10:
                StorageMediaHelper mediaHelper = (StorageMediaHelper) this.first;
                ExecutorService executorService = (ExecutorService) this.second;
                // A failed task is passed on as a failed task. A missing exception is replaced
                // with an ExecutionException, so callers always receive a cause.
                if (!taskEvent.isSuccessful()) {
                    Exception failure = taskEvent.getException();
                    if (failure == null) {
                        failure = new ExecutionException(new RuntimeException("Unexpected Error"));
                    }
                    return Assertions.failedTask(failure);
                }
                String requestValue = (String) taskEvent.getResult();
                // Fetches the token on a new single-thread executor, continues with a kind-11
                // instance holding the same helper and result string, and then applies the final
                // continuation on the stored executor.
                return ((IdProvider) (IdSource) mediaHelper.owner).getToken()
                        .chain(Executors.newSingleThreadExecutor(new LabeledThreadFactory("Firebase-Messaging-Network-Io")), new PluginDispatcher(11, mediaHelper, requestValue))
                        .thenOnSuccess(executorService, new TokenContinuation(requestValue, 2));
            case 11:
                StorageMediaHelper storageMediaHelper = (StorageMediaHelper) this.first;
                String value = (String) this.second;
                AppContextHolder appContextHolder = (AppContextHolder) storageMediaHelper.cache;
                // On success, builds a proxy request from the sender id, API key, app id, the
                // carried string and the token, and then executes it through the helper's client.
                if (taskEvent.isSuccessful()) {
                    String token = ((TokenResult) taskEvent.getResult()).token;
                    // checkNotDeleted is called before options and the API key are read from the
                    // app holder.
                    appContextHolder.checkNotDeleted();
                    AppOptions options = appContextHolder.options;
                    String appId = options.appId;
                    appContextHolder.checkNotDeleted();
                    String apiKey = options.apiKey;
                    String senderId = AppMetadata.senderIdOf(appContextHolder);
                    ProxyRequest request = new ProxyRequest(senderId, apiKey, appId, value, token);
                    ApiClient client = (ProxyClient) storageMediaHelper.source;
                    CallBuilder callBuilder = CallBuilder.builder();
                    callBuilder.features = new ApiFeature[]{ApiFeatures.defaultFeature};
                    callBuilder.runner = new ProxyCall(client, request, 13, false);
                    callBuilder.methodKey = 39001;
                    return client.execute(0, callBuilder.build());
                }
                Exception exception = taskEvent.getException();
                // As in kind 10, a missing exception is replaced so that the returned failed task
                // always carries a cause.
                if (exception == null) {
                    exception = new ExecutionException(new RuntimeException("Unexpected Error"));
                }
                return Assertions.failedTask(exception);
            default:
                UsageAnalyticsProvider usageAnalyticsProvider = (UsageAnalyticsProvider) this.first;
                String key = (String) this.second;
                // The removal is made under the provider's lock, so concurrent completions and
                // insertions into the pending map do not interleave.
                synchronized (usageAnalyticsProvider) {
                    ((RequestMap) usageAnalyticsProvider.pending).remove(key);
                }
                // Returns the same task event, so later steps in the chain see the original
                // outcome.
                return taskEvent;
        }
    }

    @Override
    public void onFailure(Exception exc) {
        SmsConsentHandler smsConsentHandler = (SmsConsentHandler) this.first;
        String key = (String) this.second;
        // Resets only when the stored key matches the handler's current consent tag, so a failure
        // for a different tag leaves current state untouched.
        if (checks.ActivityGuard.areEqual(smsConsentHandler.consentTag, key)) {
            smsConsentHandler.reset();
        }
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannelResult methodChannelResult) {
        StorageMediaHelper storageMediaHelper = (StorageMediaHelper) this.second;
        Executor executor = (ExecutorService) storageMediaHelper.queue;
        Context context = (Context) this.first;
        MethodResultHandler methodResultHandler = (MethodResultHandler) methodChannelResult;
        // Every branch answers through the result handler exactly once. Unknown method names fall
        // through to onFailure.
        switch (methodCall.method) {
            case "shareImages": {
                List list = (List) methodCall.argument("paths");
                String phone = (String) methodCall.argument("phone");
                String message = (String) methodCall.argument("message");
                if (message == null) {
                    message = "";
                }
                String instagramMode = (String) methodCall.argument("instagramMode");
                // When a mode is given, it must be one of share, story or feed, exactly one path
                // must be supplied, and no phone may be set.
                if (instagramMode != null) {
                    String[] modes = {"share", "story", "feed"};
                    LinkedHashSet modeSet = new LinkedHashSet<>(CollectionUtils.mapCapacity(3));
                    for (int i = 0; i < 3; i++) {
                        modeSet.add(modes[i]);
                    }
                    if (!modeSet.contains(instagramMode) || list == null || list.size() != 1 || phone != null) {
                        methodResultHandler.onErrorWithDetails("INVALID_IMAGE", "Instagram için tek bir paylaşım görseli seçin.", (String) null);
                        return;
                    }
                }
                // The installed-app lookup runs only when a phone is given, because only that
                // route needs a target package.
                String whatsAppPackage = phone != null ? storageMediaHelper.findInstalledWhatsApp() : null;
                if (phone != null) {
                    // Accepts 8 to 15 digits with no leading zero: "905551234567" passes, while
                    // "0555123456" and "1234567" fail. A valid number still fails if no target app
                    // is installed.
                    Pattern pattern = Pattern.compile("[1-9][0-9]{7,14}");
                    if (!pattern.matcher(phone).matches() || whatsAppPackage == null) {
                        methodResultHandler.onErrorWithDetails("INVALID_RECIPIENT", "WhatsApp veya geçerli müşteri numarası bulunamadı.", (String) null);
                        return;
                    }
                }
                // Paths are checked after the mode and phone rules, so a request with neither mode
                // nor phone still needs at least one path.
                if (list == null || list.isEmpty()) {
                    methodResultHandler.onErrorWithDetails("INVALID_IMAGE", "Paylaşılacak fotoğraf bulunamadı.", (String) null);
                    return;
                }
                // The share runs on the helper's queue executor rather than the calling thread,
                // and the task reports to the result handler itself.
                executor.execute(new SharePhotosTask(context, list, instagramMode, storageMediaHelper, phone, whatsAppPackage, message, methodResultHandler));
                return;
            }
            case "saveImage": {
                String path = (String) methodCall.argument("path");
                if (path == null) {
                    methodResultHandler.onErrorWithDetails("INVALID_IMAGE", "Fotoğraf bulunamadı.", (String) null);
                    return;
                }
                // Saving also runs on the queue executor; only a missing path is rejected up
                // front.
                executor.execute(new SaveImageTask(storageMediaHelper, path, methodResultHandler, 12));
                return;
            }
            case "requestPermission":
                // Always answers true without checking anything.
                methodResultHandler.onSuccess(Boolean.TRUE);
                return;
            case "supportsDirectWhatsApp":
                // Reports an error when no supported app is found, and true otherwise.
                if (storageMediaHelper.findInstalledWhatsApp() == null) {
                    methodResultHandler.onErrorWithDetails("WHATSAPP_MISSING", "WhatsApp veya WhatsApp Business yüklü değil.", (String) null);
                    return;
                }
                methodResultHandler.onSuccess(Boolean.TRUE);
                return;
            default:
                break;
        }
        methodResultHandler.onFailure();
    }

    @Override
    public void onReply(Object obj) {
        // Decodes a channel reply. A list longer than one element is an error carrying the code,
        // message and details at indices 0 to 2, and a non-list reply means the channel could not
        // be reached.
        switch (this.kind) {
            case 18:
                ResultCallback resultCallback = (TaskDispatcher) this.first;
                String channelName = (String) this.second;
                if (obj instanceof List) {
                    List<?> list = (List) obj;
                    if (list.size() > 1) {
                        resultCallback.onResult(new ga.Result(new Failure(new FlutterError((String) list.get(0), (String) list.get(1), (String) list.get(2)))));
                    } else if (list.get(0) == null) {
                        resultCallback.onResult(new ga.Result(new Failure(new FlutterError("null-error", "Flutter api returned null value for non-null return value.", ""))));
                    } else {
                        resultCallback.onResult(new ga.Result((PlatformTile) list.get(0)));
                    }
                } else {
                    resultCallback.onResult(new ga.Result(new Failure(new FlutterError("channel-error", android.support.v4.media.session.StringHelpers.concat("Unable to establish connection on channel: '", channelName, "'."), ""))));
                }
                return;
            default:
                // Replies that carry no value: any list of at most one element counts as success
                // with Unit.
                ResultCallback callback = (ResultCallback) this.first;
                String channel = (String) this.second;
                if (obj instanceof List) {
                    List<?> replyList = (List) obj;
                    if (replyList.size() > 1) {
                        callback.onResult(new ga.Result(new Failure(new FlutterError((String) replyList.get(0), (String) replyList.get(1), (String) replyList.get(2)))));
                    } else {
                        callback.onResult(new ga.Result(kotlin.Unit.INSTANCE));
                    }
                } else {
                    callback.onResult(new ga.Result(new Failure(new FlutterError("channel-error", android.support.v4.media.session.StringHelpers.concat("Unable to establish connection on channel: '", channel, "'."), ""))));
                }
                return;
        }
    }

    /**
     * General constructor; kind must match the callback the instance will serve, and first and
     * second must have the types that callback casts them to.
     */
    public PluginDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
