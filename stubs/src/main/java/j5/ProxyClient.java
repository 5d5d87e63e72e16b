// Stand-in for Play services' CloudMessaging client (renamed).
package j5;

public class ProxyClient extends u4.ApiClient {
}
