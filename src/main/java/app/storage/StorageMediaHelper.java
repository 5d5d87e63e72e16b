/*
 * Holds several unrelated helpers in one class, and the constructor used picks the role: choosing
 * secure-storage cipher algorithms, finishing storage migrations after authentication, restoring a
 * persisted operation queue, building a client object from providers, turning timed layout regions
 * into text and image cues at a given time, and saving or sharing cached photos for a method
 * channel. The five Object fields mean something different in each role, and most methods cast
 * them to the types their role stores. Calling a method on an instance built for another role
 * therefore fails with a ClassCastException. Only the two authentication callbacks read kind, to
 * choose between the two migration paths.
 */
package app.storage;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.biometrics.BiometricPrompt;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import api.ContextBuilder;
import appcore.AppContextHolder;
import app.bridge.Target;
import channels.MethodChannel;
import ciphers.BiometricKeyWrapper;
import ciphers.BlockCipherMode;
import ciphers.KeyWrapAlgorithm;
import ciphers.KeyWrapper;
import ciphers.KeyedStorageCipher;
import ciphers.StorageCipher;
import clock.ClockProvider;
import streams.ThrowableUtils;
import ha.CollectionUtils;
import collections.ListUtils;
import com.tallavex.realestate.MainActivity;
import checks.ActivityGuard;
import config.Clock;
import config.ConfigOption;
import config.ConfigOptions;
import cues.ImageOverlay;
import cues.TextBlock;
import errors.StateErrors;
import events.EventConfig;
import supplier.ValueSupplier;
import layout.LayoutIndex;
import layout.ParagraphStyle;
import layout.SpanMarker;
import legacy.LegacyStorageCipher;
import messaging.BinaryMessenger;
import app.plugin.EventChannelHandler;
import app.plugin.PluginDispatcher;
import prefs.PrefsPair;
import inject.InstanceProvider;
import requirements.Log2;
import results.ResultCallback;
import scheduling.ClientBuilder;
import securestorage.AuthenticationCallback;
import securestorage.SecureStorage;
import securestorage.StorageOptions;
import settings.ConfigSource;
import store.StoreComponent;
import streams.StreamUtils;
import subtitles.LongIndexList;
import tasks.ProgressListener;
import tasks.StorageCipherBiometric;
import util.ArrayUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import javax.crypto.Cipher;

/**
 * The constructors set kind to 7 (algorithms), 6 (queue), 5 (context holder), 8 (photo channel) or
 * 4 (layout), or take it as a parameter. The authentication callbacks treat 2 as the legacy
 * migration and every other value as the biometric migration.
 */
public final class StorageMediaHelper implements ValueSupplier, AuthenticationCallback, LongIndexList
{
    public final int kind;
    /**
     * In the algorithm role, source and cache hold the previously stored key and storage
     * algorithms, and key and queue hold the ones to use now. In the queue role they hold the
     * preferences, the preference key, the separator and the deque. In the layout role cache is
     * the sorted event-time array.
     */
    public final Object source;
    public final Object cache;
    public final Object key;
    public final Object queue;
    public final Object owner;

    /**
     * Reads the stored algorithm names and maps them to enums. It downgrades the requested
     * algorithms when the device SDK is below their minSdk. It saves the chosen names only when no
     * complete pair was stored yet. Enum.valueOf throws IllegalArgumentException for an unknown
     * name, stored or requested.
     */
    public StorageMediaHelper(final PrefsPair prefsPair, final String keyAlgorithm, final String storageAlgorithm, final StorageOptions storageOptions) {
        this.kind = 7;
        final SharedPreferences fallbackPreferences = (SharedPreferences)prefsPair.fallbackPreferences;
        this.owner = storageOptions;
        final SharedPreferences preferences = (SharedPreferences)prefsPair.preferences;
        // Each stored name is looked up in the primary preferences first and only then in the
        // fallback preferences.
        String storedKeyAlgorithm = preferences.getString("FlutterSecureSAlgorithmKey", null);
        if (storedKeyAlgorithm == null) {
            storedKeyAlgorithm = fallbackPreferences.getString("FlutterSecureSAlgorithmKey", null);
        }
        String storedStorageAlgorithm = preferences.getString("FlutterSecureSAlgorithmStorage", null);
        if (storedStorageAlgorithm == null) {
            storedStorageAlgorithm = fallbackPreferences.getString("FlutterSecureSAlgorithmStorage", null);
        }
        BlockCipherMode storageMode = BlockCipherMode.AES_GCM_NoPadding;
        KeyWrapAlgorithm keyMode = KeyWrapAlgorithm.AES_GCM_NoPadding;
        final BlockCipherMode cbcStorage = BlockCipherMode.AES_CBC_PKCS7Padding;
        final KeyWrapAlgorithm rsaKey = KeyWrapAlgorithm.RSA_ECB_PKCS1Padding;
        // If either stored name is missing, the stored pair is treated as RSA_ECB_PKCS1Padding key
        // wrapping plus AES_CBC_PKCS7Padding storage, whatever the other name holds.
        if (storedKeyAlgorithm == null || storedStorageAlgorithm == null) {
            this.source = rsaKey;
            this.cache = cbcStorage;
        }
        else {
            // The biometric marker string maps to the plain AES_GCM_NoPadding constants instead of
            // going to valueOf.
            this.source = "AES_GCM_NoPadding_BIOMETRIC".equals(storedKeyAlgorithm) ? keyMode : KeyWrapAlgorithm.valueOf(storedKeyAlgorithm);
            this.cache = "AES_GCM_NoPadding_BIOMETRIC".equals(storedStorageAlgorithm) ? storageMode : BlockCipherMode.valueOf(storedStorageAlgorithm);
        }
        if (!"AES_GCM_NoPadding_BIOMETRIC".equals(storageAlgorithm)) {
            storageMode = BlockCipherMode.valueOf(storageAlgorithm);
        }
        final int sdkInt = Build.VERSION.SDK_INT;
        // Fall back to the legacy algorithms when the device is too old for the requested ones.
        this.queue = storageMode.minSdk <= sdkInt ? storageMode : cbcStorage;
        if (!"AES_GCM_NoPadding_BIOMETRIC".equals(keyAlgorithm)) {
            keyMode = KeyWrapAlgorithm.valueOf(keyAlgorithm);
        }
        // Example: if keyMode.minSdk is 23 and SDK_INT is 21, key becomes RSA_ECB_PKCS1Padding
        // even though GCM was requested.
        this.key = keyMode.minSdk <= sdkInt ? keyMode : rsaKey;
        // The names written are the current key and queue choices, not the RSA/CBC pair assumed
        // for source and cache. On the next start both names are then found, and source and cache
        // come from what was written. skipAlgorithmSave turns the write off.
        if ((storedKeyAlgorithm == null || storedStorageAlgorithm == null) && !storageOptions.skipAlgorithmSave) {
            final SharedPreferences.Editor editor = preferences.edit();
            this.writeAlgorithmNames(editor);
            editor.apply();
        }
    }

    /**
     * Builds a queue-role instance and refills its deque from the single preference string. The
     * clear and refill happen while the deque's monitor is held.
     */
    public static StorageMediaHelper create(final SharedPreferences preferences, final ScheduledThreadPoolExecutor executor) {
        final StorageMediaHelper storageMediaHelper = new StorageMediaHelper(preferences, executor);
        synchronized ((ArrayDeque)storageMediaHelper.queue) {
            ((ArrayDeque)storageMediaHelper.queue).clear();
            // Restore the persisted queue, stored as one separator-joined string.
            final String stored = ((SharedPreferences)storageMediaHelper.source).getString((String)storageMediaHelper.cache, "");
            // An empty value, or one that lacks the separator, leaves the deque empty. A lone
            // stored item with no comma is therefore not restored.
            if (TextUtils.isEmpty(stored) || !stored.contains((String)storageMediaHelper.key)) {
                return storageMediaHelper;
            }
            // The limit of -1 keeps trailing empty pieces. For example, "a,,b," splits into a,
            // empty, b, empty; the empty pieces are skipped, so the deque becomes a then b.
            final String[] items = stored.split((String)storageMediaHelper.key, -1);
            if (items.length == 0) {
                Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
            }
            for (final String item : items) {
                if (!TextUtils.isEmpty(item)) {
                    ((ArrayDeque)storageMediaHelper.queue).add(item);
                }
            }
        }
        return storageMediaHelper;
    }

    @Override
    public int size() {
        // The count of distinct event times collected by the layout constructor. It is only valid
        // for kind 4, where cache is a long array.
        return ((long[])this.cache).length;
    }

    /**
     * The result argument is not read; the authenticated Cipher was already captured in source
     * when this instance was built. The callback passed on always receives null.
     */
    @Override
    public void onAuthenticationSucceeded(final BiometricPrompt.AuthenticationResult result) {
        switch (this.kind) {
            default: {
                // Biometric path: owner is the SecureStorage, source is the authenticated Cipher,
                // cache is the decrypted entries and key is the preferences they are written back
                // to.
                final StorageCipherBiometric biometricMigrationTask = (StorageCipherBiometric)this.queue;
                final SecureStorage secureStorage = (SecureStorage)this.owner;
                try {
                    Log.d("FlutterSecureStorage", "Step 5/6: Initializing current biometric cipher...");
                    final StorageCipher storageCipher = secureStorage.cipherHelper.buildBiometricCipher(secureStorage.context, (Cipher)this.source);
                    Log.d("FlutterSecureStorage", "Step 6/6: Encrypting all data with current biometric cipher...");
                    SecureStorage.encryptAll((HashMap)this.cache, (SharedPreferences)this.key, storageCipher);
                    // The new cipher is installed only after encryptAll returns, so an exception
                    // leaves the previous storageCipher in place and is reported through
                    // onAuthenticationError.
                    secureStorage.storageCipher = storageCipher;
                    Log.i("FlutterSecureStorage", "Non-biometric→Biometric migration completed! Data now requires biometric authentication.");
                    biometricMigrationTask.onAuthenticationSucceeded(null);
                }
                catch (final Exception ex) {
                    Log.e("FlutterSecureStorage", "Failed to complete migration after authentication", ex);
                    biometricMigrationTask.onAuthenticationError(ex);
                }
                return;
            }
            case 2: {
                // Legacy path: source is the legacy store, cache is the target preferences and key
                // is the PrefsPair handed to finishMigration.
                final ResultCallback resultCallback = (ResultCallback)this.queue;
                final SharedPreferences sharedPreferences = (SharedPreferences)this.cache;
                final LegacyStorageCipher legacyStorageCipher = (LegacyStorageCipher)this.source;
                final SecureStorage secureStorage = (SecureStorage)this.owner;
                try {
                    // Data moves into the new preferences with the current storage cipher first;
                    // only then is preferences switched and the migration marked finished.
                    secureStorage.migrate(legacyStorageCipher, sharedPreferences, secureStorage.storageCipher);
                    secureStorage.preferences = sharedPreferences;
                    Log.i("FlutterSecureStorage", "Migration completed successfully. Now using custom cipher storage.");
                    SecureStorage.finishMigration((PrefsPair)this.key);
                    resultCallback.onAuthenticationSucceeded(null);
                }
                catch (final Exception ex) {
                    Log.e("FlutterSecureStorage", "Migration failed. Falling back to EncryptedSharedPreferences.", ex);
                    // On failure the legacy store becomes the active preferences and the caller
                    // still gets a success callback, so it carries on with the legacy store.
                    secureStorage.preferences = legacyStorageCipher;
                    resultCallback.onAuthenticationSucceeded(null);
                }
                return;
            }
        }
    }

    /**
     * Compares the stored and current key algorithms. They are enum constants, so reference
     * inequality means different algorithms.
     */
    public boolean hasCipherChanged() {
        return this.source != this.key;
    }

    /**
     * Looks up the first event-time index that binarySearchCeil gives for time n. An index at or
     * past the end of the array is reported as -1.
     */
    @Override
    public int findIndex(final long n) {
        final long[] array = (long[])this.cache;
        final int b = ArrayUtils.binarySearchCeil(array, n, false);
        int n2;
        if (b < array.length) {
            n2 = b;
        }
        else {
            n2 = -1;
        }
        return n2;
    }

    /**
     * GCM storage builds a biometric cipher when the wrapper is a BiometricKeyWrapper and a keyed
     * cipher with mode 1 otherwise. Any other block mode needs a non-null implementation and gets
     * mode 0; without one it throws. The Cipher argument is used only in the biometric case.
     */
    public StorageCipher buildStorageCipher(final Context context, final KeyWrapper keyWrapper, final Cipher cipher, final BlockCipherMode blockCipherMode) throws Exception {
        final StorageOptions storageOptions = (StorageOptions)this.owner;
        if (blockCipherMode == BlockCipherMode.AES_GCM_NoPadding) {
            if (keyWrapper instanceof BiometricKeyWrapper) {
                return new StorageCipherBiometric(context, cipher, storageOptions);
            }
            return new KeyedStorageCipher(context, keyWrapper, storageOptions, 1);
        }
        else {
            if (blockCipherMode.implementation != null) {
                return new KeyedStorageCipher(context, keyWrapper, storageOptions, 0);
            }
            throw new Exception("No implementation available for algorithm: " + blockCipherMode.name());
        }
    }

    /**
     * Builds the wrapper for the current key algorithm in key; createBaseKeyWrapper does the same
     * for the stored algorithm in source.
     */
    public KeyWrapper createKeyWrapper(final Context context) throws Exception {
        final StorageOptions storageOptions = (StorageOptions)this.owner;
        return ((KeyWrapAlgorithm)this.key).factory.create(context, storageOptions);
    }

    public StorageCipher buildBiometricCipher(final Context context, final Cipher cipher) throws Exception {
        // Pairs the current key algorithm with the current storage mode; buildMigrationCipher
        // pairs the stored ones (source with cache).
        return this.buildStorageCipher(context, ((KeyWrapAlgorithm)this.key).factory.create(context, (StorageOptions)this.owner), cipher, (BlockCipherMode)this.queue);
    }

    @Override
    public Object get() {
        final Executor executor = (Executor)((InstanceProvider)this.source).get();
        final EventConfig eventConfig = (EventConfig)((InstanceProvider)this.cache).get();
        final ClockProvider clockProvider = (ClockProvider)((ClockProvider)this.key).get();
        final StoreComponent storeComponent = (StoreComponent)((InstanceProvider)this.queue).get();
        final StoreComponent storeComponent2 = (StoreComponent)((InstanceProvider)this.owner).get();
        return new ClientBuilder(executor, eventConfig, clockProvider, storeComponent, storeComponent2);
    }

    @Override
    public long valueAt(final int n) {
        return ((long[])this.cache)[n];
    }

    @Override
    public void onAuthenticationError(final Exception ex) {
        switch (this.kind) {
            default: {
                // Wraps the cause so the biometric task receives a cancellation message that still
                // carries the original exception.
                Log.e("FlutterSecureStorage", "Biometric authentication failed for migration", ex);
                ((StorageCipherBiometric)this.queue).onAuthenticationError(new Exception("Migration cancelled: Biometric authentication failed", ex));
                return;
            }
            case 2: {
                // As on a failed migration, the legacy store stays active and success is reported,
                // so the caller continues instead of failing.
                Log.e("FlutterSecureStorage", "Cipher initialization failed during migration. Using EncryptedSharedPreferences.", ex);
                ((SecureStorage)this.owner).preferences = (LegacyStorageCipher)this.source;
                ((ResultCallback)this.queue).onAuthenticationSucceeded(null);
                return;
            }
        }
    }

    public KeyWrapper createBaseKeyWrapper(final Context context) throws Exception {
        final StorageOptions storageOptions = (StorageOptions)this.owner;
        return ((KeyWrapAlgorithm)this.source).factory.create(context, storageOptions);
    }

    public StorageCipher buildMigrationCipher(final Context context, final Cipher cipher) throws Exception {
        return this.buildStorageCipher(context, ((KeyWrapAlgorithm)this.source).factory.create(context, (StorageOptions)this.owner), cipher, (BlockCipherMode)this.cache);
    }

    /**
     * Reads a boolean from the application's manifest meta-data. A missing package manager,
     * missing meta-data, a missing key or NameNotFoundException all give false. checkNotDeleted
     * runs first, before the context is used.
     */
    public boolean isInstallationIdEnabled() {
        final AppContextHolder appContextHolder = (AppContextHolder)this.cache;
        appContextHolder.checkNotDeleted();
        final Context context = appContextHolder.applicationContext;
        try {
            final PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                if (applicationInfo.metaData != null && applicationInfo.metaData.containsKey("firebase_messaging_installation_id_enabled")) {
                    return applicationInfo.metaData.getBoolean("firebase_messaging_installation_id_enabled");
                }
            }
        }
        catch (final PackageManager.NameNotFoundException ex) {
        }
        return false;
    }

    /**
     * Resolves the activities that can handle the intent and keeps those in the hard-coded
     * package, throwing ActivityNotFoundException when none remain. For the "story" or "feed"
     * share types it launches a single usable handler directly; any other share type, or an
     * ambiguous or failed direct launch, falls back to a chooser. Activities are queried with the
     * application context in cache but started with the activity in source.
     */
    public void shareToInstagram(final Intent intent, final String shareType) {
        final Context activityContext = (Context)this.source;
        final Context context = (Context)this.cache;
        final List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, 65536);
        final ArrayList activities = new ArrayList();
        for (final ResolveInfo resolveInfo : resolveInfos) {
            final ActivityInfo activityInfo = resolveInfo.activityInfo;
            if (activityInfo != null) {
                activities.add(activityInfo);
            }
        }
        final ArrayList instagramActivities = new ArrayList();
        for (final Object o : activities) {
            if (ActivityGuard.areEqual(((ActivityInfo)o).packageName, "com.instagram.android")) {
                instagramActivities.add(o);
            }
        }
        if (instagramActivities.isEmpty()) {
            throw new ActivityNotFoundException("Instagram image sharing unavailable");
        }
        final ArrayList targets = new ArrayList(CollectionUtils.sizeOrDefault(instagramActivities));
        for (final Object o : instagramActivities) {
            final ActivityInfo activityInfo = (ActivityInfo)o;
            final String permission = activityInfo.permission;
            // An empty or absent permission counts as allowed; otherwise checkSelfPermission must
            // return 0, which is PackageManager.PERMISSION_GRANTED.
            final boolean permitted = permission == null || permission.length() == 0 || context.checkSelfPermission(activityInfo.permission) == 0;
            targets.add(new Target(Objects.requireNonNull(activityInfo.packageName), Objects.requireNonNull(activityInfo.name), activityInfo.enabled, activityInfo.exported, activityInfo.applicationInfo.enabled, permitted));
        }
        String handlerClass = null;
        findHandler: {
            final String activityName;
            if (shareType.equals("story")) {
                activityName = "com.instagram.share.handleractivity.StoryShareHandlerActivity";
            }
            else {
                if (!shareType.equals("feed")) {
                    break findHandler;
                }
                activityName = "com.instagram.share.handleractivity.ShareHandlerActivity";
            }
            final ArrayList matching = new ArrayList();
            for (final Object next : targets) {
                final Target target = (Target)next;
                // A target counts only if it is in the right package, has the expected class, is
                // enabled and exported, its application is enabled, and the permission check
                // passed.
                if (target.packageName.equals("com.instagram.android") && target.className.equals(activityName) && target.enabled && target.exported && target.applicationEnabled && target.permitted) {
                    matching.add(next);
                }
            }
            final ArrayList classNames = new ArrayList(CollectionUtils.sizeOrDefault(matching));
            for (final Object next : matching) {
                classNames.add(((Target)next).className);
            }
            // Only target the handler directly when exactly one usable activity matches.
            final List distinct = ListUtils.copyOf(new LinkedHashSet(classNames));
            if (distinct.size() == 1) {
                handlerClass = (String)distinct.get(0);
            }
        }
        if (handlerClass != null) {
            try {
                // The copy keeps the caller's intent unchanged for the chooser fallback.
                final Intent explicitIntent = new Intent(intent);
                explicitIntent.setComponent(new ComponentName("com.instagram.android", handlerClass));
                activityContext.startActivity(explicitIntent);
                return;
            }
            catch (final ActivityNotFoundException | SecurityException ex) {
                // Fall back to the chooser below.
            }
        }
        activityContext.startActivity(Intent.createChooser(intent, "Instagram"));
    }

    /**
     * True when either the key algorithm or the storage mode differs between the stored and the
     * current choice.
     */
    public boolean hasStorageChanged() {
        return this.source != this.key || this.cache != this.queue;
    }

    /**
     * For time n, collects the image regions and the text regions active at that time from the
     * layout, applies styles, and returns image overlays followed by text blocks in TreeMap key
     * order. Every region id it meets must be in regionMap, or reading the ParagraphStyle throws
     * NullPointerException.
     */
    @Override
    public List buildTextLines(final long n) {
        final LayoutIndex source = (LayoutIndex)this.source;
        final Map styleMap = (Map)this.key;
        final HashMap regionMap = (HashMap)this.queue;
        final HashMap imageMap = (HashMap)this.owner;
        final ArrayList images = new ArrayList();
        source.collectImages(n, source.regionId, images);
        final TreeMap treeMap = new TreeMap();
        source.collectText(n, false, source.regionId, treeMap);
        source.applyStyles(n, styleMap, regionMap, source.regionId, treeMap);
        final ArrayList lines = new ArrayList();
        for (final Object o : images) {
            final Pair pair = (Pair)o;
            final String encoded = (String)imageMap.get(pair.second);
            // An image whose id has no base64 entry in imageMap is skipped silently.
            if (encoded == null) {
                continue;
            }
            final byte[] decode = Base64.decode(encoded, 0);
            final Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            final ParagraphStyle paragraphStyle = (ParagraphStyle)regionMap.get(pair.first);
            final float position = paragraphStyle.position;
            final float line = paragraphStyle.line;
            final int lineAnchor = paragraphStyle.lineAnchor;
            final float width = paragraphStyle.width;
            final float height = paragraphStyle.height;
            final int verticalType = paragraphStyle.verticalType;
            // Only position, line, anchor, width, height and vertical type come from the region
            // style; the other arguments are fixed.
            lines.add(new ImageOverlay(null, null, null, decodeByteArray, line, 0, lineAnchor, position, 0, Integer.MIN_VALUE, -3.4028235E38f, width, height, false, -16777216, verticalType, 0.0f, 0));
        }
        for (final Object o : treeMap.entrySet()) {
            final Map.Entry entry = (Map.Entry)o;
            final ParagraphStyle paragraphStyle2 = (ParagraphStyle)regionMap.get(entry.getKey());
            final TextBlock textBlock = (TextBlock)entry.getValue();
            final SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder)textBlock.text;
            // The text covered by each marker span is deleted before whitespace is normalised.
            for (final SpanMarker spanMarker : spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), SpanMarker.class)) {
                spannableStringBuilder.replace(spannableStringBuilder.getSpanStart(spanMarker), spannableStringBuilder.getSpanEnd(spanMarker), "");
            }
            // Collapse runs of spaces and trim spaces at the ends and around line breaks.
            for (int n2 = 0; n2 < spannableStringBuilder.length(); ++n2) {
                if (spannableStringBuilder.charAt(n2) == ' ') {
                    int n3 = n2 + 1;
                    while (n3 < spannableStringBuilder.length() && spannableStringBuilder.charAt(n3) == ' ') {
                        ++n3;
                    }
                    if (n3 - (n2 + 1) > 0) {
                        spannableStringBuilder.delete(n2, n3 - (n2 + 1) + n2);
                    }
                }
            }
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(0) == ' ') {
                spannableStringBuilder.delete(0, 1);
            }
            for (int i = 0; i < spannableStringBuilder.length() - 1; ++i) {
                if (spannableStringBuilder.charAt(i) == '\n' && spannableStringBuilder.charAt(i + 1) == ' ') {
                    spannableStringBuilder.delete(i + 1, i + 2);
                }
            }
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == ' ') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            for (int n5 = 0; n5 < spannableStringBuilder.length() - 1; ++n5) {
                if (spannableStringBuilder.charAt(n5) == ' ' && spannableStringBuilder.charAt(n5 + 1) == '\n') {
                    spannableStringBuilder.delete(n5, n5 + 1);
                }
            }
            // Only one trailing newline is removed here.
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == '\n') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            // Layout fields are copied from the region style before build; the region width
            // becomes the block size.
            textBlock.line = paragraphStyle2.line;
            textBlock.lineType = paragraphStyle2.lineType;
            textBlock.lineAnchor = paragraphStyle2.lineAnchor;
            textBlock.position = paragraphStyle2.position;
            textBlock.size = paragraphStyle2.width;
            textBlock.textSize = paragraphStyle2.textSize;
            textBlock.textSizeType = paragraphStyle2.textSizeType;
            textBlock.verticalType = paragraphStyle2.verticalType;
            lines.add(textBlock.build());
        }
        return lines;
    }

    /**
     * Copies a file that validateCachedImage accepted into the shared pictures collection under a
     * random name. The entry stays pending until the bytes are written. Any Exception after the
     * row is inserted deletes the row and is rethrown.
     */
    public void saveImageToGallery(final String path) throws IOException {
        final File validateCachedImage = this.validateCachedImage(path);
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding bounds only reads the header for the MIME type without loading pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(validateCachedImage.getPath(), options);
        final String outMimeType = options.outMimeType;
        if (outMimeType == null) {
            Log2.fail("Invalid image");
            return;
        }
        final String extensionFromMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(outMimeType);
        // Unknown MIME types still get a jpg extension.
        final String extension = extensionFromMimeType == null ? "jpg" : extensionFromMimeType;
        final ContentResolver contentResolver = ((Context)this.cache).getContentResolver();
        final ContentValues contentValues = new ContentValues();
        contentValues.put("_display_name", "EXAMPLE-" + UUID.randomUUID() + "." + extension);
        contentValues.put("mime_type", outMimeType);
        contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + "/EXAMPLE");
        contentValues.put("is_pending", Integer.valueOf(1));
        final Uri insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        if (insert == null) {
            StateErrors.fail("Cannot create image");
            return;
        }
        try {
            final OutputStream openOutputStream = contentResolver.openOutputStream(insert);
            if (openOutputStream == null) {
                throw new IllegalStateException("Cannot write image");
            }
            try {
                final FileInputStream fileInputStream = new FileInputStream(validateCachedImage);
                try {
                    // Each stream is closed on both the success and the failure path; on failure
                    // closeFinally receives the thrown error before it is rethrown.
                    StreamUtils.copy(fileInputStream, openOutputStream);
                }
                catch (final Throwable t) {
                    ThrowableUtils.closeFinally(fileInputStream, t);
                    throw t;
                }
                fileInputStream.close();
            }
            catch (final Throwable t) {
                ThrowableUtils.closeFinally(openOutputStream, t);
                throw t;
            }
            openOutputStream.close();
            // Publish the entry once the file content is written.
            final ContentValues contentValues2 = new ContentValues();
            contentValues2.put("is_pending", Integer.valueOf(0));
            // Exactly one row must be updated; any other count throws, and the catch below then
            // removes the row.
            if (contentResolver.update(insert, contentValues2, null, null) != 1) {
                throw new IllegalStateException("Check failed.");
            }
        }
        catch (final Exception ex) {
            try {
                // A failing delete is ignored so the original exception is the one rethrown.
                contentResolver.delete(insert, null, null);
            }
            catch (final Exception ignored) {
            }
            throw ex;
        }
    }

    /**
     * Writes the current pair, key and queue, not the stored pair. The caller must apply or commit
     * the editor.
     */
    public void writeAlgorithmNames(final SharedPreferences.Editor editor) {
        editor.putString("FlutterSecureSAlgorithmKey", ((KeyWrapAlgorithm)this.key).name());
        editor.putString("FlutterSecureSAlgorithmStorage", ((BlockCipherMode)this.queue).name());
    }

    /**
     * Accepts a path only if its canonical form lies inside the code cache or cache directory, its
     * direct parent's name starts with the download prefix, and the file is a real image of at
     * least 1 and at most 67,108,864 bytes. Every rejection calls Log2.fail and returns null.
     */
    public File validateCachedImage(final String path) throws IOException {
        // Canonicalising resolves ".." segments and symbolic links before the directory check.
        final File canonicalFile = new File(path).getCanonicalFile();
        final Context context = (Context)this.cache;
        final File[] array = { context.getCodeCacheDir(), context.getCacheDir() };
        final ArrayList list = new ArrayList();
        for (int length = array.length, i = 0; i < length; ++i) {
            final File dir = array[i];
            if (dir != null) {
                list.add(dir);
            }
        }
        if (list.isEmpty()) {
            Log2.fail("Failed requirement.");
            return null;
        }
        // Only files inside one of the app's cache directories are accepted.
        boolean insideCache = false;
        for (final Object o : list) {
            final File file = (File)o;
            // Appending the separator keeps a sibling such as cache2 from matching cache and
            // rejects the cache root itself.
            if (canonicalFile.getPath().startsWith(file.getCanonicalPath() + File.separator)) {
                insideCache = true;
                break;
            }
        }
        if (!insideCache) {
            Log2.fail("Failed requirement.");
            return null;
        }
        final File parentFile = canonicalFile.getParentFile();
        if (parentFile != null) {
            final String name = parentFile.getName();
            // Only the immediate parent is checked, so <cache>/saka_photo_download_1/a.png passes
            // but <cache>/saka_photo_download_1/sub/a.png does not.
            if (name != null && name.startsWith("saka_photo_download_")) {
                boolean validSize = false;
                if (canonicalFile.isFile()) {
                    final long length2 = canonicalFile.length();
                    if (1L <= length2 && length2 < 67108865L) {
                        validSize = true;
                    }
                }
                if (validSize) {
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(canonicalFile.getPath(), options);
                    // A positive width and height show the decoder recognised the file; the MIME
                    // type must then start with "image/".
                    if (options.outWidth > 0 && options.outHeight > 0) {
                        final String outMimeType = options.outMimeType;
                        if (outMimeType == null) {
                            Log2.fail("Invalid image");
                            return null;
                        }
                        if (!outMimeType.startsWith("image/")) {
                            Log2.fail("Failed requirement.");
                            return null;
                        }
                        return canonicalFile;
                    }
                    else {
                        Log2.fail("Failed requirement.");
                    }
                }
                else {
                    Log2.fail("Failed requirement.");
                }
                return null;
            }
        }
        Log2.fail("Failed requirement.");
        return null;
    }

    /**
     * Checks the two package names in the listed order and returns the first that has a launch
     * intent, or null when neither has one.
     */
    public String findInstalledWhatsApp() {
        final Iterator iterator = collections.ArrayUtils.asList(new String[] { "com.whatsapp", "com.whatsapp.w4b" }).iterator();
        while (iterator.hasNext()) {
            final String packageName = (String)iterator.next();
            if (((Context)this.cache).getPackageManager().getLaunchIntentForPackage(packageName) != null) {
                return packageName;
            }
        }
        return null;
    }

    /**
     * Builds a migration callback. For kind 2, source is the legacy store, cache the target
     * preferences, key a PrefsPair and queue a ResultCallback. For any other kind, source is a
     * Cipher, cache the entry map, key the preferences and queue the biometric task.
     */
    public StorageMediaHelper(final SecureStorage owner, final Object source, final Object cache, final Object key, final AuthenticationCallback queue, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
        this.cache = cache;
        this.key = key;
        this.queue = queue;
    }

    /**
     * Wraps a new ContextBuilder with default config, option and clock. cache holds the
     * AppContextHolder that isInstallationIdEnabled reads.
     */
    public StorageMediaHelper(final Context context, final AppContextHolder appContextHolder, final ConfigSource configSource, final EventChannelHandler eventChannelHandler, final ProgressListener progressListener) {
        this.kind = 5;
        final Clock clock = Clock.DEFAULT;
        final PrefsPair defaultConfig = ContextBuilder.defaultConfig;
        final ConfigOption configOption = ConfigOptions.DEFAULT_OPTION;
        final ContextBuilder source = new ContextBuilder(context, null, defaultConfig, configOption, clock);
        this.source = source;
        this.cache = appContextHolder;
        this.key = configSource;
        this.queue = eventChannelHandler;
        this.owner = progressListener;
    }

    /**
     * The photo channel role: source is the activity that starts activities, and cache is the
     * application context used for files, media and package queries. queue is a single-thread
     * executor and owner is a main-thread Handler.
     */
    public StorageMediaHelper(final MainActivity mainActivity, final BinaryMessenger messenger) {
        this.kind = 8;
        this.source = mainActivity;
        this.cache = mainActivity.getApplicationContext();
        this.key = new MethodChannel(messenger, "com.tallavex.realestate/photo_gallery");
        this.queue = Executors.newSingleThreadExecutor();
        this.owner = new Handler(Looper.getMainLooper());
        ((MethodChannel)this.key).setMethodCallHandler(new PluginDispatcher(this, mainActivity));
    }

    /**
     * Stores the five values unchanged; get() expects each of them to be a provider.
     */
    public StorageMediaHelper(final Object source, final Object cache, final Object key, final Object queue, final Object owner, final int kind) {
        this.kind = kind;
        this.source = source;
        this.cache = cache;
        this.key = key;
        this.queue = queue;
        this.owner = owner;
    }

    /**
     * Collects the layout's event times into a TreeSet, which sorts them and drops duplicates,
     * then copies them to a long array for findIndex. For example, times 5, 1, 5, 3 become [1, 3,
     * 5]. styleMap is wrapped in an unmodifiable view, not copied.
     */
    public StorageMediaHelper(final LayoutIndex layoutIndex, final HashMap styleMap, final HashMap regionMap, final HashMap imageMap) {
        this.kind = 4;
        this.source = layoutIndex;
        this.queue = regionMap;
        this.owner = imageMap;
        this.key = Collections.unmodifiableMap(styleMap);
        final TreeSet set = new TreeSet();
        int i = 0;
        layoutIndex.collectEventTimes(set, false);
        final long[] cache = new long[set.size()];
        final Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            cache[i] = (Long)iterator.next();
            ++i;
        }
        this.cache = cache;
    }

    /**
     * The deque starts empty, with the preference key and the comma separator fixed; create fills
     * the deque from stored data.
     */
    public StorageMediaHelper(final SharedPreferences source, final ScheduledThreadPoolExecutor owner) {
        this.kind = 6;
        this.queue = new ArrayDeque();
        this.source = source;
        this.cache = "topic_operation_queue";
        this.key = ",";
        this.owner = owner;
    }
}
