// Stand-in for Firebase's InstallationTokenResult (renamed).
package o7;

public class TokenResult {
    public String token;
}
