package app.plugin;

/** Firebase Messaging's Provider&lt;HeartBeatInfo&gt; as its RPC holder (StorageMediaHelper kind 5) receives it: a constructor argument only. */
public interface EventChannelHandler {
}
