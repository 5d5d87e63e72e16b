// Stand-in for media3's TtmlNode: a timed node of one region; this stand-in carries no text or image children.
package layout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public class LayoutIndex {
    public final String regionId;
    public final long startTimeUs;
    public final long endTimeUs;

    public LayoutIndex(String regionId, long startTimeUs, long endTimeUs) {
        this.regionId = regionId;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }

    /** Adds the node's start and end times (-1 = unset). */
    public void collectEventTimes(TreeSet times, boolean inParagraph) {
        // inParagraph is ignored; media3 adds times only inside p nodes or image divs, marks unset
        // with C.TIME_UNSET, and recurses into children.
        if (startTimeUs != -1) {
            times.add(startTimeUs);
        }
        if (endTimeUs != -1) {
            times.add(endTimeUs);
        }
    }

    /** Adds (region, image id) pairs of active image nodes: none here. */
    public void collectImages(long timeUs, String inheritedRegion, List images) {
    }

    /** Adds text per region for the active nodes: none here. */
    public void collectText(long timeUs, boolean descendsPNode, String inheritedRegion, TreeMap regionOutputs) {
    }

    /** Applies styles to the collected text: nothing collected here. */
    public void applyStyles(long timeUs, Map globalStyles, HashMap regionMap, String inheritedRegion, TreeMap regionOutputs) {
    }
}
