/*
 * Tests getRichHtml on the rich clipboard channel against the shadow clipboard: it returns a
 * clip's HTML when there is any, otherwise converts styled text to HTML, and answers null for an
 * empty clipboard or plain unstyled text.
 */
package com.tallavex.realestate;

import static org.junit.Assert.*;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RichClipboardTest {
    private MainActivity a;
    private ClipboardManager cm;

    @Before
    public void setUp() {
        a = Dart.start();
        cm = a.getSystemService(ClipboardManager.class);
    }

    private Object html() {
        return Dart.call(a, a.richClipboardChannel, "getRichHtml", null);
    }

    private static SpannableString bold(String s) {
        SpannableString text = new SpannableString(s);
        // The bold span covers only the first two characters, so the HTML shows exactly where the
        // span ends.
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
        return text;
    }

    @Test
    public void getRichHtmlAnswersTheClipHtml() {
        cm.setPrimaryClip(ClipData.newHtmlText("l", "Hi there", "<b>Hi</b> there"));
        assertEquals("<b>Hi</b> there", html());
    }

    @Test
    public void styledTextOrNull() {
        assertNull(html());
        cm.setPrimaryClip(ClipData.newPlainText("l", "plain"));
        assertNull(html());
        cm.setPrimaryClip(ClipData.newPlainText("l", bold("Hi you")));
        assertEquals("<p dir=\"ltr\"><b>Hi</b> you</p>\n", html());
        // HTML that is only a blank is ignored, and the styled text is converted instead.
        cm.setPrimaryClip(ClipData.newHtmlText("l", bold("Hi me"), " "));
        assertEquals("<p dir=\"ltr\"><b>Hi</b> me</p>\n", html());
        // Other method names get the not-implemented reply.
        assertTrue(Dart.send(a, a.richClipboardChannel, "getHtml", null).notImplemented());
    }
}
