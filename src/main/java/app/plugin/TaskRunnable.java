/*
 * Runs one of many unrelated small jobs, chosen by taskId, by casting target and argument to the
 * types that case expects, so one Runnable class can be posted to executors, handlers and threads.
 * The cases cover running a task under a lock, registering providers once or into a set, passing
 * results and events to channels, setting up a thread before running a wrapped task, completing a
 * future from a Callable, handling one incoming RTSP message, removing 3D models, updating lights,
 * attaching a surface with a frame loop, and network-type and wake-lock work. Private helpers hold
 * the longer cases. All three fields are final and run() only reads them, so the same instance can
 * run more than once. If the runtime type of target or argument does not match taskId, the first
 * cast fails with ClassCastException.
 */
package app.plugin;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.StrictMode;
import android.util.SparseArray;
import android.view.Choreographer;
import android.view.TextureView;
import android.view.ViewGroup;

import com.antonkarpenko.ffmpegkit.FFmpegKitFlutterMethodResultHandler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.filament.Engine;
import com.google.android.filament.LightManager;
import com.google.android.filament.Scene;
import com.google.android.filament.SwapChain;
import com.google.android.filament.gltfio.AssetLoader;
import com.google.android.filament.gltfio.FilamentAsset;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.ar.core.LightEstimate;

import d6.ImmutableList;
import d6.RegularImmutableList;
import d6.RegularImmutableMap;

import e1.SessionDescriptionParser;

import i1.ProgressiveMediaPeriod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import l0.MediaValue;

import o0.WakeLockManager;

import app.ar.ModelRenderer;
import app.ar.AndroidARView;
import app.ar.MethodResultHandler;

/**
 * Runnable that performs one of several small tasks, selected by {@code taskId},
 * on the given target with the given argument.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Second input of the task. Its type depends on taskId, and in some cases it is the runnable,
     * callback or flag that the task drives.
     */
    public final Object argument;
    /**
     * Picks the branch in run(). Values 0 to 28 each select a listed case. Any other value,
     * including a negative one, falls to the default branch.
     */
    public final int taskId;
    /**
     * Object the task acts on. run() casts it to the type that the selected case expects.
     */
    public final Object target;

    /**
     * Runs the case for taskId on the calling thread and returns when that case finishes.
     * Exceptions leave run() unless the case catches them, as cases 8, 10 and the response part of
     * case 9 partly do.
     */
    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                SerialTaskOwner owner = (SerialTaskOwner) this.target;
                TaskRunnable next = (TaskRunnable) this.argument;
                // countStart is called before waiting for the lock, and countRun only once the
                // lock is held, so the two counts can differ while threads wait.
                owner.starts.countStart();
                StepLock lockHolder = owner.runLock;
                // next runs while the lock on lockHolder.lock is held, after owner.starts.countStart()
                // and lockHolder.countRun(). Anything next does is therefore serialized with other code that
                // locks the same object.
                synchronized (lockHolder.lock) {
                    lockHolder.countRun();
                    next.run();
                }
                return;
            case 1:
                DerivedValueSource source = (DerivedValueSource) this.target;
                r6.Item item = (r6.Item) this.argument;
                // The derived value is computed from item, the source's current state and a third
                // argument of 0. It overwrites source.value, so earlier values are not kept.
                source.value.set(source.derive(item, source.state, 0));
                return;
            case 2:
                c7.OptionalProvider lazyProvider = (c7.OptionalProvider) this.target;
                n7.Provider provider = (n7.Provider) this.argument;
                // A provider is accepted only while delegate still holds the EMPTY_PROVIDER marker. A second
                // call reaches the "only once" branch instead.
                if (lazyProvider.delegate == c7.OptionalProvider.EMPTY_PROVIDER) {
                    a8.ThrowHelper previous;
                    synchronized (lazyProvider) {
                        // The handler is taken and cleared, and the delegate replaced, under one
                        // lock. Other code synchronized on lazyProvider therefore never sees one
                        // change without the other.
                        previous = lazyProvider.handler;
                        lazyProvider.handler = null;
                        lazyProvider.delegate = provider;
                    }
                    // getClass() throws NullPointerException if handler was already null when it was
                    // taken.
                    previous.getClass();
                    return;
                }
                // Reached when delegate no longer holds the marker, meaning a provider was already
                // set.
                u0.Helpers.error("provide() can be called only once.");
                return;
            case 3:
                c7.LazySet providerSet = (c7.LazySet) this.target;
                n7.Provider setProvider = (n7.Provider) this.argument;
                // Holding the lock keeps the check of actualSet and the add together. A provider arriving
                // while actualSet is null is queued in providers; once actualSet exists it is resolved at once through
                // get().
                synchronized (providerSet) {
                    if (providerSet.actualSet == null) {
                        providerSet.providers.add(setProvider);
                    } else {
                        providerSet.actualSet.add(setProvider.get());
                    }
                }
                return;
            case 4:
                // Sends argument as an event to the sink given as target. Case 5 differs only in
                // sending the value as a method-channel result.
                FFmpegKitFlutterMethodResultHandler.sendEvent(this.argument, (q9.EventSink) this.target);
                return;
            case 5:
                FFmpegKitFlutterMethodResultHandler.sendResult((channels.MethodChannelResult) this.target, this.argument);
                return;
            case 6:
                // The activity is held through its base activity type, so the observer below uses
                // only members of that type.
                d.ComponentActivity activity = (SignInHubActivity) this.target;
                d.OnBackPressedDispatcher dispatcher = (d.OnBackPressedDispatcher) this.argument;
                // Adds an observer that passes each lifecycle event to onLifecycleEvent, together
                // with the dispatcher and activity captured here.
                activity.lifecycle.addObserver((source1, event) -> d.ComponentActivity.onLifecycleEvent(dispatcher, activity, source1, event));
                return;
            case 7:
                d7.ThreadConfig threadConfig = (d7.ThreadConfig) this.target;
                Runnable runnable = (Runnable) this.argument;
                // Priority and policy are set on the current thread before runnable.run(), so the
                // wrapped work runs under them. They stay in effect on this thread afterwards.
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                // A null policy leaves the thread's current StrictMode policy unchanged.
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            case 8:
                Callable callable = (Callable) this.target;
                v7.FutureCompleter completer = (v7.FutureCompleter) this.argument;
                try {
                    // call() runs on this thread. An Exception it throws goes to
                    // completer.setException instead of becoming the future's value.
                    Object call = callable.call();
                    // The compare-and-set below writes straight into this future rather than going
                    // through the completer.
                    d7.DelegatingScheduledFuture future = (d7.DelegatingScheduledFuture) completer.future;
                    // The result is stored by a compare-and-set from null, so null cannot be
                    // stored as a result. A null return is swapped for the NULL marker first.
                    if (call == null) {
                        call = m.AbstractResolvableFuture.NULL;
                    }
                    // complete(future) runs only when this set wins. If the future was already
                    // completed, this result is discarded.
                    if (m.AbstractResolvableFuture.ATOMIC_HELPER.casValue(future, null, call)) {
                        m.AbstractResolvableFuture.complete(future);
                        return;
                    }
                    return;
                } catch (Exception exception) {
                    // The try also covers the cast and the completion above, so an Exception from
                    // those is passed to setException as well.
                    completer.setException(exception);
                    return;
                }
            case 9:
                // Handles one RTSP message: responses are matched to pending requests by CSeq,
                // requests sent by the server are answered with 405.
                r6.MultiRoleHolder messageListener = (r6.MultiRoleHolder) this.target;
                ImmutableList lines = (ImmutableList) this.argument;
                // value is the client that this listener serves. The getClass() call throws
                // NullPointerException at once if it is missing.
                e1.RtspClient client = (e1.RtspClient) messageListener.value;
                client.getClass();
                c6.MessageSender sender = client.messageSender;
                SparseArray pendingRequests = client.pendingRequests;
                Pattern pattern = e1.RtspMessageUtil.STATUS_LINE_PATTERN;
                // A first line that matches the status-line pattern is a response. Any other first
                // line must match the request-line pattern in the else branch, or checkArgument
                // fails.
                if (pattern.matcher((CharSequence) lines.get(0)).matches()) {
                    // The line is matched again to get a Matcher whose groups can be read. Group 1
                    // holds the numeric status code.
                    Matcher matcher = pattern.matcher((CharSequence) lines.get(0));
                    f5.StaticHelpers.checkArgument(matcher.matches());
                    String group = matcher.group(1);
                    group.getClass();
                    int statusCode = Integer.parseInt(group);
                    int indexOf = lines.indexOf("");
                    f5.StaticHelpers.checkArgument(indexOf > 0);
                    List headerLines = lines.subList(1, indexOf);
                    g9.ImageDecoderOrHeaders headersBuilder = new g9.ImageDecoderOrHeaders(5);
                    headersBuilder.addAll(headerLines);
                    e1.RtspHeaders headers = new e1.RtspHeaders(headersBuilder);
                    c6.JoinerOrSymbol bodyJoiner = new c6.JoinerOrSymbol(e1.RtspMessageUtil.CRLF, 0);
                    // Body lines after the blank line are joined again with CRLF, so a body of
                    // several lines comes back as one string.
                    String body = bodyJoiner.join(lines.subList(indexOf + 1, lines.size()));
                    String cseqValue = headers.get("CSeq");
                    cseqValue.getClass();
                    // This parse runs before the try block, so a CSeq that is not a number leaves
                    // run() as NumberFormatException.
                    int cseq = Integer.parseInt(cseqValue);
                    e1.SessionInfoListener sessionListener = client.sessionInfoListener;
                    // A response whose CSeq matches no pending request is ignored. A matched
                    // request is removed first, so a repeated response with the same CSeq is
                    // ignored too.
                    e1.RtspRequest request = (e1.RtspRequest) pendingRequests.get(cseq);
                    if (request != null) {
                        pendingRequests.remove(cseq);
                        int method = request.method;
                        try {
                            // For codes other than 200: a 401 may retry with credentials, 301 and
                            // 302 follow the Location header, and every other code reports a
                            // failure.
                            if (statusCode != 200) {
                                if (statusCode != 401) {
                                    if (statusCode == 461) {
                                        String message = e1.RtspMessageUtil.toMethodString(method) + " " + statusCode;
                                        String transport = request.headers.get("Transport");
                                        transport.getClass();
                                        // A 461 for method 10 whose Transport lacks "TCP" is
                                        // reported as RtspUdpUnsupportedTransportException. Every
                                        // other 461 is reported as the generic failure.
                                        e1.RtspClient.reportFailure(client, (method == 10 && !transport.contains("TCP")) ? new e1.RtspUdpUnsupportedTransportException(message) : new androidx.datastore.preferences.protobuf.RtspPlaybackException(message));
                                    } else if (statusCode != 301 && statusCode != 302) {
                                        String message = e1.RtspMessageUtil.toMethodString(method) + " " + statusCode;
                                        e1.RtspClient.reportFailure(client, new androidx.datastore.preferences.protobuf.RtspPlaybackException(message));
                                    } else {
                                        // A redirect returns state to 0 unless it is -1, which is
                                        // left as it is.
                                        if (client.state != -1) {
                                            client.state = 0;
                                        }
                                        String location = headers.get("Location");
                                        if (location == null) {
                                            sessionListener.onSessionTimelineRequestFailed("Redirection without new location.", null);
                                        } else {
                                            Uri parse = Uri.parse(location);
                                            client.uri = parse;
                                            // Credentials embedded in the new location replace the
                                            // stored ones. Without them, the old credentials stay.
                                            z8.TaggedPair userInfo = e1.RtspMessageUtil.parseUserInfo(parse);
                                            if (userInfo != null) {
                                                client.credentials = userInfo;
                                            }
                                            Uri uri = client.uri;
                                            String sessionId = client.sessionId;
                                            sender.getClass();
                                            // After a redirect, the request is rebuilt for the new
                                            // uri as method 2 with an Accept header of
                                            // application/sdp and the current session id.
                                            sender.sendRequest(sender.buildRequest(2, sessionId, RegularImmutableMap.create(1, new Object[]{"Accept", "application/sdp"}, null), uri));
                                        }
                                    }
                                } else if (client.credentials == null || client.receivedAuthorizationRequest) {
                                    String message = e1.RtspMessageUtil.toMethodString(method) + " " + statusCode;
                                    e1.RtspClient.reportFailure(client, new androidx.datastore.preferences.protobuf.RtspPlaybackException(message));
                                } else {
                                    ImmutableList authHeaders = headers.values.get(e1.RtspHeaders.canonicalName("WWW-Authenticate"));
                                    if (!authHeaders.isEmpty()) {
                                        int i = 0;
                                        // The loop stops at the first challenge whose mechanism is
                                        // 2. If none matches, authenticationInfo keeps the last
                                        // challenge parsed.
                                        while (i < authHeaders.size() && (client.authenticationInfo = e1.RtspMessageUtil.parseWwwAuthenticateHeader((String) authHeaders.get(i))).mechanism != 2) {
                                            i++;
                                        }
                                        // The last request is sent again, this time using the
                                        // chosen authentication info.
                                        sender.retryLastRequest();
                                        client.receivedAuthorizationRequest = true;
                                    } else {
                                        // Thrown as ParseFailure, which the catch below turns into
                                        // a reported playback failure.
                                        throw common.ParseFailure.malformed("Missing WWW-Authenticate header in a 401 response.", null);
                                    }
                                }
                            } else {
                                // For a 200, what happens next depends on the method of the
                                // matched request. The methods listed first need no follow-up.
                                switch (method) {
                                    case 1:
                                    case 3:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 11:
                                    case 12:
                                        break;
                                    case 2:
                                        // The body is parsed as a session description and passed
                                        // to the listener together with the headers.
                                        e1.SessionDescription sessionDescription = SessionDescriptionParser.parse(body);
                                        messageListener.onDescribeResponse(new z8.TaggedPair(4, headers, sessionDescription));
                                        break;
                                    case 4:
                                        // Methods listed in the Public header. An empty list is
                                        // treated as allowing method 2.
                                        ImmutableList publicMethods = ImmutableList.copyOf(e1.RtspMessageUtil.parsePublicHeader(headers.get("Public")));
                                        // The description request is sent only while no keep-alive
                                        // monitor exists.
                                        if (client.keepAliveMonitor == null) {
                                            if (!publicMethods.isEmpty() && !publicMethods.contains(2)) {
                                                sessionListener.onSessionTimelineRequestFailed("DESCRIBE not supported.", null);
                                            } else {
                                                Uri describeUri = client.uri;
                                                String describeSession = client.sessionId;
                                                sender.getClass();
                                                sender.sendRequest(sender.buildRequest(2, describeSession, RegularImmutableMap.create(1, new Object[]{"Accept", "application/sdp"}, null), describeUri));
                                            }
                                        }
                                        break;
                                    case 5:
                                        messageListener.onPauseResponse();
                                        break;
                                    case 6:
                                        String range = headers.get("Range");
                                        // Without a Range header, the default timing is used.
                                        e1.RtspSessionTiming timing = range == null ? e1.RtspSessionTiming.DEFAULT : e1.RtspSessionTiming.parseTiming(range);
                                        RegularImmutableList trackInfos;
                                        try {
                                            String rtpInfo = headers.get("RTP-Info");
                                            trackInfos = rtpInfo == null ? RegularImmutableList.EMPTY : e1.RtspTrackTiming.parseTrackTiming(client.uri, rtpInfo);
                                        } catch (common.ParseFailure unused) {
                                            trackInfos = RegularImmutableList.EMPTY;
                                        }
                                        ImmutableList trackTimings = ImmutableList.copyOf(trackInfos);
                                        int state = client.state;
                                        // This response is accepted only in state 1 or 2. Method
                                        // 10 moves state to 1, and this branch moves it to 2.
                                        f5.StaticHelpers.checkState(state == 1 || state == 2);
                                        client.state = 2;
                                        if (client.keepAliveMonitor == null) {
                                            // The keep-alive interval is half of sessionTimeoutMs. For
                                            // example, 60000 gives 30000.
                                            long interval = client.sessionTimeoutMs / 2L;
                                            e1.KeepAliveMonitor keepAlive = new e1.KeepAliveMonitor(client, interval);
                                            client.keepAliveMonitor = keepAlive;
                                            // Because started is set before posting, the keep-alive is
                                            // posted once even if this branch runs again.
                                            if (!keepAlive.started) {
                                                keepAlive.started = true;
                                                keepAlive.handler.postDelayed(keepAlive, interval);
                                            }
                                        }
                                        // pendingSeekPositionUs is reset before the listener is
                                        // told that setup completed, so a listener reading it sees
                                        // the reset value.
                                        client.pendingSeekPositionUs = -9223372036854775807L;
                                        // The start time from the timing is converted from
                                        // milliseconds to microseconds for the listener.
                                        client.playbackEventListener.onRtspSetupCompleted(o0.Util.msToUs(timing.startTimeMs), trackTimings);
                                        break;
                                    case 10:
                                        String sessionHeader = headers.get("Session");
                                        String transportHeader = headers.get("Transport");
                                        // Session and Transport are both mandatory. If either is
                                        // missing, the thrown failure is caught below and reported
                                        // through RtspClient.reportFailure.
                                        if (sessionHeader != null && transportHeader != null) {
                                            e1.RtspSessionHeader sessionInfo = e1.RtspMessageUtil.parseSessionHeader(sessionHeader);
                                            // A setup response is rejected once the client is in
                                            // state -1.
                                            f5.StaticHelpers.checkState(client.state != -1);
                                            client.state = 1;
                                            // The session id and timeout come from the Session header
                                            // and are used by later requests and by the keep-alive
                                            // interval.
                                            client.sessionId = (String) sessionInfo.sessionId;
                                            client.sessionTimeoutMs = sessionInfo.timeoutMs;
                                            // After the session is recorded, setup moves on to the
                                            // next track.
                                            client.setUpNextTrack();
                                            break;
                                        } else {
                                            throw common.ParseFailure.malformed("Missing mandatory session or transport header", null);
                                        }
                                    default:
                                        // A 200 for a method not listed here throws
                                        // IllegalStateException. The catch below does not handle
                                        // that type, so it leaves run().
                                        throw new IllegalStateException();
                                }
                            }
                        } catch (common.ParseFailure | IllegalArgumentException failure) {
                            // Parse failures and argument errors raised while handling the
                            // response are reported as a playback failure. Other exceptions leave
                            // run().
                            e1.RtspClient.reportFailure(client, new androidx.datastore.preferences.protobuf.RtspPlaybackException(failure));
                        }
                    }
                } else {
                    // Requests sent by the server are checked line by line in the same way as
                    // responses. Only the CSeq is kept for the reply.
                    Matcher requestMatcher = e1.RtspMessageUtil.REQUEST_LINE_PATTERN.matcher((CharSequence) lines.get(0));
                    f5.StaticHelpers.checkArgument(requestMatcher.matches());
                    String methodValue = requestMatcher.group(1);
                    methodValue.getClass();
                    e1.RtspMessageUtil.parseMethodString(methodValue);
                    String uriValue = requestMatcher.group(2);
                    uriValue.getClass();
                    Uri.parse(uriValue);
                    int blankIndex = lines.indexOf("");
                    f5.StaticHelpers.checkArgument(blankIndex > 0);
                    List requestHeaderLines = lines.subList(1, blankIndex);
                    g9.ImageDecoderOrHeaders requestHeadersBuilder = new g9.ImageDecoderOrHeaders(5);
                    requestHeadersBuilder.addAll(requestHeaderLines);
                    e1.RtspHeaders requestHeaders = new e1.RtspHeaders(requestHeadersBuilder);
                    new c6.JoinerOrSymbol(e1.RtspMessageUtil.CRLF, 0).join(lines.subList(blankIndex + 1, lines.size()));
                    String requestCseqValue = requestHeaders.get("CSeq");
                    requestCseqValue.getClass();
                    int requestCseq = Integer.parseInt(requestCseqValue);
                    // sender.r holds the client whose user agent and session id go into the reply
                    // headers.
                    e1.RtspClient owningClient = (e1.RtspClient) sender.r;
                    String userAgent = owningClient.userAgent;
                    String sessionId = owningClient.sessionId;
                    // The reply headers carry the user agent, the CSeq of the request and the
                    // session id.
                    g9.ImageDecoderOrHeaders responseHeadersBuilder = new g9.ImageDecoderOrHeaders(userAgent, requestCseq, sessionId);
                    e1.RtspHeaders responseHeaders = new e1.RtspHeaders(responseHeadersBuilder);
                    c6.MessageSender response = new c6.MessageSender(0, 0);
                    // The status is fixed at 405 with an empty body, so every request from the
                    // server is refused.
                    response.p = 405;
                    response.q = responseHeaders;
                    response.r = "";
                    e1.RtspHeaders headersToSend = (e1.RtspHeaders) response.q;
                    int status = response.p;
                    // A reply must carry a CSeq header, or checkArgument fails.
                    f5.StaticHelpers.checkArgument(headersToSend.get("CSeq") != null);
                    d6.ImmutableListBuilder linesBuilder = new d6.ImmutableListBuilder(4);
                    RegularImmutableList responseLines;
                    buildResponse: {
                        String reason;
                        // Only the listed codes have a reason phrase. Any other status goes to
                        // throwIllegalArgument.
                        switch (status) {
                            case 200:
                                reason = "OK";
                                break;
                            case 301:
                                reason = "Move Permanently";
                                break;
                            case 302:
                                reason = "Move Temporarily";
                                break;
                            case 400:
                                reason = "Bad Request";
                                break;
                            case 401:
                                reason = "Unauthorized";
                                break;
                            case 404:
                                reason = "Not Found";
                                break;
                            case 405:
                                reason = "Method Not Allowed";
                                break;
                            case 454:
                                reason = "Session Not Found";
                                break;
                            case 455:
                                reason = "Method Not Valid In This State";
                                break;
                            case 456:
                                reason = "Header Field Not Valid";
                                break;
                            case 457:
                                reason = "Invalid Range";
                                break;
                            case 461:
                                reason = "Unsupported Transport";
                                break;
                            case 500:
                                reason = "Internal Server Error";
                                break;
                            case 505:
                                reason = "RTSP Version Not Supported";
                                break;
                            default:
                                a8.ThrowHelper.throwIllegalArgument();
                                responseLines = null;
                                break buildResponse;
                        }
                        // The reply is a status line, one "name: value" line for each value of
                        // each header name in the index, an empty line, then the body.
                        linesBuilder.add("RTSP/1.0 " + status + " " + reason);
                        d6.ImmutableListMultimap headerMap = headersToSend.values;
                        Iterator iterator = headerMap.index.keySet().iterator();
                        while (iterator.hasNext()) {
                            String name = (String) iterator.next();
                            ImmutableList values = headerMap.get(name);
                            for (int j = 0; j < values.size(); j++) {
                                // Locale.US keeps the formatting the same whatever the device
                                // locale is.
                                linesBuilder.add(String.format(Locale.US, "%s: %s", name, values.get(j)));
                            }
                        }
                        linesBuilder.add("");
                        linesBuilder.add((String) response.r);
                        responseLines = linesBuilder.build();
                    }
                    owningClient.messageChannel.send(responseLines);
                    // The sender's counter p becomes at least one past the received CSeq. For a
                    // request CSeq of 7 and p of 5, p becomes 8. A p of 10 stays 10.
                    sender.p = Math.max(sender.p, requestCseq + 1);
                }
                return;
            case 10:
                e1.RtspMessageWriter writer = (e1.RtspMessageWriter) this.target;
                byte[] bytes = (byte[]) this.argument;
                writer.getClass();
                try {
                    // The bytes are written straight to the writer's output stream on the thread
                    // that runs this task.
                    writer.outputStream.write(bytes);
                    return;
                } catch (Exception unused2) {
                    return;
                }
            case 11:
                ViewGroup viewGroup = (ViewGroup) this.target;
                viewGroup.getClass();
                viewGroup.endViewTransition(null);
                throw null;
            case 12:
                ((o0.Disposer) this.target).accept(this.argument);
                return;
            case 13:
                ((ProgressiveMediaPeriod) this.target).setSeekMap((q1.SeekMap) this.argument);
                return;
            case 14:
                JobService jobService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                // Passing false tells the job scheduler that this job does not need to be
                // rescheduled.
                jobService.jobFinished(jobParameters, false);
                return;
            case 15:
                AndroidARView androidARView = (AndroidARView) this.target;
                String imageName = (String) this.argument;
                // The message is sent through the view's channel as a one-element list under the
                // method name onError, with no result callback.
                androidARView.channel.invokeMethod("onError", kotlin.collections.CollectionsKt.listOf("Image '" + imageName + "' has insufficient quality for AR tracking. Use images with more visual features like high contrast, corners, and varied textures."), null);
                return;
            case 16:
                AndroidARView tapView = (AndroidARView) this.target;
                ArrayList hits = (ArrayList) this.argument;
                // The hit results are sent unchanged as the arguments of the call.
                tapView.channel.invokeMethod("onPlaneOrPointTap", hits, null);
                return;
            case 17:
                AndroidARView detectionView = (AndroidARView) this.target;
                HashMap detection = (HashMap) this.argument;
                detectionView.channel.invokeMethod("onImageDetected", detection, null);
                return;
            case 18:
                ((MethodResultHandler) this.target).onSuccess((ArrayList) this.argument);
                return;
            case 19:
                ((MethodResultHandler) this.target).onSuccess(((kotlin.jvm.internal.Ref.ObjectRef) this.argument).element);
                return;
            case 20:
                ModelRenderer modelRenderer = (ModelRenderer) this.target;
                String node = (String) this.argument;
                Scene scene = modelRenderer.scene;
                // Without a scene, nothing is removed and the asset stays in both maps.
                if (scene != null) {
                    // The asset is removed from assets first. An unknown node name returns here
                    // and leaves assetsByName as it is.
                    FilamentAsset filamentAsset = (FilamentAsset) modelRenderer.assets.remove(node);
                    if (filamentAsset != null) {
                        // The entities leave the scene before the loader destroys the asset, so
                        // the scene no longer holds them when they are destroyed.
                        scene.removeEntities(filamentAsset.getEntities());
                        AssetLoader assetLoader = modelRenderer.assetLoader;
                        if (assetLoader != null) {
                            // Without a loader, the asset is taken out of the scene and the maps
                            // but is not destroyed.
                            assetLoader.destroyAsset(filamentAsset);
                        }
                        modelRenderer.assetsByName.remove(node);
                        return;
                    }
                    return;
                }
                return;
            case 21:
                ModelRenderer lightingRenderer = (ModelRenderer) this.target;
                LightEstimate lightEstimate = (LightEstimate) this.argument;
                Engine engine = lightingRenderer.engine;
                // An entity of 0 means no sun light was created. A zero instance from getInstance()
                // means no light component exists.
                if (engine != null && lightingRenderer.sunEntity != 0) {
                    LightManager lightManager = engine.lightManager;
                    lightManager.getClass();
                    int sunInstance = lightManager.getInstance(lightingRenderer.sunEntity);
                    if (sunInstance != 0) {
                        // The fill light is optional. An instance of 0 skips all fill updates
                        // below.
                        int fillInstance = lightingRenderer.fillEntity != 0 ? lightManager.getInstance(lightingRenderer.fillEntity) : 0;
                        float scale = lightingRenderer.scale;
                        // Base intensities scale with scale. With a scale of 0.5, the sun gets
                        // 50000 and the fill 10000 before the estimate is applied.
                        float sunIntensity = 100000.0f * scale;
                        float fillIntensity = scale * 20000.0f;
                        // Only a valid estimate changes the colors and intensities. Otherwise both
                        // lights fall back to white at their base intensity.
                        if (lightEstimate.getState() == LightEstimate.State.VALID) {
                            float[] colorCorrection = new float[4];
                            lightEstimate.getColorCorrection(colorCorrection, 0);
                            float pixelIntensity = lightEstimate.getPixelIntensity();
                            // Components 0 to 2 of the color correction become the sun's red,
                            // green and blue.
                            lightManager.setColor(sunInstance, colorCorrection[0], colorCorrection[1], colorCorrection[2]);
                            // The sun's intensity is the base times the estimated pixel intensity.
                            // With a scale of 1 and a pixel intensity of 0.4, it becomes 40000.
                            lightManager.setIntensity(pixelIntensity * sunIntensity, sunInstance);
                            if (fillInstance != 0) {
                                // The fill light stays white and follows only the pixel intensity.
                                lightManager.setColor(fillInstance, 1.0f, 1.0f, 1.0f);
                                lightManager.setIntensity(pixelIntensity * fillIntensity, fillInstance);
                                return;
                            }
                            return;
                        }
                        lightManager.setColor(sunInstance, 1.0f, 1.0f, 1.0f);
                        lightManager.setIntensity(sunIntensity, sunInstance);
                        if (fillInstance != 0) {
                            lightManager.setColor(fillInstance, 1.0f, 1.0f, 1.0f);
                            lightManager.setIntensity(fillIntensity, fillInstance);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 22:
                // Attaches the TextureView held in argument to the renderer and starts its frame
                // loop if needed.
                attachSurface();
                return;
            case 23:
                Context context = (Context) this.target;
                o0.AudioManagerCallback audioCallback = (o0.AudioManagerCallback) this.argument;
                // The AudioManager is stored in a static field before the callback runs, so it is
                // visible to initialize().
                m0.ElementDefaults.audioManager = (AudioManager) context.getSystemService("audio");
                audioCallback.initialize();
                return;
            case 24:
                o0.StateHolder stateHolder = (o0.StateHolder) this.target;
                // The new state is computed from the current one and stored before any
                // notification is posted, so code on this thread reads the new state at once.
                Object newState = ((s0.StateTransform) this.argument).apply(stateHolder.state);
                stateHolder.state = newState;
                o0.StateChangeNotification notification = new o0.StateChangeNotification(stateHolder, newState, 1);
                o0.HandlerWrapper handler = (o0.HandlerWrapper) stateHolder.handler;
                // The notification is posted only while the handler's looper thread is alive.
                // Otherwise the state still changes, but no notification is posted.
                if (handler.handler.getLooper().getThread().isAlive()) {
                    handler.post(notification);
                }
                return;
            case 25:
                // Registers for connectivity broadcasts with the observer in target and the
                // context in argument.
                registerNetworkReceiver();
                return;
            case 26:
                // Here target is the receiver and argument the context whose connectivity service
                // is read.
                reportNetworkType();
                return;
            case 27:
                // Here target is the wake-lock manager and argument the shared flag that decides
                // whether work is started.
                acquireWakeLockAsync();
                return;
            case 28:
                // Here target is the holder of the wake lock and argument the shared flag.
                releaseWakeLock();
                return;
            default:
                // Any taskId outside 0 to 28 treats target as a pair whose second element holds
                // the sink that receives argument.
                z8.TaggedPair holder = (z8.TaggedPair) this.target;
                ((o1.SinkHolder) holder.second).sink.accept((MediaValue) this.argument);
                return;
        }
    }

    /**
     * Binds the renderer's surface holder to the TextureView, creating the holder on first use,
     * and posts a Choreographer frame callback once. Calling it again with the same view changes
     * nothing.
     */
    private final void attachSurface() {
        ModelRenderer modelRenderer = (ModelRenderer) this.target;
        TextureView textureView = (TextureView) this.argument;
        // The holder is created on first use with a render callback that points back at this
        // renderer. The detach step below uses that callback to reach the engine and swap chain.
        if (modelRenderer.surfaceTexture == null) {
            modelRenderer.surfaceTexture = new display.ClockProvider(21);
            modelRenderer.surfaceTexture.renderCallback = new callbacks.RendererCallback(15, modelRenderer);
        }
        display.ClockProvider surfaceHolder = modelRenderer.surfaceTexture;
        if (surfaceHolder != null) {
            Object currentView = surfaceHolder.nativeWindow;
            // A holder that already shows this same view is left as it is.
            if (currentView == null || currentView != textureView) {
                // Detach the previous view and drop its swap chain before attaching the new one.
                if (currentView != null) {
                    textureview.TextureViewHandler listener = (textureview.TextureViewHandler) surfaceHolder.renderSurface;
                    if (listener != null) {
                        // Removing the old view's surface texture listener stops its callbacks
                        // from reaching the holder after the switch.
                        listener.textureView.setSurfaceTextureListener(null);
                        surfaceHolder.renderSurface = null;
                    }
                    callbacks.RendererCallback detachCallback = (callbacks.RendererCallback) surfaceHolder.renderCallback;
                    if (detachCallback != null) {
                        ModelRenderer owner = (ModelRenderer) detachCallback.target;
                        Engine engine = owner.engine;
                        if (engine != null) {
                            SwapChain swapChain = owner.swapChain;
                            if (swapChain != null) {
                                // The swap chain goes to engine.destroySwapChain before the fields are cleared,
                                // so the old surface is not reused for the new view.
                                engine.destroySwapChain(swapChain);
                            }
                            // Both fields are cleared even when no swap chain existed, so the
                            // renderer keeps no surface from the old view.
                            owner.swapChain = null;
                            owner.surface = null;
                        }
                    }
                }
                surfaceHolder.nativeWindow = textureView;
                // A view that is not opaque lets content behind it show through transparent
                // pixels.
                textureView.setOpaque(false);
                // A new handler is made for the new view and kept as renderSurface, which the
                // detach step above clears on the next switch.
                surfaceHolder.renderSurface = new textureview.TextureViewHandler(surfaceHolder, textureView);
            }
        }
        // The frame callback is created and posted only on the first call.
        // Choreographer.getInstance() returns the instance of the calling thread, which must have
        // a Looper.
        if (modelRenderer.choreographer == null) {
            modelRenderer.choreographer = Choreographer.getInstance();
            frames.RenderLoopCallback frameCallback = new frames.RenderLoopCallback(modelRenderer);
            modelRenderer.frameCallback = frameCallback;
            Choreographer choreographer = modelRenderer.choreographer;
            if (choreographer != null) {
                choreographer.postFrameCallback(frameCallback);
            }
        }
    }

    /**
     * Starts a new named thread that runs task 28, releaseWakeLock, with the holder and the flag,
     * so that work happens off the caller's thread. Nothing starts when the flag is false.
     */
    private final void acquireWakeLockAsync() {
        r6.MultiRoleHolder wakeLockHolder = ((WakeLockManager) this.target).holder;
        AtomicBoolean atomicBoolean = (AtomicBoolean) this.argument;
        wakeLockHolder.getClass();
        // The flag is read here and again inside releaseWakeLock under the holder's lock, so a
        // flag cleared in between stops the release.
        if (atomicBoolean.get()) {
            new Thread(new TaskRunnable(28, wakeLockHolder, atomicBoolean), "ExoPlayer:WakeLockManager").start();
        }
    }

    /**
     * Registers a receiver for connectivity-change broadcasts on the given context, built with the
     * value 2 and the monitor.
     */
    private final void registerNetworkReceiver() {
        o0.NetworkTypeObserver monitor = (o0.NetworkTypeObserver) this.target;
        Context context = (Context) this.argument;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(new aa.NetworkReceiver(2, monitor), intentFilter);
    }

    /**
     * Releases the wake lock stored in the holder if the flag is still set. The holder's lock
     * keeps the check and the release together for other code synchronized on the holder.
     */
    private final void releaseWakeLock() {
        r6.MultiRoleHolder wakeLockHolder = (r6.MultiRoleHolder) this.target;
        AtomicBoolean atomicBoolean = (AtomicBoolean) this.argument;
        synchronized (wakeLockHolder) {
            if (atomicBoolean.get()) {
                PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) wakeLockHolder.value;
                // A holder with no wake lock makes this call do nothing.
                if (wakeLock != null) {
                    wakeLock.release();
                }
            }
        }
    }

    /**
     * Reads the active network from the connectivity service, maps its type and subtype to a
     * network-type code, and passes that code to the observer.
     */
    private final void reportNetworkType() {
        aa.NetworkReceiver receiver = (aa.NetworkReceiver) this.target;
        Context context = (Context) this.argument;
        o0.NetworkTypeObserver monitor = (o0.NetworkTypeObserver) receiver.observer;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        // 0 = unknown, 1 = offline; other values map the connection type and mobile subtype.
        int networkType = 0;
        if (connectivityManager != null) {
            NetworkInfo networkInfo;
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
                // This line is reached only when the query succeeded, so the result is at least 1
                // even when no network is active. A SecurityException keeps 0.
                networkType = 1;
            } catch (SecurityException unused) {
                networkInfo = null;
            }
            // A missing or disconnected network keeps 1 if the query worked.
            if (networkInfo != null && networkInfo.isConnected()) {
                int type = networkInfo.getType();
                if (type == 1) {
                    networkType = 2;
                } else if (type == 6) {
                    networkType = 5;
                } else if (type == 9) {
                    networkType = 7;
                } else if (type != 0 && type != 4 && type != 5) {
                    networkType = 8;
                } else {
                    // Example: type 0 with subtype 13 gives 5, which on API 31 and later goes to
                    // the disambiguation below.
                    switch (networkInfo.getSubtype()) {
                        case 1:
                        case 2:
                            networkType = 3;
                            break;
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 14:
                        case 15:
                        case 17:
                            networkType = 4;
                            break;
                        case 13:
                            networkType = 5;
                            break;
                        case 18:
                            networkType = 2;
                            break;
                        case 20:
                            networkType = 9;
                            break;
                        // Subtypes not listed, such as 0, 16 and 19, give 6.
                        default:
                            networkType = 6;
                            break;
                    }
                }
            }
        }
        // From API 31 a result of 5 goes to NetworkTypeObserverApi31 instead of being reported
        // directly.
        if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
            o0.NetworkTypeObserverApi31.disambiguate4gAnd5gNsa(context, monitor);
        } else {
            monitor.updateNetworkType(networkType);
        }
    }

    /**
     * Stores the three values as given, with no checks. A mismatch with taskId shows up only when
     * run() casts them.
     */
    public TaskRunnable(int taskId, Object target, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes taskId at 10, so run() writes bytes to the writer's output stream.
     */
    public TaskRunnable(e1.RtspMessageWriter writer, byte[] bytes, List list) {
        this.taskId = 10;
        this.target = writer;
        this.argument = bytes;
    }
}
