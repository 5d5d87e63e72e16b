// Stand-in for Firebase's FirebaseInstallationsApi (renamed marker).
package o7;

public interface IdSource {
}
