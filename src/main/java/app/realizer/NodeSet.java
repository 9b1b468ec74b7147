/*
 * Runs a NodeProcessor from the root with a NodeCollector visitor that appends to the caller's
 * list. The list is filled in place and also returned, and its earlier contents stay in front.
 */
package app.realizer;

import java.util.ArrayList;

import app.lookup.GraphNode;

/**
 * The nodes below a root of a hierarchy, collected in visit order.
 */
public class NodeSet {
   private final NodeHierarchy hierarchy;
   private final GraphNode root;

   public NodeSet(NodeHierarchy hierarchy, GraphNode root) {
      this.hierarchy = hierarchy;
      this.root = root;
   }

   /**
    * Appends the nodes to the given list in visit order and returns it; a node the hierarchy holds
    * in two places is appended twice.
    */
   public ArrayList collect(ArrayList nodes) {
      new NodeProcessor(hierarchy, root, new NodeCollector(this, nodes)).run();
      return nodes;
   }
}
