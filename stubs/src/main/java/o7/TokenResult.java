// Stand-in for Firebase's InstallationTokenResult.
package o7;

public class TokenResult {
    public String token;
}
