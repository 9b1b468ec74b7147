/*
 * Recurses by running a fresh NodeProcessor rooted at the group, sharing the owner's hierarchy and
 * visitor; done is set only after the whole subtree has finished.
 */
package app.realizer;

import app.lookup.GraphNode;

/**
 * The work a NodeProcessor owes a group node besides visiting it: working through the group's own
 * children with a processor of their own.
 */
class GroupItem extends NodeItem {
   GroupItem(NodeProcessor owner, GraphNode group) {
      super(owner, group);
   }

   void run() {
      new NodeProcessor(owner.hierarchy, node, owner.visitor).run();
      done = true;
   }
}
