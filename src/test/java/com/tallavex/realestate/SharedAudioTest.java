/*
 * Checks how MainActivity takes in audio shared from other apps, under Robolectric. The Audio
 * provider reports a display name and a type, and the resolver's shadow serves the stream. Intents
 * arrive either at launch or through onNewIntent, and each test reads back the method calls pushed
 * to Flutter on sharedAudioChannel. Copying happens on backgroundExecutor, so every share is
 * followed by flush before results are looked at. Audio's static fields are shared by the provider
 * and the tests and are reset in setUp. The tests also cover the cache-folder copy and its size
 * bound, the payload that can be consumed only once, path checks on discard, and phone-number
 * extraction.
 */
package com.tallavex.realestate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import channels.BinaryMethodCodec;
import channels.MethodCall;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedAudioTest {
    /** Serves content://audio.test/...: a display name and a type (the stream is registered with the resolver's shadow). */
    public static class Audio extends ContentProvider {
        /**
         * Static so a test can change what the provider reports between shares without reaching
         * the provider instance that Robolectric created.
         */
        static String name, type;

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the projection, selection and uri and always returns one row with a single
         * _display_name column, so every query under the authority reports the same name.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_display_name"});
            c.addRow(new Object[]{name});
            return c;
        }
        /**
         * Null unless a test sets it, so by default the activity gets no type from the resolver
         * and must infer it another way.
         */
        @Override public String getType(Uri u) { return type; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * The one uri that both the provider and the resolver shadow answer for; reading it yields the
     * four bytes 1, 2, 3, 4.
     */
    private static final Uri CONTENT = Uri.parse("content://audio.test/items/7");
    private MainActivity a;
    private File dir;

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(Audio.class, "audio.test");
        // The supplier makes a new stream on each call, so repeated shares of CONTENT within one
        // test each copy all four bytes.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(CONTENT, () -> new ByteArrayInputStream(new byte[]{1, 2, 3, 4}));
        Audio.name = "kayit.m4a";
        Audio.type = null;
    }

    /**
     * Puts the uri in EXTRA_STREAM; a null type leaves the intent untyped, which makes the
     * activity find the MIME type from the resolver or the name.
     */
    private static Intent send(Uri uri, String type) {
        Intent i = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uri);
        return type == null ? i : i.setType(type);
    }

    private void flush() throws Exception {
        // Waits on an empty task queued after the share's work, then idles the main looper so
        // anything that work posted back, such as the Flutter push, has run before the asserts.
        a.backgroundExecutor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<MethodCall> pushed() {
        // Decodes, with BinaryMethodCodec, every call the activity has sent on sharedAudioChannel;
        // the list only grows, so callers index from a size they saved earlier.
        return a.flutterEngine.callsOn(a.sharedAudioChannel, BinaryMethodCodec.INSTANCE);
    }

    /** Shares uri through onNewIntent; the pushed MIME type, or null when nothing was pushed. */
    private String share(Uri uri, String type) throws Exception {
        // Counting first lets the helper pick out the call made by this share alone: with before =
        // 2 and one new call, calls.get(2) is that call.
        int before = pushed().size();
        a.onNewIntent(send(uri, type));
        flush();
        List<MethodCall> calls = pushed();
        // Null means the share pushed nothing, which the tests read as a rejected share.
        return calls.size() == before ? null : (String) ((Map<?, ?>) calls.get(before).arguments).get("mimeType");
    }

    private void start() {
        // A running activity with no shared intent; dir is the cache folder where accepted copies
        // are expected.
        a = Dart.start();
        dir = new File(a.getCacheDir(), "shared_audio");
    }

    private Object discard(Object path) {
        Map<String, Object> args = new HashMap<>();
        args.put("path", path);
        // The path is passed through unchanged, including null or blank, so tests can probe the
        // channel's input checks; the reply is a Boolean.
        return Dart.call(a, a.sharedAudioChannel, "discardSharedAudio", args);
    }

    @Test
    public void sharedAtLaunch() throws Exception {
        // The phone number sits in EXTRA_TEXT after other words, and only the number itself is
        // expected back as suggestedPhone.
        Intent i = send(CONTENT, "audio/mp4").putExtra(Intent.EXTRA_TEXT, "Ara: +90 532 123 45 67");
        a = Robolectric.buildActivity(MainActivity.class, i).setup().get();
        flush();
        // Expects the activity to clear the action of the launch intent once it has handled the
        // share.
        assertNull(i.getAction());
        MethodCall call = pushed().get(0);
        assertEquals("onSharedAudio", call.method);
        Map<?, ?> payload = (Map<?, ?>) call.arguments;
        assertEquals("kayit.m4a", payload.get("name"));
        assertEquals("audio/mp4", payload.get("mimeType"));
        assertEquals("+90 532 123 45 67", payload.get("suggestedPhone"));
        File copy = new File((String) payload.get("path"));
        // Canonical files are compared so a relative or linked cache path does not fail the parent
        // check.
        assertEquals(new File(a.getCacheDir(), "shared_audio").getCanonicalFile(), copy.getParentFile().getCanonicalFile());
        assertArrayEquals(new byte[]{1, 2, 3, 4}, Files.readAllBytes(copy.toPath()));
        // The launch payload is handed out once; the second consume gives null.
        assertEquals(payload, Dart.call(a, a.sharedAudioChannel, "consumeInitialSharedAudio", null));
        assertNull(Dart.call(a, a.sharedAudioChannel, "consumeInitialSharedAudio", null));
        assertEquals(true, discard(copy.getPath()));
        assertFalse(copy.exists());
    }

    @Test
    public void sharedWhileRunning() throws Exception {
        start();
        // A file uri with no intent type, so the MIME type must come from the upper-case AMR
        // extension, giving audio/amr.
        File f = new File(a.getFilesDir(), "Voice.AMR");
        Files.write(f.toPath(), new byte[]{9});
        // EXTRA_SUBJECT is searched for a phone number as well as EXTRA_TEXT.
        Intent i = send(Uri.fromFile(f), null).putExtra(Intent.EXTRA_SUBJECT, "05321234567");
        a.onNewIntent(i);
        flush();
        Map<?, ?> payload = (Map<?, ?>) pushed().get(0).arguments;
        assertEquals("audio/amr", payload.get("mimeType"));
        assertEquals("Voice.AMR", payload.get("name"));
        assertEquals("05321234567", payload.get("suggestedPhone"));
        // onNewIntent is expected to make the new intent the activity's current intent.
        assertSame(i, a.getIntent());
        // A share received while running is also what consumeInitialSharedAudio returns.
        assertEquals(payload, Dart.call(a, a.sharedAudioChannel, "consumeInitialSharedAudio", null));
    }

    @Test
    public void mimeAndExtensionFallback() throws Exception {
        start();
        // An audio intent type is trimmed and lower-cased: " Audio/OGG " becomes audio/ogg.
        assertEquals("audio/ogg", share(CONTENT, " Audio/OGG "));
        Audio.type = "audio/wav";
        // With no intent type, the provider's type audio/wav is used.
        assertEquals("audio/wav", share(CONTENT, null));
        Audio.name = "v.AWB";
        // For a generic type, the .AWB extension decides, and it wins even over application/amr.
        assertEquals("audio/amr-wb", share(CONTENT, "application/octet-stream"));
        assertEquals("audio/amr-wb", share(CONTENT, "application/amr"));
        Audio.name = "v.bin";
        // With no usable extension, application/amr and application/vnd.amr both map to audio/amr,
        // but application/octet-stream gives nothing.
        assertEquals("audio/amr", share(CONTENT, "application/amr"));
        assertEquals("audio/amr", share(CONTENT, "application/vnd.amr"));
        assertNull(share(CONTENT, "application/octet-stream"));
        Audio.name = "amr";
        // A bare name without a dot gives no extension, and non-audio types are refused, so
        // neither share pushes a call.
        assertNull(share(CONTENT, "image/png"));
        Audio.name = "notes.txt";
        assertNull(share(CONTENT, "text/plain"));
        // ACTION_VIEW and an ACTION_SEND with no stream are both ignored.
        a.onNewIntent(new Intent(Intent.ACTION_VIEW, CONTENT).setType("audio/mp4"));
        a.onNewIntent(new Intent(Intent.ACTION_SEND).setType("audio/mp4"));
        flush();
        // Six shares above were accepted; each pushed one call and left one copy, while the
        // rejected ones left no file in dir.
        assertEquals(6, pushed().size());
        assertEquals(6, dir.list().length);
    }

    @Test
    public void copyBoundAndFailures() throws Exception {
        start();
        File big = new File(a.getFilesDir(), "big.m4a");
        try (RandomAccessFile r = new RandomAccessFile(big, "rw")) {
            // 50L << 20 is 52,428,800 bytes; setLength makes the file that long without writing
            // data, placing it exactly at the bound under test.
            r.setLength(50L << 20);
        }
        // At exactly that size the share is accepted and the copy keeps every byte.
        assertEquals("audio/mp4", share(Uri.fromFile(big), "audio/mp4"));
        File copy = new File((String) ((Map<?, ?>) pushed().get(0).arguments).get("path"));
        assertEquals(50L << 20, copy.length());
        // Removing the accepted copy means the later count of zero only reflects the failed
        // shares.
        assertTrue(copy.delete());
        try (RandomAccessFile r = new RandomAccessFile(big, "rw")) {
            // One byte over the bound must be refused without pushing a call.
            r.setLength((50L << 20) + 1);
        }
        assertNull(share(Uri.fromFile(big), "audio/mp4"));
        assertNull(share(Uri.fromFile(new File(a.getFilesDir(), "missing.m4a")), "audio/mp4"));
        // Neither the oversized nor the missing source may leave a partial copy in dir.
        assertEquals(0, dir.list().length);
        // The payload stays consumable even though its file was deleted by hand.
        assertEquals(pushed().get(0).arguments, Dart.call(a, a.sharedAudioChannel, "consumeInitialSharedAudio", null));
    }

    @Test
    public void discardOnlyInsideTheFolder() throws Exception {
        start();
        // Files are placed in dir, in a subfolder of dir and directly in the cache folder outside
        // dir, to test which paths discard will delete.
        File sub = new File(dir, "sub/y.m4a");
        assertTrue(sub.getParentFile().mkdirs());
        File in = new File(dir, "x.m4a"), out = new File(a.getCacheDir(), "x.m4a");
        for (File f : Arrays.asList(sub, in, out)) {
            Files.write(f.toPath(), new byte[1]);
        }
        // A path outside dir, one leaving dir through .., a nested file, a blank string and null
        // all answer false.
        assertEquals(false, discard(out.getPath()));
        assertEquals(false, discard(dir.getPath() + "/../x.m4a"));
        assertEquals(false, discard(sub.getPath()));
        assertEquals(false, discard(" "));
        assertEquals(false, discard(null));
        // The refused discards must not have deleted anything.
        assertTrue(out.exists() && sub.exists());
        // dir/sub/../x.m4a resolves to a file directly in dir, so it is accepted and deleted.
        assertEquals(true, discard(dir.getPath() + "/sub/../x.m4a"));
        assertFalse(in.exists());
        // A second discard of the now-missing file still answers true, so repeating a discard is
        // not an error.
        assertEquals(true, discard(in.getPath()));
        // Methods the channel does not handle answer notImplemented.
        assertTrue(Dart.send(a, a.sharedAudioChannel, "share", null).notImplemented());
    }

    @Test
    public void extractPhoneNumber() throws Exception {
        // Each row is an input text and the expected number, where null means none is found. The
        // rows bound the digit count, so 15 digits after a plus pass and 16 fail, while 12 digits
        // without a plus and the nine-digit +49 number give null.
        String[][] cases = {
            {"a 0090 (532) 123-45-67 b", "0090 (532) 123-45-67"},
            {"+44 20 7946 0958 veya 05321234567", "05321234567"},
            {"5321234567", "5321234567"},
            {"053212345678", null},
            {"x +44 20 7946 0958", "+44 20 7946 0958"},
            {"+12 3456 7890", "+12 3456 7890"},
            {"+123456789012345", "+123456789012345"},
            {"+1234567890123456", null},
            {"+49 301 2345", null},
            {"+49 3012 345 ve +44 20 7946 0958", null},
        };
        for (String[] c : cases) {
            // The input is the assertion message, so a failing row names itself.
            assertEquals(c[0], c[1], MainActivity.extractPhoneNumber(c[0]));
        }
    }
}
