// Stand-in for Firebase's FirebaseInstallationsApi marker.
package o7;

public interface IdSource {
}
