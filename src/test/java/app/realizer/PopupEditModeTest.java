/*
 * Tests PopupEditMode's right-click handling on a canvas that is never shown. NamingMode returns a
 * one-item menu named after each getter and records the menu instead of displaying it, so press()
 * can report which menu a click chose. The tests check the hit order, which item the click
 * selects, the paper-drag and select-on-popup switches, and when control returns to the parent
 * mode. Each test must call buildGraph first, because the shared fields are only placed on the
 * canvas there.
 */
package app.realizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.HashSet;

import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.junit.Test;

import app.lookup.GraphEdge;
import app.lookup.GraphNode;

public class PopupEditModeTest {
    private final ViewCanvas canvas = new ViewCanvas();
    private final BaseEditMode parent = new BaseEditMode();
    private final GraphNode n = node(0, 0);
    private final GraphNode m = node(200, 0);
    /**
     * In model units the label spans 0..40 by 24..32, below n's 40x20 box; the bend is at (120,
     * 60) and the edge label spans 150..170 by 40..48.
     */
    private final NodeLabel nodeLabel = new NodeLabel(0, 24, 40, 8);
    private final NodePort port = new NodePort();
    private final GraphEdge edge = new GraphEdge(n, m);
    private final BendPoint bend = new BendPoint(120, 60);
    private final EdgeLabel edgeLabel = new EdgeLabel(150, 40, 20, 8);

    /** Names each menu after its getter and records the menu shown instead of showing it. */
    static class NamingMode extends PopupEditMode {
        JPopupMenu shown;
        /**
         * Holds the x position the menu was asked to show at.
         */
        double shownX;

        NamingMode(ViewContext ctx) {
            super(ctx);
        }

        private static JPopupMenu menu(String name) {
            JPopupMenu popup = new JPopupMenu(name);
            // The single item keeps the menu non-empty, and its label identifies the getter that
            // built it.
            popup.add(name);
            return popup;
        }

        public JPopupMenu getNodePopup(GraphNode node) { return menu("node"); }
        public JPopupMenu getBendPopup(BendPoint bend) { return menu("bend"); }
        public JPopupMenu getEdgePopup(GraphEdge edge) { return menu("edge"); }
        public JPopupMenu getPaperPopup(double x, double y) { return menu("paper"); }
        public JPopupMenu getSelectionPopup(double x, double y) { return menu("selection"); }
        public JPopupMenu getEdgeLabelPopup(EdgeLabel label) { return menu("edgeLabel"); }
        public JPopupMenu getNodePortPopup(NodePort port) { return menu("port"); }
        public JPopupMenu getNodeLabelPopup(NodeLabel label) { return menu("nodeLabel"); }

        protected void showPopup(JPopupMenu popup, double x, double y) {
            shown = popup;
            shownX = x;
        }

        String press(ViewCanvas canvas, double x, double y) {
            // Cleared first so that a press showing no menu returns null.
            shown = null;
            mouse(canvas, MouseEvent.MOUSE_PRESSED, x, y);
            return shown == null ? null : shown.getLabel();
        }
    }

    private static GraphNode node(double x, double y) {
        GraphNode node = new GraphNode();
        node.setPosition(x, y);
        node.setSize(40, 20);
        return node;
    }

    /** Dispatches a right-button event at a model point on the (never shown) canvas. */
    private static void mouse(ViewCanvas canvas, int id, double x, double y) {
        // Model to view: subtract the canvas position, then scale by zoom. With position (-10,
        // -10) and zoom 2, model (5, 15) becomes view (30, 50).
        int vx = (int) ((x - canvas.getPosition().getX()) * canvas.getZoom());
        int vy = (int) ((y - canvas.getPosition().getY()) * canvas.getZoom());
        // The right-button down mask is set only on the press; on release no button is held.
        int mask = id == MouseEvent.MOUSE_PRESSED ? InputEvent.BUTTON3_DOWN_MASK : 0;
        canvas.dispatchEvent(new MouseEvent(canvas, id, 0, mask, vx, vy, 1, false, MouseEvent.BUTTON3));
    }

    private void buildGraph() {
        // The zoom and offset are not the defaults, so the conversion in mouse is actually
        // exercised.
        canvas.setZoom(2);
        canvas.setPosition(-10, -10);
        port.setPosition(40, 6);
        port.setSize(8, 8);
        n.getLabels().add(nodeLabel);
        n.getPorts().add(port);
        edge.getBends().add(bend);
        edge.getLabels().add(edgeLabel);
        canvas.getNodes().addAll(Arrays.asList(n, m));
        canvas.getEdges().add(edge);
    }

    @Test
    public void rightClickPicksMenuAndSelectionByWhatIsHit() {
        buildGraph();
        canvas.setPaperDrag(true);
        NamingMode mode = new NamingMode(new ViewContext(canvas, parent));
        canvas.setEditMode(mode);

        // (5, 15) lies inside n's box; the menu position is reported in model units.
        assertEquals("node", mode.press(canvas, 5, 15));
        assertEquals(5, mode.shownX, 0);
        assertEquals(new HashSet(Arrays.asList(n)), canvas.getNodeSelection());
        // Each hit selects only what it hit and clears the earlier selection.
        assertEquals("bend", mode.press(canvas, 120, 60));
        assertTrue(bend.isSelected());
        assertEquals(0, canvas.getNodeSelection().size());
        assertEquals("edgeLabel", mode.press(canvas, 160, 44));
        assertTrue(canvas.isSelected(edgeLabel));
        assertFalse(bend.isSelected());
        assertEquals("edge", mode.press(canvas, 70, 35));
        assertTrue(canvas.getEdgeSelection().contains(edge));
        assertFalse(canvas.isSelected(edgeLabel));
        // (44, 10) lies inside the port's 8x8 box at (40, 6), on n's right edge.
        assertEquals("port", mode.press(canvas, 44, 10));
        assertTrue(port.isSelected());
        assertEquals(0, canvas.getEdgeSelection().size());
        // (20, 28) lies inside the node label, below n's box.
        assertEquals("nodeLabel", mode.press(canvas, 20, 28));
        assertTrue(canvas.isSelected(nodeLabel));
        assertFalse(port.isSelected());
        // (100, 150) hits nothing, so the paper menu shows and the label is deselected.
        assertEquals("paper", mode.press(canvas, 100, 150));
        assertFalse(canvas.isSelected(nodeLabel));

        // Two selected nodes: the node test fails, and without paper drag the selection menu shows.
        canvas.setPaperDrag(false);
        canvas.setSelected(n, true);
        canvas.setSelected(m, true);
        assertEquals("selection", mode.press(canvas, 5, 15));
        // The selection menu keeps both nodes selected.
        assertEquals(2, canvas.getNodeSelection().size());

        mode.setSelectOnPopup(false);
        canvas.setSelected(n, false);
        assertEquals("node", mode.press(canvas, 5, 15));
        // With select-on-popup off, the node menu still shows but n stays unselected and m keeps
        // its selection.
        assertEquals(new HashSet(Arrays.asList(m)), canvas.getNodeSelection());

        // The menu closes while the button is still down; the release hands control back.
        for (PopupMenuListener l : mode.shown.getPopupMenuListeners()) {
            l.popupMenuWillBecomeInvisible(new PopupMenuEvent(mode.shown));
        }
        assertSame(mode, canvas.getEditMode());
        mouse(canvas, MouseEvent.MOUSE_RELEASED, 5, 15);
        // The release that follows the closed menu gives the canvas back to the parent mode.
        assertSame(parent, canvas.getEditMode());
    }

    @Test
    public void missingOrEmptyMenuHandsControlBackWithoutSelecting() {
        buildGraph();
        canvas.setPaperDrag(true);
        canvas.setSelected(m, true);
        // The node getter returns no menu and the paper getter returns an empty one.
        NamingMode mode = new NamingMode(new ViewContext(canvas, parent)) {
            public JPopupMenu getNodePopup(GraphNode node) {
                return null;
            }

            public JPopupMenu getPaperPopup(double x, double y) {
                return new JPopupMenu();
            }
        };

        canvas.setEditMode(mode);
        assertNull(mode.press(canvas, 5, 15));
        // With no menu for the hit node, nothing is shown and the parent mode takes over at once.
        assertSame(parent, canvas.getEditMode());
        canvas.setEditMode(mode);
        assertNull(mode.press(canvas, 100, 150));
        assertSame(parent, canvas.getEditMode());
        // An empty menu is handled the same way, and the earlier selection of m is left untouched.
        assertEquals(new HashSet(Arrays.asList(m)), canvas.getNodeSelection());
    }
}
