// Stand-in for Firebase Messaging's RequestDeduplicator: pending requests by key.
package t7;

public class UsageAnalyticsProvider {
    public final Object pending = new k.RequestMap();
}
