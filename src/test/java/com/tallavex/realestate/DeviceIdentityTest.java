package com.tallavex.realestate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.provider.Settings;
import channels.BinaryMethodCodec;
import channels.FlutterException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdentityTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private Object getDeviceId() {
        return activity.flutterEngine.invoke(activity.deviceIdentityChannel, BinaryMethodCodec.INSTANCE, "getDeviceId", null).result();
    }

    @Test
    public void getDeviceIdAnswersTheAndroidId() {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b9c0d41e7a3b8");
        assertEquals("5f2b9c0d41e7a3b8", getDeviceId());
    }

    @Test
    public void blankAndroidIdIsAnError() {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, " ");
        assertEquals("DEVICE_ID_UNAVAILABLE", assertThrows(FlutterException.class, this::getDeviceId).code);
    }
}
