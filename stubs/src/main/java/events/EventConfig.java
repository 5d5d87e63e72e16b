// Stand-in for datatransport's BackendRegistry: a constructor argument only.
package events;

public interface EventConfig {
}
