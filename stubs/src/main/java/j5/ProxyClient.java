// Stand-in for Play services' CloudMessaging client.
package j5;

public class ProxyClient extends u4.ApiClient {
}
