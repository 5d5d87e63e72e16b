// Stand-in for the Google Maps plug-in's Pigeon Flutter API holder.
package maps;

public class MapSink {
    public Api api;

    public interface Api {
        void send(String id, replies.Reply reply);
    }
}
