// Stand-in for Play services' module install request (no members called).
package requests;

public class InstallRequest {
}
