/*
 * Checks PlatformBridge's clipboard calls against Robolectric's clipboard service. Copying HTML
 * fills both the HTML and the plain text, and copying PNG bytes writes a cache file whose content
 * URI is clipped. Reading HTML gives null for an empty or plain clip, and an error code for an
 * HTML clip with no markup. code runs a call that must throw ClipboardException and returns the
 * exception's code.
 */
package app.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import clipboard.ClipboardException;
import java.io.ByteArrayOutputStream;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
public class ClipboardApiTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final PlatformBridge api = new PlatformBridge(context);
    private final ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

    private static String code(ThrowingCall call) {
        try {
            call.run();
        } catch (ClipboardException e) {
            return e.code;
        }
        // Reached only when the call did not throw; fail throws AssertionError, so the return
        // below just satisfies the compiler.
        fail("no ClipboardException");
        return null;
    }

    /**
     * Needed because Runnable cannot throw the checked ClipboardException.
     */
    private interface ThrowingCall {
        void run() throws ClipboardException;
    }

    @Test
    public void copyHtml() throws Exception {
        api.copyHtmlToClipboard("<b>3 rooms</b>");
        ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
        assertEquals("<b>3 rooms</b>", item.getHtmlText());
        // The plain-text part of the item is the same HTML string, not a stripped version.
        assertEquals("<b>3 rooms</b>", item.getText());
        assertEquals("<b>3 rooms</b>", api.getClipboardHtml());
    }

    @Test
    public void copyImage() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 4 by 3 PNG, so the bytes decode as an image.
        Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        api.copyImageToClipboard(png.toByteArray());
        Uri uri = clipboard.getPrimaryClip().getItemAt(0).getUri();
        assertEquals("com.tallavex.realestate.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/temp_clipboard_image.png"));
        // The clipped URI points at a non-empty file written into the app's cache directory.
        assertTrue(new File(context.getCacheDir(), "temp_clipboard_image.png").length() > 0);
    }

    @Test
    public void getHtmlOfEmptyOrPlainClipboardIsNull() throws Exception {
        // An empty clipboard and a plain-text clip both give null rather than an error.
        assertNull(api.getClipboardHtml());
        clipboard.setPrimaryClip(ClipData.newPlainText("t", "plain"));
        assertNull(api.getClipboardHtml());
    }

    @Test
    public void errorCodes() {
        // Makes undecodable bytes fail to decode instead of yielding a bitmap.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        assertEquals("INVALID_IMAGE", code(() -> api.copyImageToClipboard(new byte[] {1, 2, 3})));
        // Null bytes give the same INVALID_IMAGE code as undecodable ones.
        assertEquals("INVALID_IMAGE", code(() -> api.copyImageToClipboard(null)));
        // The clip declares text/html but its item has no HTML text, which is an error here rather
        // than null.
        ClipData htmlWithoutHtml = new ClipData("h", new String[] {"text/html"}, new ClipData.Item("no markup"));
        clipboard.setPrimaryClip(htmlWithoutHtml);
        assertEquals("HTML_TEXT_NULL", code(api::getClipboardHtml));
    }
}
