/*
 * Copies the audio behind a shared content Uri into a new file under the cache's shared_audio
 * folder and publishes a description of it. run resolves a display name and streams the content in
 * 8 KiB chunks, up to 50 MiB. It then builds a map of path, name, MIME type and a phone number
 * taken from the name, subject and message. The map is stored in activity.lock, where
 * consumeInitialSharedAudio takes it, and is also posted to the UI thread. On any failure the
 * partial file is deleted and nothing is published.
 */
package app.bridge;

import android.net.Uri;

import com.tallavex.realestate.MainActivity;

import dispatch.DispatchRunnable;
import collections.MapUtils;
import lang.KeyValue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

public final class SharedAudioCopier implements Runnable {
    public final MainActivity activity;
    public final String message;
    public final String mimeType;
    public final String subject;
    public final Uri uri;

    public SharedAudioCopier(MainActivity activity, Uri uri, String mimeType, String subject, String message) {
        this.activity = activity;
        this.uri = uri;
        this.mimeType = mimeType;
        this.subject = subject;
        this.message = message;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        Uri uri = this.uri;
        String mimeType = this.mimeType;
        String subject = this.subject;
        String message = this.message;
        int requestCode = MainActivity.INITIAL_VALUE;
        String nameStr = activity.resolveDisplayName(uri);
        if (nameStr == null) {
            // Fallback file name used when the Uri yields no display name.
            nameStr = "paylasilan-ses.m4a";
        }
        String sanitizedName = Pattern.compile("").matcher(nameStr).replaceAll("_");
        sanitizedName.getClass();
        Map resultPayload = null;
        File sharedDir = new File(activity.getCacheDir(), "shared_audio");
        sharedDir.mkdirs();
        // The random UUID prefix stops two shares with the same name from overwriting each other.
        // It also keeps the file a direct child of shared_audio, which discardSharedAudio
        // requires.
        File destFile = new File(sharedDir, UUID.randomUUID() + "-" + sanitizedName);
        try {
            InputStream inputStream = activity.getContentResolver().openInputStream(uri);
            // A null stream means there is nothing to read, so no file is copied and nothing is
            // published.
            if (inputStream != null) {
                try {
                    FileOutputStream outputStream = new FileOutputStream(destFile);
                    try {
                        byte[] buffer = new byte[8192];
                        long totalRead = 0;
                        int bytesRead;
                        while ((bytesRead = inputStream.read(buffer)) >= 0) {
                            totalRead += bytesRead;
                            // The running total is checked before each write, so at most
                            // 52,428,800 bytes are ever written. A chunk that brings the total to
                            // 52,428,801 throws before it is written.
                            if (totalRead > 50 * 1024 * 1024) {
                                throw new IllegalArgumentException("");
                            }
                            outputStream.write(buffer, 0, bytesRead);
                        }
                    } catch (Throwable outputThrowable) {
                        // Closes the output with the first failure attached, then rethrows it to
                        // the outer handler.
                        try { throw outputThrowable; } catch (Throwable rethrown) { streams.ThrowableUtils.closeFinally(outputStream, outputThrowable); throw rethrown; }
                    }
                    outputStream.close();
                } catch (Throwable inputThrowable) {
                    try { throw inputThrowable; } catch (Throwable rethrown) { streams.ThrowableUtils.closeFinally(inputStream, inputThrowable); throw rethrown; }
                }
                inputStream.close();

                KeyValue[] pairs = new KeyValue[4];
                String absolutePath = destFile.getAbsolutePath();
                pairs[0] = new KeyValue("path", absolutePath);
                pairs[1] = new KeyValue("name", nameStr);
                pairs[2] = new KeyValue("mimeType", mimeType);
                // The phone number suggestion is searched for in the name, subject and message
                // joined by spaces.
                String extracted = MainActivity.extractPhoneNumber(nameStr + " " + subject + " " + message);
                pairs[3] = new KeyValue("suggestedPhone", extracted);
                resultPayload = MapUtils.mapOf(pairs);
            }
        } catch (Exception unused) {
            // Removes the partial or oversized file. resultPayload stays null, so the publishing
            // step below is skipped.
            destFile.delete();
        }
        if (resultPayload != null) {
            // The payload is stored before the UI task is queued, so it can already be consumed by
            // the time that task runs.
            activity.lock = resultPayload;
            activity.runOnUiThread(new DispatchRunnable(19, activity, resultPayload));
        }
    }
}
