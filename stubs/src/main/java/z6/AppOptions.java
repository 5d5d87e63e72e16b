// Stand-in for Firebase's FirebaseOptions.
package z6;

public class AppOptions {
    public String appId;
    public String apiKey;
    public String gcmSenderId;
}
