// Stand-in for Firebase's FirebaseOptions (renamed).
package z6;

public class AppOptions {
    public String appId;
    public String apiKey;
    public String gcmSenderId;
}
