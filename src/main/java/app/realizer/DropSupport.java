/*
 * Connects a ViewCanvas to AWT drag and drop. The constructor registers this adapter as the
 * canvas's drop target, and drag events are answered through a NodeDropListener handler. An
 * accepted drop places the carried graph node at the drop point in model coordinates, adds it to
 * the view's nodes and refreshes the view.
 */
package app.realizer;

import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.io.IOException;

import app.lookup.GraphNode;

/**
 * Lets graph nodes be dropped on a view. It is the view's drop target and asks its NodeDropListener
 * whether to take a drag or a drop; a dropped node is centered on the drop point and shown.
 */
public class DropSupport extends DropTargetAdapter {
   /**
    * A JVM-local flavor, so a dragged node arrives as the same object within one JVM rather than
    * as a serialized copy.
    */
   private static final DataFlavor NODE_FLAVOR = new DataFlavor(
         DataFlavor.javaJVMLocalObjectMimeType + ";class=" + GraphNode.class.getName(), "Graph node");

   private final ViewCanvas view;
   private final DropHandler handler;

   public DropSupport(ViewCanvas view) {
      this.view = view;
      this.handler = new NodeDropListener(this);
      // As in Swing, a headless environment has no drag and drop to register with.
      if (!GraphicsEnvironment.isHeadless()) {
         // The DropTarget constructor attaches itself to the view, so the instance does not need
         // to be kept.
         new DropTarget(view, DnDConstants.ACTION_COPY_OR_MOVE, this);
      }
   }

   public static DataFlavor getAcceptedFlavor() {
      return NODE_FLAVOR;
   }

   static boolean accepts(DropTargetDragEvent evt, DataFlavor flavor) {
      return evt.isDataFlavorSupported(flavor);
   }

   static boolean accepts(DropTargetDropEvent evt, DataFlavor flavor) {
      return evt.isDataFlavorSupported(flavor);
   }

   /**
    * The node the transferable carries, or null when it carries none.
    */
   Object getTransferData(Transferable transferable) {
      try {
         return transferable.getTransferData(NODE_FLAVOR);
      } catch (UnsupportedFlavorException | IOException e) {
         return null;
      }
   }

   public void dragEnter(DropTargetDragEvent evt) {
      dragOver(evt);
   }

   public void dragOver(DropTargetDragEvent evt) {
      // Copy is the only action accepted back, even though the target is registered for both copy
      // and move.
      if (handler.canDrop(evt) || handler.dragOver(evt)) {
         evt.acceptDrag(DnDConstants.ACTION_COPY);
      } else {
         evt.rejectDrag();
      }
   }

   public void drop(DropTargetDropEvent evt) {
      if (!handler.handleDrop(evt)) {
         evt.rejectDrop();
         return;
      }
      evt.acceptDrop(DnDConstants.ACTION_COPY);
      // The handler must return a GraphNode or null here; null counts as an empty drop.
      GraphNode node = (GraphNode) handler.extractData(evt.getTransferable());
      if (node != null) {
         Point p = evt.getLocation();
         double x = view.toModelX(p.x);
         double y = view.toModelY(p.y);
         // Centers the node on the drop point: a drop at model (100, 50) with a 40 by 20 node sets
         // its position to (80, 40).
         node.setPosition(x - node.getWidth() / 2, y - node.getHeight() / 2);
         // A node that is already on the view is moved but not listed a second time.
         if (!view.getNodes().contains(node)) {
            view.getNodes().add(node);
         }
         view.refresh();
      }
      // Success is reported only when a node was actually placed.
      evt.dropComplete(node != null);
   }
}
