// Stand-in for Play services' module install request (renamed; no members called).
package requests;

public class InstallRequest {
}
