// Stand-in for Firebase's AnalyticsConnector (used as a component type only).
package a7;

public interface AnalyticsConnector {
}
