package app.plugin2;

/** Media3's analytics listener role (MediaMetricsListener's supertype). */
public interface MetricsRecord {
}
