package app.realizer;

import java.util.Iterator;
import app.lookup.GraphNode;

final class GroupNodeIterator implements WorkStep {
   private final Iterator nodes;
   private final NodeProcessor owner;

   GroupNodeIterator(NodeProcessor owner) {
      this.owner = owner;
      this.nodes = owner.hierarchy.childIterator(NodeProcessor.getRoot(owner));
   }

   public boolean hasNextVisible() {
      boolean debug = GraphSettings.debugMode;
      int groupPending = 0;
      boolean empty;
      // Adds an item per node, plus a group item for group nodes, while nothing is pending
      while (true) {
         if (this.nodes.hasNext()) {
            empty = this.owner.pendingItems.isEmpty();
            // In debug mode no node is consumed, and the result is true only when items are
            // pending.
            if (debug) {
               break;
            }
            if (empty) {
               GraphNode node = (GraphNode)this.nodes.next();
               NodeItem item = new NodeItem(this.owner, node);
               // Indices are taken before adding. The later group item is removed first, so
               // itemIdx still points at the node item.
               int itemIdx = this.owner.items.size();
               this.owner.items.add(item);
               if (this.owner.hierarchy.isGroupNode(node)) {
                  GroupItem groupItem = new GroupItem(this.owner, node);
                  int groupIdx = this.owner.items.size();
                  this.owner.items.add(groupItem);
                  groupPending = 1;
                  // A group item already done is removed at once and no longer blocks the loop.
                  if (groupItem.isDone()) {
                     this.owner.items.remove(groupIdx);
                     groupPending = 0;
                  }
               }

               if (groupPending != 0 || !item.isDone()) {
                  continue;
               }

               this.owner.items.remove(itemIdx);
               if (!debug) {
                  continue;
               }
            }
         }
         // From here on, empty means nodes remain, so the method returns true only once all nodes
         // are consumed and no group item is pending.
         empty = this.nodes.hasNext();
         break;
      }

      return !empty && groupPending == 0;
   }
}
