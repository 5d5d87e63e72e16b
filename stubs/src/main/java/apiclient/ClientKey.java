// Stand-in for Play services' Api.ClientKey (no members called).
package apiclient;

public final class ClientKey {
}
