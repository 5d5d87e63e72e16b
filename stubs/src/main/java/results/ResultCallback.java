// Stand-in for flutter_secure_storage's migration result callback (an authentication callback).
package results;

public interface ResultCallback extends securestorage.AuthenticationCallback {
}
