// Stand-in for media3's audio manager initialisation callback.
package o0;

public interface AudioManagerCallback {
    void initialize();
}
