/*
 * Checks the getDeviceId channel method against Settings.Secure.ANDROID_ID: a set id is answered
 * unchanged, and a blank one gives the DEVICE_ID_UNAVAILABLE error code.
 */
package com.tallavex.realestate;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdentityTest {
    private final MainActivity activity = Dart.start();

    private void setAndroidId(String id) {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    @Test
    public void getDeviceIdAnswersTheAndroidId() {
        setAndroidId("5f2b9c0d41e7a3b8");
        assertEquals("5f2b9c0d41e7a3b8", Dart.call(activity, activity.deviceIdentityChannel, "getDeviceId", null));
    }

    @Test
    public void blankAndroidIdIsAnError() {
        // A single space counts as blank, not only an empty string.
        setAndroidId(" ");
        assertEquals("DEVICE_ID_UNAVAILABLE", Dart.errorCode(Dart.send(activity, activity.deviceIdentityChannel, "getDeviceId", null)));
    }
}
