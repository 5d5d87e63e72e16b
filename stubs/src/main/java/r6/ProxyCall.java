// Stand-in for Firebase Messaging's proxy remote call: its client and request.
package r6;

public final class ProxyCall {
    public final u4.ApiClient client;
    public final s4.ProxyRequest request;
    public final int kind;
    public final boolean flag;

    public ProxyCall(u4.ApiClient client, s4.ProxyRequest request, int kind, boolean flag) {
        this.client = client;
        this.request = request;
        this.kind = kind;
        this.flag = flag;
    }
}
