package com.tallavex.realestate;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import base.FlutterEngine;
import channels.BinaryMethodCodec;
import channels.FlutterException;
import channels.MethodCodec;
import org.robolectric.Robolectric;

/** Plays the Dart side in tests: starts MainActivity and calls its channels through the engine stand-in. */
public final class Dart {
    private Dart() {
    }

    public static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Sends a standard-codec method call on the channel, runs what it posted to the main looper, and returns Dart's reply. */
    public static FlutterEngine.Reply send(MainActivity activity, String channel, String method, Object arguments) {
        return send(activity, channel, BinaryMethodCodec.INSTANCE, method, arguments);
    }

    public static FlutterEngine.Reply send(MainActivity activity, String channel, MethodCodec codec, String method, Object arguments) {
        FlutterEngine.Reply reply = activity.flutterEngine.invoke(channel, codec, method, arguments);
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    /** The success value of a call answered at once. */
    public static Object call(MainActivity activity, String channel, String method, Object arguments) {
        return send(activity, channel, method, arguments).result();
    }

    /** The error code of a reply, or null when it succeeded. */
    public static String errorCode(FlutterEngine.Reply reply) {
        try {
            reply.result();
            return null;
        } catch (FlutterException e) {
            return e.code;
        }
    }
}
