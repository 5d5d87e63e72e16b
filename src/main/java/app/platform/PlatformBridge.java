/*
 * Groups many small platform and keyset helpers into one class whose two untyped slots, primary
 * and secondary, mean different things depending on which constructor built the instance. The
 * variant field records that choice, but only get() and toString() branch on it. Every other
 * method simply casts the slots to the types it expects. The roles include a keyset holder that
 * parses, validates, serializes and wraps keys through global registries, and channel and
 * method-call handlers. Other roles cover clipboard access, a cross-process lock file, persisted
 * installation JSON, loader dumps, location listener registration and an AR view's method calls.
 */
package app.platform;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Parcel;
import android.util.Log;
import android.view.KeyEvent;
import android.view.PixelCopy;
import android.view.animation.Animation;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.plugin.BitmapDecoder;
import app.plugin.ListenerHandle;
import app.plugin.PluginDispatcher;
import app.plugin.PluginHandler;

import app.storage.PendingCallback;
import app.storage.VideoError;
import app.storage.VideoEvent;

import app.ar.AndroidARView;
import app.ar.ArRenderer;
import app.ar.MethodResultHandler;
import app.ar.ModelRenderer;
import app.ar.PixelCopyListener;

import app.keyset.KeyDataProto;
import app.keyset.KeyProto;
import app.keyset.KeyStatusProto;
import app.keyset.KeysetProto;
import app.keyset.MaterialType;
import app.keyset.PrefixType;

import appcore.AppContextHolder;
import backends.ContextualFactory;
import binder.StubProxy;
import binding.ActivityLink;
import channels.BinaryMessageHandler;
import channels.BinaryMethodCodec;
import channels.EventStreamSink;
import channels.JsonMethodCodec;
import channels.MessageCodec;
import channels.MessageReply;
import channels.MethodCall;
import channels.MethodCallHandler;
import channels.MethodChannel;
import channels.MethodChannelResult;
import channels.MethodCodec;
import checks.Checks;
import clipboard.ClipboardException;
import clipboard.UpdateStatusListener;
import collect.ArrayConversions;
import collect.IntCollection;
import compression.Compressor;
import config.ParsingFlags;
import continuations.Continuation;
import coroutines.CoroutineState;
import dart.BinaryResponse;
import messaging.BinaryMessenger;
import di.Provider;
import embedding.ChannelHolder;
import encoding.Encoder;
import errors.Failures;
import extract.DiscardingSink;
import extract.TrackSink;
import features.ApiFeature;
import flow.ForwardingCollector;
import flow.ValueCollector;
import flow.ValueFlow;
import geometry.PoseConverter;
import handlers.DeferredTask;
import handlers.HeldListener;
import inject.InstanceFactory;
import input.CharacterCombiner;
import installations.InstallationEntry;
import keyboard.KeyEventResponder;
import keys.KeyMaterial;
import keysets.EntryStatus;
import keysets.KeysetEntry;
import keysets.KeysetInfos;
import lists.EmptyLists;
import loaders.LoaderEntry;
import loaders.LoaderStore;
import loading.EventForwarder;
import loading.LoaderTask;
import location.CallbackRegistration;
import location.CompletionCallback;
import location.ListenerTransport;
import location.LocationClient;
import location.LocationServiceProxy;
import location.ParcelWriter;
import location.RequestRegistration;
import location.RequestSettings;
import location.ResultBinder;
import manifests.FilterableResult;
import messaging.MessageSender;
import models.ModelChecks;
import nulls.NullChecks;
import params.KeyParameters;
import params.ParameterVariant;
import parsing.ResourceParser;
import providers.LazyValue;
import registry.KeySerialization;
import registry.KeysetWrapper;
import registry.OpaqueKey;
import registry.ParserKey;
import registry.PrimitiveRegistry;
import registry.PrimitiveTable;
import registry.SerializationRegistry;
import registry.SerializerTable;
import registry.SharedSource;
import remote.HolderKey;
import remote.RemoteOperation;
import runtime.ClassRefs;
import runtime.FlagRef;
import security.UncheckedSecurityException;
import serialization.Serializer;
import serialization.SerializerDefaults;
import serialization.SerializerInput;
import source.SampleBuffer;
import status.Statuses;
import streams.LoadableInputStream;
import support.ModelProvider;
import support.ReplyCallback;
import tasks.TaskCompletionSource;
import transforms.Transform;
import types.RegisteredType;
import util.MapPuts;
import util.MediaLog;

import com.google.android.gms.location.LocationRequest;
import com.google.ar.core.Anchor;
import com.google.ar.core.ArCoreApk;
import com.google.ar.core.Camera;
import com.google.ar.core.Config;
import com.google.ar.core.Frame;
import com.google.ar.core.Pose;
import com.google.ar.core.Session;
import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableSdkTooOldException;
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.MessageBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each instance supports only the methods that match what its constructor stored in primary and
 * secondary. Calling a method meant for another role fails with a ClassCastException at the first
 * cast, because no method other than get() and toString() checks variant first.
 */
public final class PlatformBridge implements UpdateStatusListener, ResourceParser, InstanceFactory, ValueFlow, KeyEventResponder, MethodCallHandler, RemoteOperation, BinaryMessageHandler, MessageReply {
    /**
     * Set once by every constructor. Most constructors hard-code the value, and the int-taking
     * ones copy the caller's number. get() treats 3 specially, and toString() treats 9 and 10
     * specially.
     */
    public final int variant;

    /**
     * Untyped slot whose content depends on the constructor: a channel, context, entry list, lock
     * channel, map, file or key size. It is cast back at every use.
     */
    public Object primary;
    /**
     * Second untyped slot, paired with primary. Several methods fill it lazily
     * (getUnmodifiableMap) or read it as a queue, binding, codec holder or view.
     */
    public Object secondary;

    /**
     * Key-event role, variant 8. handleEvent sends events through the channel inside the holder.
     * The fresh CharacterCombiner keeps combining state across events, so one instance should
     * serve one key stream.
     */
    public PlatformBridge(ChannelHolder channelWrapper) {
        this.variant = 8;

        this.secondary = new CharacterCombiner();
        this.primary = channelWrapper;
    }

    /**
     * Loader-manager role, variant 9: keeps the owner for toString() and fetches the LoaderStore
     * that dumpLoaders reads.
     */
    public PlatformBridge(LifecycleOwner lifecycleOwner, ViewModelStore viewModelStore) {
        this.variant = 9;

        this.primary = lifecycleOwner;

        ModelProvider decorator = new ModelProvider(viewModelStore, LoaderStore.FACTORY);
        String canonicalName = LoaderStore.class.getCanonicalName();
        // A null canonical name means a local or anonymous class. The provider key below cannot be
        // built from it, so construction fails before any lookup.
        if (canonicalName == null) {
            ModelChecks.fail("Local and anonymous classes can not be ViewModels");
            throw null;
        }

        // The lookup key is the default-key prefix followed by the class's canonical name, so
        // every lookup for LoaderStore in the same store uses the same key string.
        this.secondary = (LoaderStore) decorator.get(LoaderStore.class, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName);
    }

    /**
     * The int selects which channel is opened, and it also becomes the variant. The channel goes
     * into primary while secondary stays null. Example: 23 opens the platform-views channel with
     * the binary codec, and 25 opens text input with the JSON codec.
     */
    public PlatformBridge(BinaryMessenger decoratorPairsBuilder, int i) {
        this.variant = i;

        switch (i) {
            case 23: {
                // The holder wraps this bridge, and incoming calls on the binary channel go to the
                // holder, not straight to this object.
                ChannelHolder wrapper = new ChannelHolder(this);

                MethodChannel channel = new MethodChannel(decoratorPairsBuilder, "flutter/platform_views_2", BinaryMethodCodec.INSTANCE);
                this.primary = channel;
                channel.setMethodCallHandler(wrapper);

                break;
            }
            case 25: {
                // Text-input calls are decoded as JSON and handed to a handler built around this
                // bridge.
                PluginHandler handler = new PluginHandler(22, this);

                MethodChannel channel = new MethodChannel(decoratorPairsBuilder, "flutter/textinput", JsonMethodCodec.INSTANCE);
                this.primary = channel;
                channel.setMethodCallHandler(handler);

                break;
            }
            // Any other number, not just one specific value, opens the localization channel with
            // the JSON codec.
            default: {
                PluginHandler handler = new PluginHandler(18, this);

                MethodChannel channel = new MethodChannel(decoratorPairsBuilder, "flutter/localization", JsonMethodCodec.INSTANCE);
                this.primary = channel;
                channel.setMethodCallHandler(handler);

                break;
            }
        }
    }

    /**
     * Process-text role, variant 24. Only the handler refers to the new channel because no field
     * keeps it. The package manager in primary is what later calls work against.
     */
    public PlatformBridge(BinaryMessenger binaryMessenger, PackageManager packageManager) {
        this.variant = 24;

        EventForwarder handler = new EventForwarder(19, this);
        this.primary = packageManager;

        new MethodChannel(binaryMessenger, "flutter/processtext", BinaryMethodCodec.INSTANCE).setMethodCallHandler(handler);
    }

    /**
     * Keyset role, variant 10. When the parsing flag is on, construction rejects duplicate key ids
     * and keysets with no entry flagged primary. Example: ids 5, 7, 5 fail on the third entry, and
     * ids 5, 7 with neither primary fail after the loop. With the flag off, neither check runs.
     */
    public PlatformBridge(List<KeysetEntry> entries, Map<Object, Integer> idByAnnotation) {
        this.variant = 10;

        this.primary = entries;
        this.secondary = idByAnnotation;

        // The catch sends every failure, including the checked GeneralSecurityException, through
        // sneakyThrow, so it escapes a constructor that declares no checked exceptions.
        try {
            if (((AtomicBoolean) ParsingFlags.validateKeysetsOnParsing.value).get()) {
                Set<Integer> uniqueKeyIds = new HashSet<>();
                boolean hasPrimary = false;

                for (KeysetEntry entry : entries) {
                    if (uniqueKeyIds.contains(entry.id)) {
                        throw new GeneralSecurityException(android.support.v4.media.session.StringHelpers.concat("KeyID ", entry.id, " is duplicated in the keyset, and Tink is configured to reject such keysets with the flag validateKeysetsOnParsing."));
                    }
                    uniqueKeyIds.add(entry.id);

                    if (entry.isPrimary) {
                        hasPrimary = true;
                    }
                }

                // Reached only after every id was seen once. At least one entry must carry the
                // primary flag, but more than one is not rejected here.
                if (!hasPrimary) {
                    Failures.fail("Primary key id not found in keyset, and Tink is configured to reject such keysets with the flag validateKeysetsOnParsing.");
                    throw null;
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Context role, variant 0: used by the clipboard methods, which read the system clipboard
     * service from this context.
     */
    public PlatformBridge(Context context) {
        this.variant = 0;

        this.primary = context;
    }

    /**
     * Animation role: a view Animation goes in primary and secondary stays null. The Animator
     * constructor uses the same variant with the slots the other way round, so callers must check
     * which slot is set.
     */
    public PlatformBridge(Animation animation) {
        this.variant = 7;

        this.primary = animation;
        this.secondary = null;
    }

    /**
     * Animator role. It shares variant 7 with the Animation constructor, leaving primary null and
     * putting an AnimatorSet in secondary.
     */
    public PlatformBridge(Animator animator) {
        this.variant = 7;

        this.primary = null;

        // The single animator is wrapped in a set so it can be driven through the AnimatorSet API.
        AnimatorSet animatorSet = new AnimatorSet();
        this.secondary = animatorSet;
        animatorSet.play(animator);
    }

    /**
     * Variant 20: primary holds the collection converted to an int array, and secondary keeps the
     * caller's array.
     */
    public PlatformBridge(IntCollection scope, int[] trackTypes) {
        this.variant = 20;

        this.primary = ArrayConversions.toIntArray(scope);
        this.secondary = trackTypes;
    }

    /**
     * Builds empty containers chosen by the number. 11 creates two maps that unregister keeps in
     * step, and 26 creates one map that getUnmodifiableMap later snapshots. Every other value
     * creates a list in secondary, the shape flushQueue drains.
     */
    public PlatformBridge(int variant) {
        this.variant = variant;

        switch (variant) {
            case 11: {
                this.primary = new HashMap<>();
                this.secondary = new HashMap<>();

                break;
            }
            case 26: {
                this.primary = new HashMap<>();

                break;
            }

            default: {
                this.secondary = new ArrayList<>();

                break;
            }
        }
    }

    /**
     * Generic role: the caller picks the variant and fills both slots directly. acquireFileLock
     * uses it with 19, a channel and a lock.
     */
    public PlatformBridge(int variant, Object firstArgument, Object secondaryArgument) {
        this.variant = variant;

        this.primary = firstArgument;
        this.secondary = secondaryArgument;
    }

    /**
     * Generic role that fills only secondary and leaves primary null.
     */
    public PlatformBridge(int variant, Object argument) {
        this.variant = variant;

        this.secondary = argument;
    }

    /**
     * The argument order is reversed relative to the slots: the first parameter goes to secondary
     * and the second to primary. The boolean is not stored.
     */
    public PlatformBridge(Object secondaryArgument, Object firstArgument, int variant, boolean boolArgument) {
        this.variant = variant;

        this.secondary = secondaryArgument;
        this.primary = firstArgument;
    }

    /**
     * Leaves both slots null. Setter-style methods such as setKeySize fill them afterwards.
     */
    public PlatformBridge(int variant, boolean boolArgument) {
        this.variant = variant;
    }

    /**
     * Turns a stored key into key material. The key's serialized form is parsed only when the
     * global serialization registry currently has a parser for it. Otherwise it is wrapped
     * unparsed in an OpaqueKey, so unknown key types can still be carried around and written back
     * out.
     */
    public static KeyMaterial createPrimitiveFromKey(KeyProto key) throws GeneralSecurityException {
        KeySerialization keyData = toKeyData(key);
        SerializationRegistry registry = SerializationRegistry.GLOBAL;
        SerializerTable registryConfiguration = (SerializerTable) registry.current.get();
        // The registry's current table is read once. A parser is looked up by the pair of
        // serialization class and the key's object identifier, and parseKey runs only on a hit.
        if (registryConfiguration.keyParsers.containsKey(new ParserKey(KeySerialization.class, keyData.objectIdentifier))) {
            return registry.parseKey(keyData);
        }
        return new OpaqueKey(keyData);
    }

    /**
     * Copies type URL, value, material type and prefix type from the proto. The key id becomes the
     * id requirement for every prefix except RAW. Example: key id 42 with RAW gives no
     * requirement, and with any other prefix gives 42.
     */
    public static KeySerialization toKeyData(KeyProto key) throws GeneralSecurityException {
        int keyId = key.getKeyId();
        return KeySerialization.create(
                key.getKeyData().getTypeUrl(),
                key.getKeyData().getValue(),
                key.getKeyData().getKeyMaterialType(),
                key.getOutputPrefixType(),
                key.getOutputPrefixType() == PrefixType.RAW ? null : Integer.valueOf(keyId));
    }

    /**
     * Builds the text-editing payload map: the text plus two int pairs, one for the selection ends
     * and one for the composing range, each stored under its own key names.
     */
    public static HashMap<String, Object> buildTextEditingState(String text, int selectionBase, int selectionExtent, int composingBase, int composingExtent) {
        HashMap<String, Object> state = new HashMap<>();
        state.put("text", text);
        MapPuts.putIntPair(selectionBase, state, "selectionBase", selectionExtent, "selectionExtent");
        MapPuts.putIntPair(composingBase, state, "composingBase", composingExtent, "composingExtent");
        return state;
    }

    /**
     * Opens or creates a lock file in the app's files directory and blocks in FileChannel.lock()
     * until no other process holds it. Success returns a variant-19 bridge holding the channel and
     * the lock, which the caller must later pass to release(). Every failure is logged and yields
     * null instead of an exception.
     */
    public static PlatformBridge acquireFileLock(Context context) {
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
            FileChannel open = randomAccessFile.getChannel();
            FileLock lock = null;
            try {
                lock = open.lock();
                return new PlatformBridge(19, open, lock);
            } catch (IOException | Error | OverlappingFileLockException exception) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", exception);
                // Cleanup releases whatever was acquired and closes the channel, ignoring
                // secondary failures, so a failed attempt leaves no open descriptor.
                if (lock != null) {
                    try {
                        lock.release();
                    } catch (IOException ignored) {
                    }
                }
                if (open != null) {
                    try {
                        open.close();
                    } catch (IOException ignored) {
                    }
                }
                return null;
            }
        } catch (IOException | Error | OverlappingFileLockException exception) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", exception);
            return null;
        }
    }

    /**
     * Serializes key material back into a key proto with the given status and id. A key that
     * carries an id requirement must be stored under that exact id. Example: requirement 7 with
     * keyId 9 fails, while a null requirement accepts any id.
     */
    public static KeyProto toProtoKey(KeyMaterial primitive, KeyStatusProto status, int keyId) throws GeneralSecurityException {
        SerializationRegistry registry = SerializationRegistry.GLOBAL;
        KeySerialization keyData = (KeySerialization) registry.serializeKey(primitive);
        Integer idRequirement = primitive.getIdRequirement();

        if (idRequirement != null && !idRequirement.equals(keyId)) {
            Failures.fail("Wrong ID set for key with ID requirement");
            return null;
        }

        // Builds the inner key-data message first and then the outer key around it. Type URL,
        // value and material type come from the registry's serialization, and the prefix type does
        // too, not from the caller.
        MessageBuilder builder = KeyProto.newBuilder();
        MessageBuilder keyInfoBuilder = KeyDataProto.newBuilder();
        // In this protobuf builder style, copyOnWrite is called before every setter so the
        // instance being mutated belongs to this builder. Skipping it would let a setter touch a
        // shared instance.
        keyInfoBuilder.copyOnWrite();
        KeyDataProto.setTypeUrl((KeyDataProto) keyInfoBuilder.instance, keyData.typeUrl);
        ByteString value = keyData.value;
        keyInfoBuilder.copyOnWrite();
        KeyDataProto.setValue((KeyDataProto) keyInfoBuilder.instance, value);
        keyInfoBuilder.copyOnWrite();
        KeyDataProto.setKeyMaterialType((KeyDataProto) keyInfoBuilder.instance, keyData.materialType);
        KeyDataProto keyInfo = (KeyDataProto) keyInfoBuilder.build();

        builder.copyOnWrite();
        KeyProto.setKeyData((KeyProto) builder.instance, keyInfo);

        builder.copyOnWrite();
        KeyProto.setStatus((KeyProto) builder.instance, status);
        builder.copyOnWrite();
        KeyProto.setKeyId((KeyProto) builder.instance, keyId);

        builder.copyOnWrite();
        KeyProto.setOutputPrefixType((KeyProto) builder.instance, keyData.prefixType);

        return (KeyProto) builder.build();
    }

    /**
     * The owner must also be a ViewModelStoreOwner, or the cast throws before the constructor
     * runs.
     */
    public static PlatformBridge createFromStore(LifecycleOwner store) {
        return new PlatformBridge(store, ((ViewModelStoreOwner) store).getViewModelStore());
    }

    /**
     * Parses every key of a keyset proto into an entry list and builds a keyset bridge through the
     * validating constructor. Empty keysets fail at once. A key whose parsing fails is kept as an
     * opaque, fallback-marked entry unless the parsing flag is on, in which case the error
     * propagates.
     */
    public static final PlatformBridge parseKeyset(KeysetProto keysetProto) throws GeneralSecurityException {
        if (keysetProto.getKeyCount() <= 0) {
            Failures.fail("empty keyset");
            return null;
        }

        Iterable<KeyProto> keys = (Iterable<KeyProto>) keysetProto.getKeyList();
        ArrayList<KeysetEntry> parsedKeys = new ArrayList<>(keysetProto.getKeyCount());

        for (KeyProto key : keys) {
            int id = key.getKeyId();
            boolean usesFallback = false;
            Object primitive;

            try {
                primitive = createPrimitiveFromKey(key);
            } catch (GeneralSecurityException e) {
                // With validation on, a parse failure aborts the whole keyset and no fallback
                // entry is made.
                if (((AtomicBoolean) ParsingFlags.validateKeysetsOnParsing.value).get()) {
                    throw e;
                }

                primitive = new OpaqueKey(toKeyData(key));
                usesFallback = true;
            }

            // The status check also runs only under the flag. With the flag off, entries with
            // unusable statuses are kept and rejected later by getKeyAt and getPrimitiveForClass.
            if (((AtomicBoolean) ParsingFlags.validateKeysetsOnParsing.value).get() && !isUsableStatus(key.getStatus())) {
                Failures.fail("Parsing of a single key failed (wrong status) and Tink is configured via validateKeysetsOnParsing to reject such keysets.");
                return null;
            }

            // An entry counts as primary when its id equals the keyset's primary id. Two keys
            // sharing that id would both be flagged, a case the constructor rejects when the flag
            // is on.
            parsedKeys.add(new KeysetEntry((KeyMaterial) primitive, key.getStatus(), id, id == keysetProto.getPrimaryKeyId(), usesFallback));
        }

        // The list is wrapped unmodifiable, so the bridge's entries cannot be changed through it.
        // Each parsed keyset gets its own empty annotation map.
        List<KeysetEntry> list = Collections.unmodifiableList(parsedKeys);
        Map<Object, Integer> idByAnnotation = new HashMap<>();
        return new PlatformBridge(list, idByAnnotation);
    }


    /**
     * Only status ordinals 1 to 3 count as usable, and every other ordinal, including 0, returns
     * false.
     */
    public static boolean isUsableStatus(KeyStatusProto status) {
        switch (status.ordinal()) {
            case 1:
            case 2:
            case 3:
                return true;
            default:
                return false;
        }
    }

    /**
     * For the bridge returned by acquireFileLock. The lock is released before its channel is
     * closed, and an I/O failure is only logged, so release never throws a checked exception.
     */
    public void release() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Keeps the two maps of the variant-11 role in step: secondary maps a type to an id, and
     * primary is keyed by that id. If the type is absent, the lookup gives null and the second
     * removal uses a null key.
     */
    public void unregister(RegisteredType type) {
        HashMap map1 = (HashMap) this.secondary;
        Object id = map1.get(type);
        map1.remove(type);
        ((HashMap) this.primary).remove(id);
    }

    /**
     * Accepts only 16 or 32 and stores it in primary for build(). Any other size, for example 24,
     * throws before anything is stored.
     */
    public void setKeySize(int keySize) throws InvalidAlgorithmParameterException {
        if (keySize != 16 && keySize != 32) {
            throw new InvalidAlgorithmParameterException(
                    String.format(
                            "Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                            keySize));
        }

        this.primary = keySize;
    }

    /**
     * Scans the track types in primary for the first match and returns the buffer at the same
     * index in secondary. An unmatched type is logged and gets a sink that discards samples, so
     * the caller always receives a usable output.
     */
    public TrackSink getTrackOutput(int trackType) {
        for (int i = 0; i < ((int[]) this.primary).length; i++) {
            if (trackType == ((int[]) this.primary)[i]) {
                return ((SampleBuffer[]) this.secondary)[i];
            }
        }

        MediaLog.error("BaseMediaChunkOutput", "Unmatched track of type: " + trackType);

        return new DiscardingSink();
    }

    /**
     * Forwards a key event over the channel as a map and reports through the callback whether the
     * other side handled it.
     */
    @Override
    public void handleEvent(KeyEvent keyEvent, PendingCallback responseCallback) {

        int action = keyEvent.getAction();
        // Only down (0) and up (1) actions are forwarded. Any other action, such as the
        // multiple-key action, is answered as unhandled immediately and nothing is sent.
        if (action != 0 && action != 1) {
            responseCallback.onHandled(false);
            return;
        }

        // The combiner sees the unicode char of every forwarded event, ups included. Its output
        // appears in the map as "character" only when it is non-null.
        Character combinedChar = ((CharacterCombiner) this.secondary).apply(keyEvent.getUnicodeChar());

        int type = action == 0 ? 0 : 1;

        ChannelHolder channelWrapper = (ChannelHolder) this.primary;
        ReplyCallback onKeyEventListener = new ReplyCallback(6, responseCallback);

        HashMap<String, Object> rawKeyEvent = new HashMap<>();
        rawKeyEvent.put("type", type != 0 ? "keyup" : "keydown");
        rawKeyEvent.put("keymap", "android");
        rawKeyEvent.put("flags", keyEvent.getFlags());
        // plainCodePoint is the character with no modifiers applied, while codePoint below uses
        // the event's actual meta state, so the receiver can compare the two.
        rawKeyEvent.put("plainCodePoint", keyEvent.getUnicodeChar(0));
        rawKeyEvent.put("codePoint", keyEvent.getUnicodeChar());
        rawKeyEvent.put("keyCode", keyEvent.getKeyCode());
        rawKeyEvent.put("scanCode", keyEvent.getScanCode());
        rawKeyEvent.put("metaState", keyEvent.getMetaState());
        if (combinedChar != null) rawKeyEvent.put("character", combinedChar.toString());
        rawKeyEvent.put("source", keyEvent.getSource());
        rawKeyEvent.put("deviceId", keyEvent.getDeviceId());
        rawKeyEvent.put("repeatCount", keyEvent.getRepeatCount());

        MessageSender textInputChannel = (MessageSender) channelWrapper.channel;
        // The outer reply wrapper feeds the key-event wrapper, which passes the result back to the
        // caller's callback once the channel answers.
        ReplyCallback onReplyListener = new ReplyCallback(16, onKeyEventListener);
        textInputChannel.send(rawKeyEvent, onReplyListener);
    }

    /**
     * Registers a location listener for the request in secondary and completes the task source
     * when the service replies. It chooses between a newer callback-style call and an older
     * request-registration call by the client's advertised features.
     */
    @Override
    public void accept(Object client, Object taskSource) {
        TaskCompletionSource completionSource = (TaskCompletionSource) taskSource;
        LocationClient locationClient = (LocationClient) client;
        ListenerHandle handle = (ListenerHandle) this.primary;
        LocationRequest request = (LocationRequest) this.secondary;

        HeldListener holder = handle.getHolder();
        HolderKey key = (HolderKey) holder.key;
        Objects.requireNonNull(key);

        // Callback-style registration is used only when the service lists the named feature at
        // version 1 or higher. A null feature array or a missing feature keeps the older path.
        ApiFeature[] features = locationClient.getAvailableFeatures();
        boolean supportsCallbackUpdates = false;
        if (features != null) {
            ApiFeature match = null;
            for (ApiFeature feature : features) {
                if ("location_updates_with_callback".equals(feature.name)) {
                    match = feature;
                    break;
                }
            }
            if (match != null && match.getVersion() >= 1L) {
                supportsCallbackUpdates = true;
            }
        }

        // The listener map is locked for the whole lookup, replace and send, so two registrations
        // for the same key cannot interleave.
        synchronized (locationClient.listeners) {
            ListenerTransport existing = (ListenerTransport) locationClient.listeners.get(key);
            ListenerTransport transport;
            // On the older path an existing transport is reused: its handle switches to the new
            // holder, and the old holder's key is cleared so it no longer matches.
            if (existing != null && !supportsCallbackUpdates) {
                ListenerHandle existingHandle = existing.handle;
                synchronized (existingHandle) {
                    HeldListener current = (HeldListener) existingHandle.holder;
                    if (current != holder) {
                        current.key = null;
                        existingHandle.holder = holder;
                    }
                    transport = existing;
                    existing = null;
                }
            } else {
                // Otherwise a new transport is created and stored under the key, replacing any
                // previous one in the map.
                transport = new ListenerTransport(handle);
                locationClient.listeners.put(key, transport);
            }

            if (supportsCallbackUpdates) {
                StubProxy service = (LocationServiceProxy) locationClient.getService();
                String keyId = key.toIdString();
                // The callback registration carries both the previous transport, which may be
                // null, and the new one. The parcel then adds the request and a binder that
                // completes the task source.
                CallbackRegistration registration = new CallbackRegistration(2, existing, transport, null, keyId);
                ResultBinder binder = new ResultBinder(null, completionSource);
                Parcel parcel = service.obtainData();
                ParcelWriter.writeTyped(parcel, registration);
                ParcelWriter.writeTyped(parcel, request);
                parcel.writeStrongBinder(binder);
                // The two paths send different transaction codes and payload layouts. Only the
                // callback path writes the request and result binder separately.
                service.transact(88, parcel);
            } else {
                StubProxy service = (LocationServiceProxy) locationClient.getService();
                // The older path wraps the request in settings, and the completion callback ties
                // the task source to the transport.
                RequestSettings settings = new RequestSettings(request, null, false, false, false, false, Long.MAX_VALUE);
                CompletionCallback callback = new CompletionCallback(completionSource, transport);
                String keyId = key.toIdString();
                RequestRegistration registration = new RequestRegistration(1, settings, null, transport, null, callback, keyId);
                Parcel parcel = service.obtainData();
                ParcelWriter.writeTyped(parcel, registration);
                service.transact(59, parcel);
            }
        }
    }

    /**
     * Builds parameters from the key size set by setKeySize and the variant object in secondary.
     * If either is missing it fails through Failures and returns null instead of a partial object.
     */
    public KeyParameters build() {
        Integer keySize = (Integer) this.primary;

        if (keySize == null) {
            Failures.fail("Key size is not set");
            return null;
        }

        ParameterVariant styleOption = (ParameterVariant) this.secondary;
        if (styleOption != null) {
            return new KeyParameters(keySize, styleOption);
        } else {
            Failures.fail("Variant is not set");
            return null;
        }
    }

    /**
     * Opens the asset through the wrapped parser in primary. When secondary holds a non-empty
     * list, the result is replaced by a copy restricted to those patterns. A null or empty list
     * returns the result unchanged.
     */
    @Override
    public Object openAsset(Uri assetUri, LoadableInputStream params) throws IOException {
        ResourceParser legacyHandler = (ResourceParser) this.primary;

        FilterableResult plan = (FilterableResult) legacyHandler.openAsset(assetUri, params);

        List patterns = (List) this.secondary;
        if (patterns != null && !patterns.isEmpty()) {
            plan = (FilterableResult) plan.copy(patterns);
        }

        return plan;
    }

    /**
     * Places HTML on the clipboard, passing the same string as both plain text and HTML. Any
     * exception becomes a ClipboardException with a fixed code and the original message.
     */
    public void copyHtmlToClipboard(String htmlText) throws ClipboardException {
        Context context = (Context) this.primary;

        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService("clipboard");
            ClipData clip = ClipData.newHtmlText("HTML", htmlText, htmlText);
            clipboard.setPrimaryClip(clip);
        } catch (Exception e) {
            throw new ClipboardException(
                    "COULD_NOT_COPY_HTML_TO_CLIPBOARD",
                    android.support.v4.media.session.StringHelpers.concat(
                            "Unknown error while copying the HTML to the clipboard: ",
                            e.getMessage()),
                    e.toString());
        }
    }

    /**
     * Copies an image in four steps: decode the bytes, write them as PNG to a fixed file in the
     * cache directory, turn that file into a content URI through FileProvider, then put the URI on
     * the clipboard. Each step has its own error code, and the same temp file is overwritten on
     * every call.
     */
    public void copyImageToClipboard(byte[] imageBytes) throws ClipboardException {
        Context context = (Context) this.primary;

        final Bitmap bitmap;
        try {
            bitmap = BitmapDecoder.decode(imageBytes);
        } catch (IOException e) {
            throw new ClipboardException(
                    "INVALID_IMAGE",
                    android.support.v4.media.session.StringHelpers.concat(
                            "The provided image bytes are invalid, image could not be decoded: ",
                            e.getMessage()),
                    e.toString());
        }

        File cacheDirectory = context.getCacheDir();
        File tempFile = new File(cacheDirectory, "temp_clipboard_image.png");
        try (FileOutputStream fileOutputStream = new FileOutputStream(tempFile)) {
            // PNG is lossless, so the quality of 100 does not change the output. A false return
            // from compress becomes its own error code.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                throw new ClipboardException(
                        "COULD_NOT_COMPRESS_IMAGE",
                        "Unknown error while compressing the image",
                        null);
            }
        } catch (ClipboardException e) {
            throw e;
        } catch (Exception e) {
            throw new ClipboardException(
                    "COULD_NOT_SAVE_TEMP_FILE",
                    android.support.v4.media.session.StringHelpers.concat(
                            "Unknown error while compressing and saving the temporary image file: ",
                            e.getMessage()),
                    e.toString());
        }

        // Checked before building the URI, so a vanished file reports a clear code instead of
        // failing inside the provider.
        if (!tempFile.exists()) {
            throw new ClipboardException(
                    "TEMP_FILE_NOT_FOUND",
                    "Recently created temporary file for copying the image to the clipboard is missing.",
                    null);
        }

        // The authority is the app's package name plus a fixed suffix. Example: package "pkg"
        // gives "pkg.fileprovider", which must match a provider declared in the manifest.
        String authority = context.getPackageName() + ".fileprovider";

        Uri tempFileUri;
        try {
            // getUriForFile throws IllegalArgumentException when no provider matches the authority
            // or the file lies outside its configured paths. That case is reported as a manifest
            // setup error.
            tempFileUri = FileProvider.getUriForFile(context, authority, tempFile);
        } catch (IllegalArgumentException e) {
            throw new ClipboardException(
                    "ANDROID_MANIFEST_NOT_CONFIGURED",
                    "You need to configure your AndroidManifest.xml file to register the provider with the meta-data with authority "
                            + authority,
                    e.toString());
        }

        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService("clipboard");

            ContentResolver contentResolver = context.getContentResolver();
            ClipData clip = ClipData.newUri(contentResolver, "Image", tempFileUri);

            clipboard.setPrimaryClip(clip);
        } catch (Exception e) {
            throw new ClipboardException(
                    "COULD_NOT_COPY_IMAGE_TO_CLIPBOARD",
                    android.support.v4.media.session.StringHelpers.concat(
                            "Unknown error while copying the image to the clipboard: ",
                            e.getMessage()),
                    e.toString());
        }
    }

    /**
     * Acts as a provider whose product depends on variant. 3 builds a factory from the context
     * inside the handler in primary and the lazily created provider in secondary. Every other
     * variant builds a Serializer from the input supplied by primary and the provider in
     * secondary.
     */
    @Override
    public Object get() {
        switch (variant) {
            case 3: {
                Context context = (Context) ((PluginHandler) this.primary).target;
                ModelProvider provider = (ModelProvider) ((LazyValue) this.secondary).get();

                return new ContextualFactory(context, provider);
            }

            default: {
                Compressor compressor = new Compressor(17, false);
                Encoder encoder = new Encoder(17);

                return new Serializer(
                        compressor,
                        encoder,
                        SerializerDefaults.INSTANCE,
                        (SerializerInput) ((Provider) this.primary).get(),
                        (Provider) this.secondary);
            }
        }
    }

    /**
     * Writes a readable dump of every loader in the store, indenting each level by the prefix.
     * Nothing is printed when the store is empty.
     */
    public void dumpLoaders(String prefix, PrintWriter writer) {
        LoaderStore extraStore = (LoaderStore) this.secondary;

        if (extraStore.loaders.size > 0) {
            writer.print(prefix);
            writer.println("Loaders:");
            String innerPrefix = prefix + "    ";

            // Walks the store's parallel key and value arrays up to size, so entry i pairs keys[i]
            // with values[i].
            for (int i = 0; i < extraStore.loaders.size; i++) {
                LoaderEntry extra = (LoaderEntry) extraStore.loaders.values[i];

                writer.print(prefix);
                writer.print("  #");
                writer.print(
                        extraStore.loaders.keys[i]);
                writer.print(": ");
                writer.println(extra.toString());
                writer.print(innerPrefix);
                writer.print("mId=");
                writer.print(0);
                writer.print(" mArgs=");
                writer.println((Object) null);

                writer.print(innerPrefix);
                writer.print("mLoader=");
                writer.println(extra.loader);
                LoaderTask loader = extra.loader;
                String childPrefix = innerPrefix + "  ";

                writer.print(childPrefix);
                writer.print("mId=");
                writer.print(0);
                writer.print(" mListener=");
                writer.println(loader.listener);
                // Lifecycle lines are printed only when one of their flags is set, which keeps the
                // dump short for idle loaders.
                if (loader.started || loader.contentChanged) {
                    writer.print(childPrefix);
                    writer.print("mStarted=");
                    writer.print(loader.started);
                    writer.print(" mContentChanged=");
                    writer.print(loader.contentChanged);
                    writer.print(" mProcessingChange=");
                    writer.println(false);
                }
                if (loader.abandoned || loader.reset) {
                    writer.print(childPrefix);
                    writer.print("mAbandoned=");
                    writer.print(loader.abandoned);
                    writer.print(" mReset=");
                    writer.println(loader.reset);
                }
                if (loader.task != null) {
                    writer.print(childPrefix);
                    writer.print("mTask=");
                    writer.print(loader.task);
                    writer.print(" waiting=");
                    writer.println(false);
                }
                if (loader.cancellingTask != null) {
                    writer.print(childPrefix);
                    writer.print("mCancellingTask=");
                    writer.print(loader.cancellingTask);
                    writer.print(" waiting=");
                    writer.println(false);
                }

                if (extra.callbacks != null) {
                    writer.print(innerPrefix);
                    writer.print("mCallbacks=");
                    writer.println(extra.callbacks);
                    PendingCallback callbacks = extra.callbacks;
                    String callbacksPrefix = innerPrefix + "  ";

                    writer.print(callbacksPrefix);
                    writer.print("mDeliveredData=");
                    writer.println(callbacks.deliveredData);
                }

                writer.print(innerPrefix);
                writer.print("mData=");
                // The not-set sentinel of LiveData is shown as null, so an entry with no data yet
                // prints "null".
                Object data = null;
                Object value = extra.mData;
                if (value != LiveData.NOT_SET) {
                    data = value;
                }
                // Non-null data prints as its class's simple name followed by the hex identity
                // hash of that class in braces.
                StringBuilder builder = new StringBuilder(64);
                if (data == null) {
                    builder.append("null");
                } else {
                    Class<?> dataClass = data.getClass();
                    builder.append(dataClass.getSimpleName());
                    builder.append("{");
                    builder.append(Integer.toHexString(System.identityHashCode(dataClass)));
                    builder.append("}");
                }
                writer.println(builder.toString());
                writer.print(innerPrefix);
                writer.print("mStarted=");
                // An entry counts as started while its active count is above zero.
                writer.println(extra.mActiveCount > 0);
            }
        }
    }

    /**
     * Returns the binding stored in secondary. If none was stored, Checks.fail is called and null
     * is returned.
     */
    public ActivityLink getActivityBinding() {
        ActivityLink activityBinding = (ActivityLink) this.secondary;
        if (activityBinding != null) {
            return activityBinding;
        }
        Checks.fail(android.support.v4.media.session.StringHelpers.concat("The Flutter activity binding was not set. This indicates a bug in `",
                ClassRefs.of(PlatformPlugin.class).getSimpleName(), "`."));
        return null;
    }

    /**
     * Returns the first clip item's HTML. It returns null when the clipboard is empty, has no
     * items or is not HTML, and throws only when an HTML clip yields null text.
     */
    public String getClipboardHtml() throws ClipboardException {
        Context context = (Context) this.primary;

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService("clipboard");

        if (!clipboard.hasPrimaryClip()) {
            return null; // Nothing on the clipboard
        }

        ClipData primaryClipData = clipboard.getPrimaryClip();
        if (primaryClipData == null
                || primaryClipData.getItemCount() == 0
                || !primaryClipData.getDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML)) {
            return null; // If the clipboard is empty or isn't HTML, return null
        }

        String htmlText = primaryClipData.getItemAt(0).getHtmlText();

        if (htmlText == null) {
            throw new ClipboardException(
                    "HTML_TEXT_NULL",
                    "Expected the HTML Text from the Clipboard to be not null",
                    null);
        }

        return htmlText;
    }

    /**
     * Returns the installation JSON file, computing its path once under double-checked locking on
     * this object. The file lives in the no-backup directory and is named from the persistence
     * key, for example "PersistedInstallation.<key>.json". A copy found in the regular files
     * directory is moved over by rename the first time.
     */
    public File getInstallationFile() {
        if (((File) this.primary) == null) {
            synchronized (this) {
                if (((File) this.primary) == null) {
                    String fileName =
                            "PersistedInstallation."
                                    + ((AppContextHolder) this.secondary).getPersistenceKey()
                                    + ".json";
                    ((AppContextHolder) this.secondary).checkNotDeleted();
                    File noBackupFile =
                            new File(
                                    ((AppContextHolder) this.secondary).applicationContext.getNoBackupFilesDir(), fileName);
                    // The path is cached before the existence check, so later calls skip the
                    // lookup and migration entirely.
                    this.primary = noBackupFile;
                    if (!(noBackupFile).exists()) {
                        ((AppContextHolder) this.secondary).checkNotDeleted();
                        File backupFile = new File(((AppContextHolder) this.secondary).applicationContext.getFilesDir(), fileName);
                        // With no old copy there is nothing to migrate, and the new path is
                        // returned even though the file does not exist yet.
                        if (!backupFile.exists()) {
                            return (File) this.primary;
                        }
                        // If the rename fails, the error is logged and the old file is returned
                        // for this call instead of throwing.
                        if (!backupFile.renameTo((File) this.primary)) {
                            IOException exception =
                                    new IOException(
                                            "Unable to move the file from back up to non back up"
                                                    + " directory");
                            Log.e("PersistedInstallation", exception.getMessage(), exception);
                            return backupFile;
                        }
                    }
                }
            }
        }
        return (File) this.primary;
    }

    /**
     * Decodes the raw message with the channel's codec and dispatches it to the handler in
     * primary. A RuntimeException from the handler is logged and sent back as an error envelope
     * with its stack trace. Decoding errors are outside the try and propagate to the caller.
     */
    @Override
    public void onMessage(ByteBuffer message, BinaryResponse reply) throws PackageManager.NameNotFoundException, IOException {
        MethodChannel channel = (MethodChannel) this.secondary;
        MethodCodec codec = channel.codec;
        MethodCall methodCall = codec.decodeMethodCall(message);
        try {
            ((MethodCallHandler) this.primary).onMethodCall(methodCall, new MethodResultHandler(2, this, reply));
        } catch (RuntimeException e) {
            Log.e("MethodChannel#" + channel.name, "Failed to handle method call", e);
            reply.send(codec.encodeErrorEnvelope(e.getMessage(), Log.getStackTraceString(e)));
        }
    }

    /**
     * Returns the entry at a position only if the index is in range, its status is usable and it
     * parsed without fallback. Example: position 3 in a keyset of size 3 fails the range check.
     */
    public KeysetEntry getKeyAt(int position) {
        List<KeysetEntry> entries = (List<KeysetEntry>) this.primary;

        if (position < 0 || position >= entries.size()) {
            StringBuilder builder = android.support.v4.media.session.StringHelpers.builderOf("Invalid index ", position, " for keyset of size ");
            Failures.failWithSize(entries.size(), builder);
            return null;
        }

        KeysetEntry entry = entries.get(position);
        if (!isUsableStatus(entry.status)) {
            Checks.fail(android.support.v4.media.session.StringHelpers.concat("Keyset-Entry at position ", position, " has wrong status"));
            return null;
        }

        if (entry.parseFailed) {
            Checks.fail(android.support.v4.media.session.StringHelpers.concat("Keyset-Entry at position ", position, " didn't parse correctly"));
            return null;
        }

        return entries.get(position);
    }

    /**
     * Handles the AR view's channel methods. Most reply through the result. "dispose" and unknown
     * methods return without replying.
     */
    @Override
    public void onMethodCall(MethodCall call, MethodChannelResult result) {
        // The renderer and surface view are read before the switch, so secondary must be an AR
        // view for every method, including ones that do not use them.
        AndroidARView androidARView = (AndroidARView) this.secondary;
        ModelRenderer dartRenderer = androidARView.modelRenderer;
        GLSurfaceView glSurfaceView = androidARView.glSurfaceView;

        String method = call.method;

        switch (method) {
            case "init": {
                AndroidARView view = (AndroidARView) this.secondary;
                ArRenderer renderer = view.renderer;
                Activity activity = view.activity;
                Boolean showFeaturePoints = (Boolean) call.argument("showFeaturePoints");
                Integer planeDetectionConfigNumber = (Integer) call.argument("planeDetectionConfig");
                Boolean showPlanes = (Boolean) call.argument("showPlanes");
                String customPlaneTexturePath = (String) call.argument("customPlaneTexturePath");
                Boolean showWorldOrigin = (Boolean) call.argument("showWorldOrigin");
                Boolean handleTaps = (Boolean) call.argument("handleTaps");
                Boolean handleRotation = (Boolean) call.argument("handleRotation");
                Boolean handlePans = (Boolean) call.argument("handlePans");
                Boolean showAnimatedGuide = (Boolean) call.argument("showAnimatedGuide");
                List trackingImagePaths = (List) call.argument("trackingImagePaths");
                Boolean continuousImageTracking = (Boolean) call.argument("continuousImageTracking");
                Number imageTrackingUpdateIntervalMs = (Number) call.argument("imageTrackingUpdateIntervalMs");
                Number lightIntensityMultiplier = (Number) call.argument("lightIntensityMultiplier");
                // Each init creates a fresh dispatcher bound to the view, replacing any earlier
                // one.
                view.taskDispatcher = new jb.TaskDispatcher(1, view);
                try {
                    // The user is prompted to install only until a prompt has been shown once.
                    // When an install is requested, init ends with a null success, and a later
                    // init call continues with prompting off.
                    ArCoreApk.InstallStatus status = requestArCoreInstall(activity, !view.installPrompted);
                    if (status == ArCoreApk.InstallStatus.INSTALL_REQUESTED) {
                        view.installPrompted = true;
                        ((MethodResultHandler) result).onSuccess(null);
                        return;
                    }
                } catch (UnavailableArcoreNotInstalledException e) {
                    ((MethodResultHandler) result).onErrorWithDetails("ARCore", "ARCore not installed", e);
                    return;
                } catch (UnavailableApkTooOldException e) {
                    ((MethodResultHandler) result).onErrorWithDetails("ARCore", "ARCore APK too old", e);
                    return;
                } catch (UnavailableSdkTooOldException e) {
                    ((MethodResultHandler) result).onErrorWithDetails("ARCore", "ARCore SDK too old", e);
                    return;
                } catch (UnavailableDeviceNotCompatibleException e) {
                    ((MethodResultHandler) result).onErrorWithDetails("ARCore", "ARCore not compatible with this device", e);
                    return;
                }
                if (Boolean.TRUE.equals(showAnimatedGuide)) {
                    view.showAnimatedGuide = true;
                }

                // The session is created only once per view and shared with the renderer. The
                // camera texture is attached only when its id is not -1.
                if (view.session == null) {
                    Session session;
                    try {
                        session = new Session(activity);
                    } catch (Exception e) {
                        throw sneakyThrow(e);
                    }
                    view.session = session;
                    renderer.session = session;
                    int i = view.cameraTexture.textureId;
                    if (i != -1) {
                        session.setCameraTextureName(i);
                    }
                    // Clearing the geometry flag forces the renderer to recompute display geometry
                    // for the new session before it draws.
                    renderer.displayGeometrySet = false;
                    renderer.updateDisplayGeometry();
                    int i2 = renderer.view.cameraTexture.textureId;
                    if (i2 != -1) {
                        Session session2 = renderer.session;
                        if (session2 != null) {
                            session2.setCameraTextureName(i2);
                        }
                    }
                }
                Session session3 = view.session;
                Config config = session3.getConfig();
                // Maps the config number to a plane mode: 1 horizontal, 2 vertical, 3 both. Null
                // or any other number disables plane finding.
                if (planeDetectionConfigNumber != null && planeDetectionConfigNumber == 1) {
                    config.setPlaneFindingMode(Config.PlaneFindingMode.HORIZONTAL);
                } else if (planeDetectionConfigNumber != null && planeDetectionConfigNumber == 2) {
                    config.setPlaneFindingMode(Config.PlaneFindingMode.VERTICAL);
                } else if (planeDetectionConfigNumber == null || planeDetectionConfigNumber != 3) {
                    config.setPlaneFindingMode(Config.PlaneFindingMode.DISABLED);
                } else {
                    config.setPlaneFindingMode(Config.PlaneFindingMode.HORIZONTAL_AND_VERTICAL);
                }
                // Depth is enabled automatically only on sessions that support it, otherwise it is
                // turned off.
                if (session3.isDepthModeSupported(Config.DepthMode.AUTOMATIC)) {
                    config.setDepthMode(Config.DepthMode.AUTOMATIC);
                } else {
                    config.setDepthMode(Config.DepthMode.DISABLED);
                }
                // The blocking update mode and auto focus are set on the config, and configure
                // applies all changes at once.
                config.setUpdateMode(Config.UpdateMode.BLOCKING);
                config.setFocusMode(Config.FocusMode.AUTO);
                Session session4 = view.session;
                session4.configure(config);

                // Image tracking is refreshed on every init, even when the session already
                // existed.
                view.updateImageTracking(trackingImagePaths, continuousImageTracking, imageTrackingUpdateIntervalMs);

                view.showFeaturePoints = Boolean.TRUE.equals(showFeaturePoints);
                view.showPlanes = Boolean.TRUE.equals(showPlanes);
                boolean showWorldOriginBool = Boolean.TRUE.equals(showWorldOrigin);
                view.showWorldOrigin = showWorldOriginBool;
                // Turning the world origin off also detaches its anchor and drops the reference,
                // so it stops being tracked.
                if (showWorldOriginBool == false) {
                    if (view.worldOriginAnchor != null) {
                        view.worldOriginAnchor.detach();
                    }
                    view.worldOriginAnchor = null;
                }
                view.rotateEnabled = Boolean.TRUE.equals(handleRotation);
                view.panEnabled = Boolean.TRUE.equals(handlePans);
                // The rest of view setup runs only on the first init, and later inits only reapply
                // settings.
                if (!view.initialized) {
                    view.completeInitialization();
                    view.initialized = true;
                }

                // The light multiplier changes only when the call supplies one, so a later init
                // without it keeps the previous scale.
                if (lightIntensityMultiplier != null) {
                    float multiplier = lightIntensityMultiplier.floatValue();
                    dartRenderer.setScale(multiplier);
                }
                ((MethodResultHandler) result).onSuccess(null);
                return;
            }
            case "dispose": {
                AndroidARView view = (AndroidARView) this.secondary;
                view.dispose();
                return;
            }
            // Reapplies the image tracking settings without touching the session config, then
            // replies with a null success.
            case "updateImageTrackingSettings": {
                AndroidARView view = (AndroidARView) this.secondary;
                view.updateImageTracking(
                        (List) call.argument("trackingImagePaths"),
                        (Boolean) call.argument("continuousImageTracking"),
                        (Number) call.argument("imageTrackingUpdateIntervalMs"));
                ((MethodResultHandler) result).onSuccess(null);
                return;
            }
            // A missing path list is treated as empty. Without a session it errors immediately.
            // Otherwise the work runs on the view's executor, and the background job is given the
            // result so it can reply when done.
            case "precompileImageTrackingDatabase": {
                AndroidARView view = (AndroidARView) this.secondary;
                List trackingImagePaths = (List) call.argument("trackingImagePaths");

                if (trackingImagePaths == null) {
                    trackingImagePaths = EmptyLists.INSTANCE;
                }

                Session session = view.session;
                if (session == null) {
                    ((MethodResultHandler) result).onErrorWithDetails("Error", "Session not initialized", null);
                    return;
                }

                view.executor.execute(
                        new com.antonkarpenko.ffmpegkit.ArBackgroundJob(
                                view,
                                trackingImagePaths,
                                session,
                                (MethodResultHandler) result,
                                1));
                return;
            }
            // Replies with the camera's display-oriented pose as a number array. It errors when
            // there is no current frame or camera yet.
            case "getCameraPose": {
                AndroidARView view = (AndroidARView) this.secondary;
                Frame frame = view.currentFrame;
                Camera camera;
                Pose displayOrientedPose;
                if (frame != null && (camera = frame.getCamera()) != null) {
                    displayOrientedPose = camera.getDisplayOrientedPose();
                } else {
                    displayOrientedPose = null;
                }
                if (displayOrientedPose != null) {
                    double[] matrixData = PoseConverter.toArray(displayOrientedPose);
                    ((MethodResultHandler) result).onSuccess(matrixData);
                    return;
                }
                ((MethodResultHandler) result).onErrorWithDetails("Error", "could not get camera pose", null);
                return;
            }

            // A missing multiplier resets the scale to 1.0 instead of leaving it unchanged.
            case "setLightIntensityMultiplier": {
                Number multiplierNumber = (Number) call.argument("multiplier");
                float multiplier = multiplierNumber != null ? multiplierNumber.floatValue() : 1.0f;
                dartRenderer.setScale(multiplier);
                ((MethodResultHandler) result).onSuccess(null);
                return;
            }
            // Looks up the anchor by the id argument. A missing id or unknown anchor gives the
            // same error reply.
            case "getAnchorPose": {
                AndroidARView view = (AndroidARView) this.secondary;
                String anchorName = (String) call.argument("anchorId");
                Anchor anchor;
                if (anchorName != null) {
                    anchor = (Anchor) view.anchors.get(anchorName);
                } else {
                    anchor = null;
                }
                if (anchor != null) {
                    Pose pose = anchor.getPose();

                    double[] matrixData = PoseConverter.toArray(pose);
                    ((MethodResultHandler) result).onSuccess(matrixData);
                    return;
                }
                ((MethodResultHandler) result).onErrorWithDetails("Error", "could not get anchor pose", null);
                return;
            }
            // With no session the reply is an empty list, not an error. Otherwise the work is
            // queued on the GL thread, where session state can be read, and that task replies.
            case "getDetectedPlanes": {
                AndroidARView view = (AndroidARView) this.secondary;
                Session session = view.session;

                if (session == null) {
                    ((MethodResultHandler) result).onSuccess(EmptyLists.INSTANCE);
                    return;
                }

                GLSurfaceView surfaceView = view.glSurfaceView;
                surfaceView.queueEvent(
                        new DeferredTask(
                                view,
                                session,
                                (MethodResultHandler) result,
                                6));
                return;
            }

            // Copies the surface into a bitmap of the view's current size. createBitmap throws if
            // either dimension is zero, for example before layout.
            case "snapshot": {
                int width = glSurfaceView.getWidth();
                int height = glSurfaceView.getHeight();

                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                // A dedicated thread receives the copy callback. The listener is given that thread
                // along with the bitmap and result so it can finish the reply there.
                HandlerThread thread = new HandlerThread("PixelCopier");
                thread.start();

                AndroidARView view = (AndroidARView) this.secondary;
                GLSurfaceView gl = view.glSurfaceView;
                Context context = (Context) this.primary;
                PixelCopy.request(
                        gl,
                        bitmap,
                        new PixelCopyListener(context, (MethodResultHandler) result, thread, view, bitmap, width, height),
                        new Handler(thread.getLooper()));

                return;
            }

            default:
                return;
        }
    }

    /**
     * Rebuilds a keyset proto from the entries in list order, so key i in the proto matches entry
     * i. The primary id is set for each entry marked primary, so if several are marked, the last
     * one wins. Security failures become unchecked.
     */
    public KeysetProto toProto() {
        try {
            MessageBuilder protoBuilder = KeysetProto.newBuilder();
            for (KeysetEntry entry : (List<KeysetEntry>) this.primary) {
                KeyProto key = toProtoKey(entry.getKey(), entry.status, entry.id);
                protoBuilder.copyOnWrite();
                KeysetProto.addKey((KeysetProto) protoBuilder.instance, key);
                if (entry.isPrimary) {
                    int keyId = entry.id;
                    protoBuilder.copyOnWrite();
                    KeysetProto.setPrimaryKeyId((KeysetProto) protoBuilder.instance, keyId);
                }
            }
            return (KeysetProto) protoBuilder.build();
        } catch (GeneralSecurityException e) {
            throw new UncheckedSecurityException(e);
        }
    }

    /**
     * Returns the first entry marked primary, which must also be enabled. A disabled primary or no
     * primary at all fails through Checks and returns null.
     */
    public KeysetEntry getPrimaryKey() {
        for (KeysetEntry entry : (List<KeysetEntry>) this.primary) {
            if (entry != null && entry.isPrimary) {
                if (entry.keyStatus == EntryStatus.ENABLED) {
                    return entry;
                }
                Checks.fail("Keyset has primary which isn't enabled");
                return null;
            }
        }

        Checks.fail("Keyset has no valid primary");
        return null;
    }

    /**
     * Collects from the shared source in primary through a collector that applies the transform in
     * secondary and forwards to the given collector. The suspended marker is passed up unchanged
     * so the coroutine can resume later, and any other outcome becomes Unit.
     */
    @Override
    public Object emit(ValueCollector event, Continuation continuation) {
        FlagRef doneRef = new FlagRef();
        Object result = ((SharedSource) this.primary).emit(new ForwardingCollector(doneRef, event, (Transform) this.secondary), continuation);
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Validates the keyset and wraps it as the primitive for the class. It serializes the keyset
     * and checks the enabled keys for key data, a known prefix, a single primary and at least one
     * key. It then requires every entry to have parsed and have a usable status. The result comes
     * from the wrapper registered for the class, which is given this bridge.
     */
    public Object getPrimitiveForClass(Class<?> clazz) throws GeneralSecurityException {
        List<KeysetEntry> entries = (List<KeysetEntry>) this.primary;
        KeysetProto tempProto = toProto();

        int infoMarker = KeysetInfos.MARKER;
        int primaryKeyId = tempProto.getPrimaryKeyId();
        int primaryCount = 0;
        boolean hasPrimary = false;
        boolean mightBePublicOnly = true;

        for (KeyProto entry : (Iterable<KeyProto>) tempProto.getKeyList()) {
            // Only enabled keys are checked and counted, so a disabled key with bad data does not
            // fail this loop.
            if (entry.getStatus() != KeyStatusProto.ENABLED) continue;

            if (!entry.hasKeyData()) {
                throw new GeneralSecurityException(String.format("key %d has no key data", entry.getKeyId()));
            }

            if (entry.getOutputPrefixType() == PrefixType.UNKNOWN_PREFIX) {
                throw new GeneralSecurityException(String.format("key %d has unknown prefix", entry.getKeyId()));
            }

            if (entry.getStatus() == KeyStatusProto.UNKNOWN_STATUS) {
                throw new GeneralSecurityException(String.format("key %d has unknown status", entry.getKeyId()));
            }

            // Two enabled keys both carrying the primary id make the keyset invalid.
            if (entry.getKeyId() == primaryKeyId) {
                if (hasPrimary) {
                    Failures.fail("keyset contains multiple primary keys");
                    return null;
                }
                hasPrimary = true;
            }

            // One non-public key is enough to make the keyset need a primary.
            if (entry.getKeyData().getKeyMaterialType() != MaterialType.ASYMMETRIC_PUBLIC) {
                mightBePublicOnly = false;
            }

            primaryCount++;
        }

        if (primaryCount == 0) {
            Failures.fail("keyset must contain at least one ENABLED key");
            return null;
        }

        // A keyset of only public keys may lack a primary. Example: two enabled public keys with
        // no primary pass, while one enabled symmetric key with no primary fails.
        if (!hasPrimary && !mightBePublicOnly) {
            Failures.fail("keyset doesn't contain a valid primary key");
            return null;
        }

        // The index i addresses both lists because toProto adds keys in entry order. The message
        // uses the proto key's type URL to name the failing key.
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).parseFailed || !isUsableStatus(entries.get(i).status)) {
                KeyProto failedKey = tempProto.getKey(i);
                throw new GeneralSecurityException(
                        android.support.v4.media.session.StringHelpers.builderOf("Key parsing of key with index ", i, " and type_url ")
                                .append(failedKey.getKeyData().getTypeUrl())
                                .append(" failed, unable to get primitive")
                                .toString());
            }
        }

        PrimitiveTable wrapperRegistry = (PrimitiveTable) PrimitiveRegistry.GLOBAL.current.get();
        HashMap wrappers = wrapperRegistry.wrappers;
        // The wrapper is looked up in the registry's current table, and a class with no registered
        // wrapper fails through Failures.
        if (wrappers.containsKey(clazz)) {
            KeysetWrapper wrapper = (KeysetWrapper) wrappers.get(clazz);
            return wrapper.wrap(this, new PluginDispatcher(6, wrapperRegistry, wrapper));
        }
        Failures.failWithClass(clazz, "No wrapper found for ");
        return null;
    }

    /**
     * Only the loader role (9) and keyset role (10) get custom text. The loader text shows this
     * object's hex identity hash, the owner class's simple name and the hex identity hash of that
     * class. The keyset text is the info of its serialized form.
     */
    @Override
    public String toString() {
        switch (variant) {
            case 9: {
                StringBuilder sb = new StringBuilder(128);
                sb.append("LoaderManager{");
                sb.append(Integer.toHexString(System.identityHashCode(this)));

                sb.append(" in ");
                Object obj = this.primary;
                LifecycleOwner w = (LifecycleOwner) obj;

                Class cls = w.getClass();
                sb.append(cls.getSimpleName());
                sb.append("{");

                int systemHash = System.identityHashCode(cls);
                sb.append(Integer.toHexString(systemHash));

                sb.append("}}");
                return sb.toString();
            }
            case 10:
                return KeysetInfos.infoOf(toProto()).toString();
            default:
                return super.toString();
        }
    }

    /**
     * On the first call it snapshots the map in primary into an unmodifiable copy. Later changes
     * to primary are not reflected. The method is synchronized, so concurrent first calls build
     * the snapshot only once.
     */
    public synchronized Map<String, String> getUnmodifiableMap() {
        if (this.secondary == null) {
            this.secondary =
                    Collections.unmodifiableMap(new HashMap<String, String>((HashMap<String, String>) this.primary));
        }
        return (Map<String, String>) this.secondary;
    }

    /**
     * Writes the installation as JSON to a temp file in the files directory and renames it onto
     * the installation file, so readers see either the old or the new content. Any JSON or I/O
     * error abandons the write and leaves the previous file in place.
     */
    public void persistInstallation(InstallationEntry installation) {
        JSONObject json = new JSONObject();
        try {
            json.put("Fid", installation.fid);
            json.put("Status", Statuses.ordinalOf(
                    installation.registrationStatus));
            json.put("AuthToken", installation.authToken);
            json.put("RefreshToken", installation.refreshToken);
            json.put("TokenCreationEpochInSecs", installation.tokenCreationEpochInSecs);
            json.put("ExpiresInSecs", installation.expiresInSecs);
            json.put("FisError", installation.fisError);

            AppContextHolder holder = (AppContextHolder) this.secondary;
            holder.checkNotDeleted();
            File tempFile =
                    File.createTempFile(
                            "PersistedInstallation",
                            "tmp",
                            holder.applicationContext.getFilesDir());
            try (FileOutputStream fileOutputStream = new FileOutputStream(tempFile)) {
                fileOutputStream.write(json.toString().getBytes("UTF-8"));
            }
            // The target comes from getInstallationFile, which may first move a legacy copy into
            // the no-backup directory.
            if (!tempFile.renameTo(getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) {
            // Ignore errors.
        }
    }

    /**
     * Encodes the event with the codec of the sender held by the shared source in secondary, then
     * sends the bytes through the response in primary.
     */
    @Override
    public void sendEvent(Object event) {
        ((BinaryResponse) this.primary).send(((MessageCodec) ((MessageSender) ((SharedSource) this.secondary).source).codec).encodeMessage(event));
    }

    /**
     * Sends queued events in order, error objects as error events and others as successes, then
     * clears the queue. With no forwarder set, the queue is kept untouched for a later flush.
     */
    public void flushQueue() {
        ArrayList<Object> queue = (ArrayList<Object>) this.secondary;
        if ((EventForwarder) this.primary == null) {
            return;
        }

        // The size is read once, so the loop covers only the events present when the flush
        // started.
        int size = queue.size();
        for (int i = 0; i < size; i++) {
            Object object = queue.get(i);
            EventForwarder forwarder = (EventForwarder) this.primary;
            if (object instanceof VideoError) {
                String errorCode = ((VideoError) object).message;
                ((EventStreamSink) forwarder.sink).error("VideoError", errorCode);
                continue;
            }
            VideoEvent data = (VideoEvent) object;
            ((EventStreamSink) forwarder.sink).success(data);
        }

        queue.clear();
    }

    /**
     * Reads the installation file into a JSON object and rebuilds the entry from it. A missing or
     * unreadable file or bad JSON becomes an empty object, so every field falls back to its
     * default: null strings and 0 numbers.
     */
    public InstallationEntry readInstallation() {
        JSONObject resourceObject;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Reads in 16 KiB chunks until read returns -1. A zero-byte read writes nothing and the
        // loop continues.
        byte[] buffer = new byte[16384];
        try (FileInputStream fis = new FileInputStream(getInstallationFile())) {
            int bytesRead;
            while ((bytesRead = fis.read(buffer, 0, buffer.length)) >= 0) {
                baos.write(buffer, 0, bytesRead);
            }
            resourceObject = new JSONObject(baos.toString());
        } catch (IOException | JSONException ex) {
            resourceObject = new JSONObject();
        }

        String fid = resourceObject.optString("Fid", /* defaultValue= */ null);
        int status = resourceObject.optInt("Status", /* defaultValue= */ 0);
        String authToken = resourceObject.optString("AuthToken", /* defaultValue= */ null);
        String refreshToken = resourceObject.optString("RefreshToken", /* defaultValue= */ null);
        long tokenExpirationTimestamp =
                resourceObject.optLong("TokenCreationEpochInSecs", /* defaultValue= */ 0);
        long expiresInSecs = resourceObject.optLong("ExpiresInSecs", /* defaultValue= */ 0);
        String fisError = resourceObject.optString("FisError", /* defaultValue= */ null);

        int initMarker = InstallationEntry.INIT;
        int missingProperties = 0;
        missingProperties |= 1;
        missingProperties |= 2;
        // The stored status number indexes the status table. A number outside the table's range
        // throws ArrayIndexOutOfBoundsException here.
        int registrationStatus = Statuses.valuesOf(5)[status];
        if (registrationStatus == 0) {
            NullChecks.fail("Null registrationStatus");
            return null;
        } else {
            if (missingProperties != 3
                    || registrationStatus == 0) {
                StringBuilder builder = new StringBuilder();
                if (registrationStatus == 0) {
                    builder.append(" registrationStatus");
                }
                if ((missingProperties & 1) == 0) {
                    builder.append(" expiresInSecs");
                }
                if ((missingProperties & 2) == 0) {
                    builder.append(" tokenCreationEpochInSecs");
                }
                Checks.failWithDetails(builder, "Missing required properties:");
                return null;
            }

            // The expiry and creation values are passed in that order, the reverse of how they
            // were read above.
            return new InstallationEntry(
                    fid,
                    registrationStatus,
                    authToken,
                    refreshToken,
                    expiresInSecs,
                    tokenExpirationTimestamp,
                    fisError);
        }
    }

    // Lets a declined installation propagate unchecked while the other ARCore failures stay catchable.
    private static ArCoreApk.InstallStatus requestArCoreInstall(Activity activity, boolean userRequestedInstall)
            throws UnavailableArcoreNotInstalledException, UnavailableApkTooOldException,
            UnavailableSdkTooOldException, UnavailableDeviceNotCompatibleException {
        try {
            // With userRequestedInstall true, the library may start an install flow and return
            // INSTALL_REQUESTED instead of INSTALLED.
            return ArCoreApk.getInstance().requestInstall(activity, userRequestedInstall);
        } catch (UnavailableUserDeclinedInstallationException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T does nothing at run time, so the throwable is thrown as
        // it is. The RuntimeException return type lets callers write "throw sneakyThrow(e)" so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
