/*
 * Starts MainActivity, sets ANDROID_ID through the Robolectric settings, calls getDeviceId and
 * isRegistrationCompleted through the engine, and prints each reply or error without asserting
 * anything.
 */
package com.tallavex.realestate;

import android.provider.Settings;
import base.FlutterEngine;
import channels.BinaryMethodCodec;
import channels.FlutterException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** README's start: starts MainActivity, plays Flutter on two app channels and prints the replies. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    /**
     * Turns a FlutterException thrown by result() into printed text, so a failing first call does
     * not stop the second one.
     */
    private static void call(FlutterEngine engine, String channel, String method) {
        Object answer;
        try {
            answer = engine.invoke(channel, BinaryMethodCodec.INSTANCE, method, null).result();
        } catch (FlutterException e) {
            answer = "error " + e.code + ": " + e.getMessage();
        }
        System.out.println(channel + " " + method + " -> " + answer);
    }

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Set after setup and before getDeviceId is invoked.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b9c0d41e7a3b8");
        call(activity.flutterEngine, activity.deviceIdentityChannel, "getDeviceId");
        call(activity.flutterEngine, activity.registrationChannel, "isRegistrationCompleted");
    }
}
