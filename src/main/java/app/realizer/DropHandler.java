/*
 * Declares the decisions a drag-and-drop target hands off: whether to take a drag, whether to take
 * a drop, and how to read the payload.
 */
package app.realizer;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

/**
 * What a DropSupport asks while something is dragged over or dropped on its view: a drag is
 * accepted when canDrop or dragOver says so, a drop when handleDrop does, and extractData reads the
 * dropped data.
 */
abstract class DropHandler {
   public abstract boolean canDrop(DropTargetDragEvent evt);

   public abstract boolean dragOver(DropTargetDragEvent evt);

   public abstract boolean handleDrop(DropTargetDropEvent evt);

   /**
    * DropSupport casts the result to GraphNode and treats null as nothing dropped.
    */
   protected abstract Object extractData(Transferable transferable);
}
