/*
 * Drop handler that refuses in canDrop, but accepts drag-over and drop whenever DropSupport
 * reports the event carries its accepted flavor; the owning DropSupport pulls out the transferred
 * data.
 */
package app.realizer;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

final class NodeDropListener extends DropHandler {
   private final DropSupport owner;

   NodeDropListener(DropSupport owner) {
      this.owner = owner;
   }

   public boolean canDrop(DropTargetDragEvent evt) {
      return false;
   }

   public boolean dragOver(DropTargetDragEvent evt) {
      // dragOver and handleDrop apply the identical flavor test, so a drag accepted while hovering
      // is also accepted on drop.
      return DropSupport.accepts(evt, DropSupport.getAcceptedFlavor());
   }

   public boolean handleDrop(DropTargetDropEvent evt) {
      return DropSupport.accepts(evt, DropSupport.getAcceptedFlavor());
   }

   protected Object extractData(Transferable transferable) {
      return this.owner.getTransferData(transferable);
   }
}
