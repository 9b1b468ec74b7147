/*
 * The fields are package-visible so that GroupItem can reuse the owner and node; GroupItem
 * overrides run to recurse instead of visiting.
 */
package app.realizer;

import app.lookup.GraphNode;

/**
 * The work a NodeProcessor owes a node: handing it to the visitor. An item queues itself as pending
 * on its processor when it is made, and is done once it has run.
 */
class NodeItem {
   final NodeProcessor owner;
   final GraphNode node;
   boolean done;

   NodeItem(NodeProcessor owner, GraphNode node) {
      this.owner = owner;
      this.node = node;
      owner.pendingItems.add(this);
   }

   void run() {
      owner.visitor.visitNode(node);
      done = true;
   }

   boolean isDone() {
      return done;
   }
}
