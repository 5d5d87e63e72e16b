// Stand-in for Firebase's FirebaseInstallationsApi.getToken.
package o7;

public interface IdProvider extends IdSource {
    tasks.Task getToken();
}
