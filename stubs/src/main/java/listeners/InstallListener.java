// Stand-in for Play services' module install status listener (renamed; no members called).
package listeners;

public interface InstallListener {
}
