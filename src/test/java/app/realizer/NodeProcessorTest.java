/*
 * Checks that NodeSet walks a NodeHierarchy below a root depth first, each parent before its
 * children and children in insertion order.
 */
package app.realizer;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import app.lookup.GraphNode;

public class NodeProcessorTest {
    /** The node set runs a NodeProcessor, whose GroupNodeIterator steps through the root's children. */
    @Test(timeout = 5000)
    public void nodeSetCollectsEveryNodeBelowTheRootParentsFirst() {
        GraphNode root = new GraphNode();
        GraphNode a = new GraphNode();
        GraphNode group = new GraphNode();
        GraphNode c = new GraphNode();
        GraphNode b = new GraphNode();
        GraphNode inner = new GraphNode();
        NodeHierarchy hierarchy = new NodeHierarchy();
        hierarchy.addChild(root, a);
        hierarchy.addChild(root, group);
        hierarchy.addChild(root, b);
        hierarchy.addChild(group, c);
        // a is a child of both root and group, so the expected list holds it twice.
        hierarchy.addChild(group, a);
        hierarchy.addChild(b, inner);

        assertEquals(Arrays.asList(a, group, c, a, b, inner),
                new NodeSet(hierarchy, root).collect(new ArrayList()));
    }
}
