/*
 * Drives a traversal in rounds. Each hasNextVisible call on the GroupNodeIterator advances one
 * step, and every item that step queued runs in first-in, first-out order before the next step.
 * The loop ends after the round in which hasNextVisible returns true.
 */
package app.realizer;

import java.util.ArrayList;
import java.util.List;

import app.lookup.GraphNode;
import app.realizer.visitor.NodeVisitor;

/**
 * Hands every node below a root of a hierarchy to a visitor, parents before their children. A
 * GroupNodeIterator takes the root's children step by step into items; between steps the pending
 * items run.
 */
public class NodeProcessor {
   final NodeHierarchy hierarchy;
   final NodeVisitor visitor;
   private final GraphNode root;
   final List items = new ArrayList();
   final List pendingItems = new ArrayList();

   public NodeProcessor(NodeHierarchy hierarchy, GraphNode root, NodeVisitor visitor) {
      this.hierarchy = hierarchy;
      this.root = root;
      this.visitor = visitor;
   }

   static GraphNode getRoot(NodeProcessor processor) {
      return processor.root;
   }

   public void run() {
      WorkStep step = new GroupNodeIterator(this);
      boolean complete;
      do {
         complete = step.hasNextVisible();
         // The queue is drained after every step, including the last, so no queued item is left
         // unrun.
         while (!pendingItems.isEmpty()) {
            ((NodeItem) pendingItems.remove(0)).run();
         }
      } while (!complete);
   }
}
