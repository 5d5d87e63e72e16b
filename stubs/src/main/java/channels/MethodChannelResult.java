// Stand-in for Flutter's MethodChannel.Result (success, error, notImplemented).
package channels;

public interface MethodChannelResult {
    void onSuccess(Object result);

    void onErrorWithDetails(String code, String message, Object details);

    void onFailure();
}
