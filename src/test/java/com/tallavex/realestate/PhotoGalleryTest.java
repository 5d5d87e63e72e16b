/*
 * Tests the photo gallery channel: sharing cached images to the WA or IG package or through the
 * chooser, saving an image to MediaStore, and checking for the direct-share package. The channel
 * does its file work on a queue, so send waits on that executor and then idles the main looper to
 * run the reply it posted; results are read only after both steps. Test images are tiny PNGs
 * written with ImageIO into a folder in the cache dir, and shared copies land under photo_shares,
 * exposed through a FileProvider. Target apps are simulated by registering exported activities and
 * intent filters on the shadow package manager.
 */
package com.tallavex.realestate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import base.FlutterEngine;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhotoGalleryTest.FileBitmapFactory.class)
public class PhotoGalleryTest {
    /** Legacy graphics: decodeFile gives no outMimeType, so it is read as Robolectric's decodeStream reads it. */
    @Implements(BitmapFactory.class)
    public static class FileBitmapFactory extends ShadowBitmapFactory {
        @Implementation
        protected static Bitmap decodeFile(String path, BitmapFactory.Options o) {
            try (InputStream in = new FileInputStream(path)) {
                return decodeStream(in, null, o);
            } catch (IOException e) {
                // A missing or unreadable file decodes to null instead of throwing, so bad paths
                // show up as decode failures in the channel.
                return null;
            }
        }
    }

    /**
     * Every call in this class goes to this channel name.
     */
    private static final String CH = "com.tallavex.realestate/photo_gallery";
    private static final String WA = "com.whatsapp";
    private static final String IG = "com.instagram.android";
    private MainActivity a;
    private ShadowActivity sa;
    private File dir;

    @Before
    public void setUp() {
        // FileProvider caches its roots statically; each test has a new cache dir.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        a = Dart.start();
        sa = shadowOf(a);
        // Test images are written here; saveImageChecksTheCachedImage shows that saveImage accepts
        // only files in this folder.
        dir = new File(a.getCacheDir(), "saka_photo_download_1");
    }

    private static String png(File folder, String name) throws IOException {
        folder.mkdirs();
        File f = new File(folder, name);
        // A real 3×2 RGB PNG, so decoding it through the shadow yields an image/png type.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", f);
        return f.getPath();
    }

    /**
     * Keys and values alternate, so an odd number of arguments throws on the missing last value;
     * values may be null.
     */
    private static Map<String, Object> args(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Sends the call, then runs the gallery queue and the replies it posted. */
    private FlutterEngine.Reply send(String method, Map<String, Object> args) throws Exception {
        FlutterEngine.Reply r = Dart.send(a, CH, method, args);
        ((ExecutorService) a.inAppUpdateFlow.queue).submit(() -> { }).get();
        // The reply is posted to the main thread, so the looper must be idled before the result
        // can be read.
        shadowOf(Looper.getMainLooper()).idle();
        return r;
    }

    private String error(String method, Map<String, Object> args) throws Exception {
        return Dart.errorCode(send(method, args));
    }

    private void install(String pkg, String cls, IntentFilter filter) {
        ShadowPackageManager pm = shadowOf(a.getPackageManager());
        ComponentName c = new ComponentName(pkg, cls);
        // The activity is marked exported so other packages can resolve and start it.
        pm.addActivityIfNotPresent(c).exported = true;
        pm.addIntentFilterForActivity(c, filter);
    }

    /**
     * The package name is a parameter so tests can install either the standard package or the
     * "com.whatsapp.w4b" variant; both get only a launcher entry.
     */
    private void installWhatsApp(String pkg) {
        IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
        f.addCategory(Intent.CATEGORY_LAUNCHER);
        install(pkg, pkg + ".Main", f);
    }

    private void installInstagram() throws Exception {
        // The story handler accepts ACTION_SEND with any image type, which is what the story share
        // resolves against.
        IntentFilter f = new IntentFilter(Intent.ACTION_SEND);
        f.addCategory(Intent.CATEGORY_DEFAULT);
        f.addDataType("image/*");
        install(IG, "com.instagram.share.handleractivity.StoryShareHandlerActivity", f);
    }

    private File[] shares() {
        File[] f = new File(a.getCacheDir(), "photo_shares").listFiles();
        // listFiles returns null while the folder does not exist yet, and that case counts as no
        // shares.
        return f == null ? new File[0] : f;
    }

    @Test
    public void sharesToWhatsAppThroughFileProvider() throws Exception {
        File old = new File(a.getCacheDir(), "photo_shares/old");
        old.mkdirs();
        // The old folder is backdated by 86,400,001 ms, one millisecond past a full day;
        // afterwards only the new share folder remains, so folders older than that are removed.
        old.setLastModified(System.currentTimeMillis() - 86_400_001L);
        installWhatsApp(WA);
        List<String> paths = Arrays.asList(png(dir, "a.png"), png(dir, "b.png"));
        // A phone number together with a message makes this a direct share to the WA package,
        // answered with true.
        assertEquals(true, send("shareImages", args("paths", paths, "phone", "905321234567", "message", "Merhaba")).result());
        Intent i = sa.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, i.getAction());
        assertEquals(WA, i.getPackage());
        // The recipient travels as the jid extra, built from the phone argument.
        assertEquals("905321234567@s.whatsapp.net", i.getStringExtra("jid"));
        assertEquals("Merhaba", i.getStringExtra(Intent.EXTRA_TEXT));
        // The read-grant flag plus a ClipData item for each URI lets the target read both content
        // URIs.
        assertTrue((i.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        ArrayList<Uri> uris = i.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        assertEquals(2, i.getClipData().getItemCount());
        // The URIs use the app's ".photo_share" FileProvider authority.
        assertEquals(a.getPackageName() + ".photo_share", uris.get(1).getAuthority());
        // Copies are renamed by their 1-based position in the list and keep their extension, so
        // the second image ends in "-2.png".
        assertEquals("ACME-2.png", uris.get(1).getLastPathSegment());
        File[] kept = shares();
        assertEquals(1, kept.length);
        // The shared copy is byte-for-byte the same as the source, so images are copied and not
        // re-encoded.
        assertArrayEquals(Files.readAllBytes(new File(paths.get(1)).toPath()), Files.readAllBytes(new File(kept[0], "ACME-2.png").toPath()));
    }

    @Test
    public void sharesAStoryToInstagram() throws Exception {
        Map<String, Object> story = args("paths", List.of(png(dir, "a.png")), "instagramMode", "story");
        // Story mode with no IG handler installed fails with SHARE_UNAVAILABLE and leaves no
        // copies behind.
        assertEquals("SHARE_UNAVAILABLE", error("shareImages", story));
        assertEquals(0, shares().length);
        installInstagram();
        assertEquals(true, send("shareImages", story).result());
        Intent i = sa.getNextStartedActivity();
        assertEquals(new ComponentName(IG, "com.instagram.share.handleractivity.StoryShareHandlerActivity"), i.getComponent());
        assertEquals(Intent.ACTION_SEND, i.getAction());
        // The MIME type comes from the decoded image.
        assertEquals("image/png", i.getType());
        assertEquals("ACME-1.png", ((Uri) i.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
        // "share" mode opens the system chooser instead of targeting the story handler.
        story.put("instagramMode", "share");
        send("shareImages", story);
        assertEquals(Intent.ACTION_CHOOSER, sa.getNextStartedActivity().getAction());
    }

    @Test
    public void shareValidation() throws Exception {
        String p = png(dir, "a.png");
        // Mode checks all fail as INVALID_IMAGE: an unknown mode, feed with more than one image,
        // and feed together with a phone number.
        assertEquals("INVALID_IMAGE", error("shareImages", args("paths", List.of(p), "instagramMode", "reel")));
        assertEquals("INVALID_IMAGE", error("shareImages", args("paths", List.of(p, p), "instagramMode", "feed")));
        assertEquals("INVALID_IMAGE", error("shareImages", args("paths", List.of(p), "instagramMode", "feed", "phone", "905321234567")));
        // A phone number while no WA package is installed is rejected as INVALID_RECIPIENT.
        assertEquals("INVALID_RECIPIENT", error("shareImages", args("paths", List.of(p), "phone", "905321234567")));
        installWhatsApp("com.whatsapp.w4b");
        // With the w4b variant installed, a differently formed number is still rejected as
        // INVALID_RECIPIENT before the empty path list is looked at; with a valid number, the same
        // empty list gives INVALID_IMAGE.
        assertEquals("INVALID_RECIPIENT", error("shareImages", args("paths", List.of(), "phone", "0905321234")));
        assertEquals("INVALID_IMAGE", error("shareImages", args("paths", List.of(), "phone", "905321234567")));
        assertEquals("INVALID_IMAGE", error("shareImages", args()));
        // One missing file among valid ones fails the whole share with SHARE_FAILED; no copies
        // remain and nothing is launched.
        assertEquals("SHARE_FAILED", error("shareImages", args("paths", List.of(p, a.getCacheDir() + "/x.png"))));
        assertEquals(0, shares().length);
        assertNull(sa.getNextStartedActivity());
    }

    @Test
    public void saveImageWritesAMediaStoreRow() throws Exception {
        String p = png(dir, "a.png");
        ShadowContentResolver resolver = shadowOf(a.getApplicationContext().getContentResolver());
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The shadow resolver hands this stream to the channel when it opens the row URI with id
        // 1, which the test expects the insert to return.
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), written);
        assertEquals(true, send("saveImage", args("path", p)).result());
        ContentValues row = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
        assertEquals("image/png", row.getAsString("mime_type"));
        assertEquals("Pictures/EXAMPLE", row.getAsString("relative_path"));
        // The display name is a fixed prefix, a 36-character hex-and-dash id and the source
        // extension.
        assertTrue(row.getAsString("_display_name").matches("EXAMPLE-[0-9a-f-]{36}\\.png"));
        assertArrayEquals(Files.readAllBytes(new File(p).toPath()), written.toByteArray());
        // After the bytes are written, the row is updated with is_pending set to 0.
        assertEquals(0, (int) resolver.getUpdateStatements().get(0).getContentValues().getAsInteger("is_pending"));
    }

    @Test
    public void saveImageChecksTheCachedImage() throws Exception {
        File empty = new File(dir, "empty.png");
        File text = new File(dir, "text.png");
        dir.mkdirs();
        empty.createNewFile();
        Files.write(text.toPath(), "not an image".getBytes());
        File outside = new File(a.getFilesDir(), dir.getName());
        // Refused paths: a same-named folder under the files dir, a "../" path that resolves into
        // that folder from the cache folder, another cache subfolder, an empty file, and a file
        // that is not an image. The "../" case shows the path is checked after it is resolved.
        String[] bad = {png(outside, "o.png"), dir + "/../../" + a.getFilesDir().getName() + "/" + dir.getName() + "/o.png",
            png(new File(a.getCacheDir(), "other"), "a.png"), empty.getPath(), text.getPath()};
        for (String p : bad) {
            assertEquals(p, "SAVE_FAILED", error("saveImage", args("path", p)));
        }
        // A call with no path is INVALID_IMAGE, not SAVE_FAILED, and no MediaStore row is inserted
        // for any of these calls.
        assertEquals("INVALID_IMAGE", error("saveImage", args()));
        assertTrue(shadowOf(a.getApplicationContext().getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void whatsAppSupportAndPermission() throws Exception {
        // The support check errors with WHATSAPP_MISSING until a package is installed, and the w4b
        // variant alone is enough to make it true.
        assertEquals("WHATSAPP_MISSING", error("supportsDirectWhatsApp", null));
        installWhatsApp("com.whatsapp.w4b");
        assertEquals(true, send("supportsDirectWhatsApp", null).result());
        // requestPermission answers true with no further step.
        assertEquals(true, send("requestPermission", null).result());
        assertTrue(send("deleteImage", null).notImplemented());
    }
}
