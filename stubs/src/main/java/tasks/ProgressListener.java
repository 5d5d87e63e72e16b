// Stand-in for Firebase's FirebaseInstallationsApi as the messaging RPC receives it: a constructor argument.
package tasks;

public interface ProgressListener extends o7.IdProvider {
}
