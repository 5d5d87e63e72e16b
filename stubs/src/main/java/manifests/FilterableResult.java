// Stand-in for media3's FilterableManifest.
package manifests;

import java.util.List;

public interface FilterableResult {
    Object copy(List streamKeys);
}
