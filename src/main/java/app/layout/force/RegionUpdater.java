/*
 * A layout step that runs only when a spanning forest is set. It resizes each non-fixed node in
 * the forest to fit its component. It builds the box around every member's position plus or minus
 * its radius, takes the largest half-extent on any axis with a floor of 50, and blends that in as
 * 40% old size and 60% new. For an old size of 100 and a half-extent of 30, the floor gives 50 and
 * the new size is 40 + 30 = 70.
 */
package app.layout.force;

import app.layout.tree.SpanningForest;
import app.lookup.Node;
import app.lookup.NodeList;
import app.lookup.NodeListCell;

final class RegionUpdater implements LayoutStep {
    private final SpringParameters springParameters;

    RegionUpdater(final SpringParameters springParameters) {
        this.springParameters = springParameters;
    }

    public void layout(final LayoutContext info, final LayoutRun graphInformation) {
        SpanningForest forest = springParameters.forest;

        if (forest != null) {
            NodeListCell head = springParameters.nodeList.getHead();

            while (head != null) {
                Node node = head.getNode();

                // A fixed node keeps its size, and the contains check comes before getComponent so
                // only nodes in the forest are looked up.
                if (forest.contains(node) && !graphInformation.getNodeState(node).isFixed()) {
                    NodeList component = forest.getComponent(node);

                    // The minimums start at MAX_VALUE and the maximums at -MAX_VALUE, so the first
                    // member sets both ends. Double.MIN_VALUE would not work here because it is
                    // positive.
                    double minX = Double.MAX_VALUE;
                    double minY = Double.MAX_VALUE;
                    double minZ = Double.MAX_VALUE;
                    double maxX = -Double.MAX_VALUE;
                    double maxY = -Double.MAX_VALUE;
                    double maxZ = -Double.MAX_VALUE;

                    NodeListCell cell = component.getHead();
                    while (cell != null) {
                        Node member = cell.getNode();

                        ForceNode nodeInfo = graphInformation.getNodeState(member);

                        double x = nodeInfo.getX();
                        double y = nodeInfo.getY();
                        double z = nodeInfo.getZ();
                        double size = nodeInfo.getRadius();

                        minX = Math.min(minX, x - size);
                        maxX = Math.max(maxX, x + size);

                        minY = Math.min(minY, y - size);
                        maxY = Math.max(maxY, y + size);

                        minZ = Math.min(minZ, z - size);
                        maxZ = Math.max(maxZ, z + size);

                        cell = cell.getNext();

                        if (LayoutSettings.debugEnabled)
                            return;
                    }

                    NodeState s = graphInformation.getNodeState(node);

                    double size = Math.max((maxX - minX) / 2.0d, (maxY - minY) / 2.0d);

                    size = Math.max((maxZ - minZ) / 2.0d, size);

                    size = Math.max(50d, size);

                    // The 0.4/0.6 blend moves the size most of the way toward the new extent on
                    // each pass instead of jumping there.
                    s.setSize(s.getSize() * 0.4d + size * 0.6d);
                }

                head = head.getNext();

                if (LayoutSettings.debugEnabled)
                    break;
            }
        }
    }
}
