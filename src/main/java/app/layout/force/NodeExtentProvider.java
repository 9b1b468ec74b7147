/*
 * Reports a node's horizontal span for the layout. If the sizes map holds NodeBounds for the node,
 * the span is its centre X plus or minus half the bounds width; a centre of 100 with width 40
 * gives 80 to 120. Otherwise the span runs from the layout's X to X plus the layout width.
 * getLeftExtent returns the node's level from its graph state.
 */
package app.layout.force;

import app.lookup.Node;
import app.lookup.NodeValueMap;
import app.shape.NodeBounds;

class NodeExtentProvider implements ExtentSource {
    private final LayoutModel layoutData;
    private final NodeValueMap sizes;

    NodeExtentProvider(final LayoutModel layoutData, final NodeValueMap sizes) {
        this.layoutData = layoutData;
        this.sizes = sizes;
    }

    public int getLeftExtent(final Node node) {
        return layoutData.getGraph().getNodeData(node).getNodeState().getLevel();
    }

    public double getMinX(final Node node) {
        // A null sizes map is handled like a missing entry, so the layout's own X and width are
        // used.
        NodeBounds shape = (sizes == null) ? null : (NodeBounds) sizes.get(node);

        if (shape != null) {
            return layoutData.getLayout().getCenterX(node) - shape.getWidth() / 2d;
        }

        return layoutData.getLayout().getX(node);
    }

    public double getMaxX(final Node node) {
        NodeBounds shape = (sizes == null) ? null : (NodeBounds) sizes.get(node);

        if (shape != null) {
            return layoutData.getLayout().getCenterX(node) + shape.getWidth() / 2d;
        }

        return layoutData.getLayout().getX(node) + layoutData.getLayout().getWidth(node);
    }
}
