// Stand-in for Firebase Messaging's proxy request.
package s4;

public final class ProxyRequest {
    public final String senderId;
    public final String apiKey;
    public final String appId;
    public final String value;
    public final String token;

    public ProxyRequest(String senderId, String apiKey, String appId, String value, String token) {
        this.senderId = senderId;
        this.apiKey = apiKey;
        this.appId = appId;
        this.value = value;
        this.token = token;
    }
}
