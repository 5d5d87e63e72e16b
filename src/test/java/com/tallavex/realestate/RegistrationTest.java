/*
 * Tests the registration channel: a one-shot first-launch flag, a registration-completed flag kept
 * in SharedPreferences, and a reset that clears that flag and empties the cache dir. First launch
 * is judged from a marker file in the no-backup dir together with the package's install and update
 * times, which the test rewrites through the shadow package manager.
 */
package com.tallavex.realestate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    private MainActivity a;
    private String ch;

    @Before
    public void setUp() {
        a = Dart.start();
        ch = a.registrationChannel;
    }

    private Object call(String method) {
        return Dart.call(a, ch, method, null);
    }

    /**
     * Rewrites the first-install and last-update times on the package info the activity reads.
     */
    private void installTimes(long first, long last) {
        PackageInfo info = shadowOf(a.getPackageManager()).getInternalMutablePackageInfo(a.getPackageName());
        info.firstInstallTime = first;
        info.lastUpdateTime = last;
    }

    @Test
    public void registrationFlow() {
        // Answers true once, then false, because the first call creates the marker.
        assertEquals(true, call("consumeFirstLaunchAfterInstall"));
        assertEquals(false, call("consumeFirstLaunchAfterInstall"));
        assertEquals(false, call("isRegistrationCompleted"));
        assertEquals(true, call("markRegistrationCompleted"));
        assertEquals(true, call("isRegistrationCompleted"));
        // The flag is stored under "registration_completed" in the "saka_launch_preferences" file.
        assertTrue(a.getSharedPreferences("saka_launch_preferences", 0).getBoolean("registration_completed", false));
        assertEquals(true, call("resetRegistrationCompleted"));
        assertEquals(false, call("isRegistrationCompleted"));
        assertTrue(Dart.send(a, ch, "other", null).notImplemented());
    }

    @Test
    public void firstLaunchMarker() {
        File marker = new File(a.getNoBackupFilesDir(), "saka_install_initialized");
        call("markRegistrationCompleted");
        // The update comes 5000 ms after install; with the marker deleted, the next call counts as
        // a fresh install and clears the completed flag.
        installTimes(1000, 6000);
        assertEquals(true, call("consumeFirstLaunchAfterInstall"));
        assertTrue(marker.exists());
        assertEquals(false, call("isRegistrationCompleted"));
        call("markRegistrationCompleted");
        assertTrue(marker.delete());
        // At 5001 ms the same missing marker is treated as an update: the call answers false,
        // recreates the marker and keeps the flag, so the cut-off lies between these two gaps.
        installTimes(1000, 6001);
        assertEquals(false, call("consumeFirstLaunchAfterInstall"));
        assertTrue(marker.exists());
        assertEquals(true, call("isRegistrationCompleted"));
        // With the marker present, even equal install and update times answer false.
        installTimes(1000, 1000);
        assertEquals(false, call("consumeFirstLaunchAfterInstall"));
    }

    @Test
    public void resetEmptiesOnlyTheCache() throws Exception {
        File cache = a.getCacheDir();
        File deep = new File(cache, "x/y/z.bin");
        assertTrue(deep.getParentFile().mkdirs());
        Files.write(deep.toPath(), new byte[3]);
        Files.write(new File(cache, "top.txt").toPath(), new byte[1]);
        File outside = new File(a.getFilesDir(), "keep/k.txt");
        assertTrue(outside.getParentFile().mkdirs());
        Files.write(outside.toPath(), new byte[1]);
        // The link points into the files dir; the reset removes the link without following it, so
        // the file outside the cache survives.
        Files.createSymbolicLink(new File(cache, "link").toPath(), outside.getParentFile().toPath());
        assertEquals(true, call("resetRegistrationCompleted"));
        assertTrue(cache.isDirectory());
        assertArrayEquals(new String[0], cache.list());
        assertTrue(outside.exists());
    }

    @Test
    public void cacheCleanupFailure() throws Exception {
        // Paths past PATH_MAX make the walk fail before anything is deleted.
        Path cache = a.getCacheDir().toPath(), deep = cache, b = cache.resolve("b"), bDeep = b;
        for (int i = 0; i < 12; i++) {
            deep = deep.resolve("d".repeat(200));
            bDeep = bDeep.resolve("e".repeat(200));
        }
        Files.createDirectories(deep);
        Files.createDirectories(bDeep);
        // Moving b under deep pushes its whole subtree past the limit, so the walk fails; moving
        // it back later makes the same tree deletable.
        Files.move(b, deep.resolve("b"));
        call("markRegistrationCompleted");
        // The cleanup failure is reported as ACCOUNT_CACHE_CLEANUP.
        assertEquals("ACCOUNT_CACHE_CLEANUP", Dart.errorCode(Dart.send(a, ch, "resetRegistrationCompleted", null)));
        // The completed flag is already cleared although cleanup failed, so the flag is reset
        // before the cache is emptied.
        assertEquals(false, call("isRegistrationCompleted"));
        Files.move(deep.resolve("b"), b);
        assertTrue(Files.isDirectory(bDeep));
        // Back at its shallower depth, the deep tree is walked and deleted, and the cache ends up
        // empty.
        assertEquals(true, call("resetRegistrationCompleted"));
        assertArrayEquals(new String[0], cache.toFile().list());
    }
}
