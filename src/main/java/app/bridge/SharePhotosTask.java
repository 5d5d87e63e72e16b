/*
 * Prepares cached images for a share intent and hands the intent to ShareAnchorTask on the handler
 * held by the media helper. It first deletes day-old share folders, then copies each validated
 * source into a fresh UUID-named folder in the cache, exposing each copy through the app's
 * FileProvider authority. The intent is a single-image SEND when instagramTarget is non-null and
 * SEND_MULTIPLE otherwise, optionally aimed at targetPackage with phone extras and text. Any
 * exception removes the new folder and posts a SHARE_FAILED reply instead.
 */
package app.bridge;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcelable;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import app.ar.MethodResultHandler;
import app.ar.ShareAnchorTask;
import app.storage.StorageMediaHelper;

import collections.ListUtils;

import files.FileUtils;

import text.StringUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class SharePhotosTask implements Runnable {
    public final Context context;
    public final List paths;
    public final String instagramTarget;
    public final StorageMediaHelper mediaHelper;
    public final String phone;
    public final String targetPackage;
    public final String text;
    public final MethodResultHandler result;

    public SharePhotosTask(Context context, List paths, String instagramTarget, StorageMediaHelper mediaHelper, String phone, String targetPackage, String text, MethodResultHandler result) {
        this.context = context;
        this.paths = paths;
        this.instagramTarget = instagramTarget;
        this.mediaHelper = mediaHelper;
        this.phone = phone;
        this.targetPackage = targetPackage;
        this.text = text;
        this.result = result;
    }

    @Override
    public final void run() {
        Context context = this.context;
        Iterable paths = this.paths;
        StorageMediaHelper mediaHelper = this.mediaHelper;
        // Every reply is posted through this handler, so the result is answered on that handler's
        // thread.
        Handler handler = (Handler) mediaHelper.owner;
        String targetPackage = this.targetPackage;
        String text = this.text;
        MethodResultHandler result = this.result;
        File shareDir = null;
        try {
            File dir = new File(context.getCacheDir(), "photo_shares");
            dir.mkdirs();
            File[] files = dir.listFiles();
            int index = 0;
            if (files != null) {
                // Remove share folders older than one day.
                ArrayList<File> staleDirs = new ArrayList<>();
                for (File file : files) {
                    // Symbolic links are skipped so a linked directory is not deleted through the
                    // link. For example, a folder last modified 25 hours ago is removed, while one
                    // from 23 hours ago is kept.
                    if (file.isDirectory() && !Files.isSymbolicLink(file.toPath())
                            && file.lastModified() < System.currentTimeMillis() - 86400000L) {
                        staleDirs.add(file);
                    }
                }
                // Stale folders are gathered first and deleted afterwards, once the scan of the
                // listing has finished.
                for (File file : staleDirs) {
                    FileUtils.delete(file);
                }
            }
            File newDir = new File(dir, UUID.randomUUID().toString());
            newDir.mkdirs();
            // Set only after the folder is created, so the catch block deletes this task's folder
            // and never the shared parent.
            shareDir = newDir;
            ArrayList<Uri> uris = new ArrayList<>();
            for (Object path : paths) {
                int number = index + 1;
                if (index < 0) {
                    throw new ArithmeticException("Index overflow has happened.");
                }
                File source = mediaHelper.validateCachedImage((String) path);
                // Only the bounds are decoded, which fills outMimeType without loading pixels; an
                // unknown type falls back to the jpg extension.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(source.getPath(), options);
                String extensionFromMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(options.outMimeType);
                if (extensionFromMimeType == null) {
                    extensionFromMimeType = "jpg";
                }
                // Copies are numbered from 1 in path order, so the third path becomes number 3
                // with its detected extension.
                File target = new File(newDir, "ACME-" + number + "." + extensionFromMimeType);
                FileUtils.copy(source, target);
                uris.add(FileProvider.getUriForFile(context, context.getPackageName() + ".photo_share", target));
                index = number;
            }
            String instagramTarget = this.instagramTarget;
            Intent intent = new Intent(instagramTarget != null ? "android.intent.action.SEND" : "android.intent.action.SEND_MULTIPLE");
            intent.setType("image/*");
            // The single-target branch sends only the first URI and changes the type to image/png.
            if (instagramTarget != null) {
                intent.setPackage("com.instagram.android");
                intent.setType("image/png");
                intent.putExtra("android.intent.extra.STREAM", (Parcelable) ListUtils.first(uris));
            }
            String phone = this.phone;
            if (phone != null) {
                // A phone number retargets the intent to targetPackage, replacing any package set
                // above.
                intent.setPackage(targetPackage);
                intent.putExtra("jid", phone + "@s.whatsapp.net");
                intent.putExtra("phone", phone);
            }
            if (!StringUtils.isBlank(text)) {
                intent.putExtra("android.intent.extra.TEXT", text);
            }
            if (instagramTarget == null) {
                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
            }
            // The clip data lists the first URI and then the rest, so it carries every shared file
            // in the same order as the stream extra.
            ClipData clipData = ClipData.newUri(context.getContentResolver(), "Foto\u011fraflar", (Uri) ListUtils.first(uris));
            for (Uri uri : (List<Uri>) ListUtils.rest(uris)) {
                clipData.addItem(new ClipData.Item(uri));
            }
            intent.setClipData(clipData);
            intent.addFlags(1);
            // The new folder is passed along with the intent, so cleanup of it rests with
            // ShareAnchorTask or the next day-old sweep.
            handler.post(new ShareAnchorTask(instagramTarget, mediaHelper, intent, phone, result, newDir));
        } catch (Exception e) {
            if (shareDir != null) {
                FileUtils.delete(shareDir);
            }
            handler.post(new ResultReplyTask(result, 0));
        }
    }
}
