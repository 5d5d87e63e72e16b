// Stand-in for Play services' module install status listener (no members called).
package listeners;

public interface InstallListener {
}
