// Stand-in for Firebase's AnalyticsConnector (renamed; used as a component type only).
package a7;

public interface AnalyticsConnector {
}
