/*
 * Carries a node's data from AndroidARView.addNode, which builds it with an identity transform
 * when none is given, to ArRenderer, which reads it each frame.
 */
package app.ar;

import java.util.ArrayList;

/**
 * A model node placed in the AR scene: its name, node type (which loader reads uri), its 16-value
 * column-major transform (relative to its anchor when anchorName is set).
 */
public final class SimpleNode {
    public final String name;
    public final int type;
    public final String uri;
    /**
     * Not final, unlike the other fields, so it can be replaced.
     */
    public ArrayList<Double> transformation;
    public final String anchorName;

    public SimpleNode(String name, int type, String uri, ArrayList<Double> transformation, String anchorName) {
        this.name = name;
        this.type = type;
        this.uri = uri;
        this.transformation = transformation;
        this.anchorName = anchorName;
    }
}
