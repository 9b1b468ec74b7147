/*
 * Tests DropSupport on a ViewCanvas at zoom 2 with Mockito events. Drags are accepted only for
 * DropSupport's accepted flavor. A drop carrying a GraphNode adds that node to the view and places
 * it around the drop point in model coordinates.
 */
package app.realizer;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.util.Arrays;

import org.junit.Test;

import app.lookup.GraphNode;

/** Drag and drop events cannot be made headless, so they are mocked. */
public class DropSupportTest {
    @Test
    public void acceptsDraggedNodesAndPlacesDroppedOnesAtTheDropPoint() throws Exception {
        ViewCanvas view = new ViewCanvas();
        // At zoom 2 each model unit covers two view pixels, which the drop placement below depends
        // on.
        view.setZoom(2);
        DropSupport support = new DropSupport(view);
        DataFlavor flavor = DropSupport.getAcceptedFlavor();

        DropTargetDragEvent nodeDrag = mock(DropTargetDragEvent.class);
        when(nodeDrag.isDataFlavorSupported(flavor)).thenReturn(true);
        support.dragOver(nodeDrag);
        verify(nodeDrag).acceptDrag(anyInt());

        DropTargetDragEvent textDrag = mock(DropTargetDragEvent.class);
        when(textDrag.isDataFlavorSupported(DataFlavor.stringFlavor)).thenReturn(true);
        support.dragEnter(textDrag);
        verify(textDrag).rejectDrag();
        // A drag offering only plain text is rejected and never accepted.
        verify(textDrag, never()).acceptDrag(anyInt());

        DropTargetDropEvent textDrop = mock(DropTargetDropEvent.class);
        // An unstubbed mock supports no flavor, so the drop is rejected.
        support.drop(textDrop);
        verify(textDrop).rejectDrop();

        GraphNode node = new GraphNode();
        node.setSize(20, 10);
        Transferable data = mock(Transferable.class);
        when(data.getTransferData(flavor)).thenReturn(node);
        DropTargetDropEvent nodeDrop = mock(DropTargetDropEvent.class);
        when(nodeDrop.isDataFlavorSupported(flavor)).thenReturn(true);
        when(nodeDrop.getTransferable()).thenReturn(data);
        when(nodeDrop.getLocation()).thenReturn(new Point(100, 60));
        support.drop(nodeDrop);
        verify(nodeDrop).dropComplete(true);
        assertEquals(Arrays.asList(node), view.getNodes());
        assertEquals(40, node.getX(), 0);
        // The drop point (100, 60) at zoom 2 is model (50, 30); centring the 20x10 node there puts
        // its corner at (40, 25).
        assertEquals(25, node.getY(), 0);
    }
}
