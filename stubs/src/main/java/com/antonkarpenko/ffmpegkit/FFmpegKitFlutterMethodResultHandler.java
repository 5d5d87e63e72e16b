// Stand-in for FFmpegKit Flutter's result helper: hands values to Flutter.
package com.antonkarpenko.ffmpegkit;

public final class FFmpegKitFlutterMethodResultHandler {
    private FFmpegKitFlutterMethodResultHandler() {}

    public static void sendEvent(Object event, q9.EventSink sink) {
        sink.success(event);
    }

    public static void sendResult(channels.MethodChannelResult result, Object value) {
        result.onSuccess(value);
    }
}
