/*
 * Helpers that play the Dart side of MainActivity's channels. start builds the activity through
 * its full setup. send invokes a method on the engine and then idles the main looper, so work the
 * handler posted runs before the reply is read. call and errorCode unwrap a reply, and
 * permissionResult answers the permission intent the activity started.
 */
package com.tallavex.realestate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import base.FlutterEngine;
import channels.BinaryMethodCodec;
import channels.FlutterException;
import channels.MethodCodec;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Plays the Dart side in tests: starts MainActivity and calls its channels through the engine stand-in. */
public final class Dart {
    /**
     * Only static helpers, so there are no instances.
     */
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
        // Handlers may answer from posted work; reading the reply before this idle could find it
        // not yet done.
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    /** The success value of a call answered at once. */
    public static Object call(MainActivity activity, String channel, String method, Object arguments) {
        // result throws FlutterException for an error reply, so call passes errors on to the test.
        return send(activity, channel, method, arguments).result();
    }

    /**
     * Answers the activity's pending permission request as the system does (through dispatchActivityResult, which
     * also ends the request, so the activity may ask again); no results = an interrupted request.
     */
    public static void permissionResult(MainActivity activity, int... results) {
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // The permission names are copied from the request, so the result matches what was asked.
        String names = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
        // Null data models an interrupted request.
        Intent data = results.length == 0 ? null : new Intent().putExtra(names, asked.intent.getStringArrayExtra(names))
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The error code of a reply, or null when it succeeded. */
    public static String errorCode(FlutterEngine.Reply reply) {
        try {
            reply.result();
            // Null means success even when the success value is itself null.
            return null;
        } catch (FlutterException e) {
            return e.code;
        }
    }
}
