/*
 * Drives the zoom controls and viewers against a ViewCanvas and checks the zoom and position they
 * set. Combo box entries fit the content or set fixed factors, and typed text is parsed as a
 * percentage. A slider sets the zoom, and a guard stops its own updates from setting it again.
 * GraphViewers follow whichever CurrentView was made current last. View owners and a MouseTool
 * turn actions and events into calls on the target and synthetic clicks on the component.
 */
package app.realizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JSlider;

import org.junit.Test;

public class ZoomAndViewerTest {
  @Test
  public void zoomComboBox() {
    ViewCanvas canvas = new ViewCanvas();
    canvas.setSize(200, 200);
    // The only content is a 98 x 398 rectangle at (11, 21) on a 200 x 200 canvas.
    canvas.addRenderable(new RectangleOverlay(Color.BLACK).createDrawable(new Rectangle(11, 21, 98, 398)));
    ZoomComboBox box = new ZoomComboBox(canvas);
    JComboBox combo = ZoomComboBox.getComboBox(box);

    // Index 0 gives zoom 0.5 and view position (10, 20) for this content; index 1 gives zoom 2.0.
    combo.setSelectedIndex(0);
    assertEquals(0.5, canvas.getZoom(), 1e-9);
    assertEquals(10.0, canvas.getPosition().getX(), 0.0);
    assertEquals(20.0, canvas.getPosition().getY(), 0.0);
    combo.setSelectedIndex(1);
    assertEquals(2.0, canvas.getZoom(), 1e-9);

    combo.setSelectedItem("125 %");
    // "125 %" is parsed as 125 percent: the model keeps 1250 and the canvas zoom is 1.25.
    assertEquals(1250, ZoomComboBox.getZoomModel(box).getZoom());
    assertEquals(1.25, canvas.getZoom(), 1e-9);
    // "125.5" without a percent sign is accepted and shown as "125.5%". The following "abc" is
    // rejected and leaves that value in place.
    combo.setSelectedItem("125.5");
    combo.setSelectedItem("abc");
    assertEquals("125.5%", combo.getSelectedItem());
    assertEquals(1.255, canvas.getZoom(), 1e-9);
  }

  /**
   * Indices 0 and 1 change nothing when the canvas has no content.
   */
  @Test
  public void fitOnEmptyCanvasKeepsZoomAndPosition() {
    ViewCanvas canvas = new ViewCanvas();
    canvas.setSize(200, 200);
    canvas.setZoom(1.5);
    canvas.setPosition(3, 4);
    JComboBox combo = ZoomComboBox.getComboBox(new ZoomComboBox(canvas));
    combo.setSelectedIndex(0);
    combo.setSelectedIndex(1);
    assertEquals(1.5, canvas.getZoom(), 0.0);
    assertEquals(new Point2D.Double(3, 4), canvas.getPosition());
  }

  @Test
  public void zoomSliderAndActions() {
    List<Double> zooms = new ArrayList<>();
    JSlider[] slider = new JSlider[1];
    // Setting the zoom moves the slider back to 50 inside the zoom call. The guard must keep that
    // nested change from setting the zoom again, so only two zooms are recorded.
    ViewCanvas canvas = new ViewCanvas() {
      public void setZoom(double zoom) {
        zooms.add(zoom);
        super.setZoom(zoom);
        slider[0].setValue(50);
      }
    };
    ZoomPanel panel = new ZoomPanel(canvas);
    slider[0] = (JSlider) panel.getComponent(0);
    // Slider value 200 gives zoom 100, and -100 below gives zoom 0.1.
    slider[0].setValue(200);
    assertEquals(100.0, canvas.getZoom(), 1e-9);
    slider[0].setValue(-100);
    assertEquals(0.1, canvas.getZoom(), 1e-12);
    assertEquals(2, zooms.size());
    // The adjusting flag is cleared once the slider change is handled.
    assertFalse(ZoomPanel.isAdjusting(panel));

    // The created action sets exactly the factor it was given.
    new ZoomControl(canvas).createZoomAction(2.5).actionPerformed(null);
    assertEquals(2.5, canvas.getZoom(), 0.0);
  }

  @Test
  public void viewerFollowsCurrentView() {
    int[] refreshes = new int[1];
    GraphViewer viewer = new GraphViewer() {
      public void refreshLayout() {
        refreshes[0]++;
        super.refreshLayout();
      }
    };
    GraphViewer idle = new GraphViewer();
    CurrentView first = new CurrentView(new ViewCanvas());
    CurrentView second = new CurrentView(new ViewCanvas());
    // The current view is shared: a viewer reports it even before attach, and the idle viewer
    // below reports the later one too.
    first.makeCurrent();
    assertSame(first, GraphViewer.getCurrentView(viewer));
    viewer.attach(first);
    second.makeCurrent();
    assertSame(second, GraphViewer.getCurrentView(viewer));
    assertSame(second, GraphViewer.getCurrentView(idle));
    // The attached viewer holds only the canvas of the newest current view; the idle viewer holds
    // none.
    assertSame(second.getCanvas(), viewer.getComponent(0));
    assertEquals(1, viewer.getComponentCount());
    assertEquals(0, idle.getComponentCount());

    refreshes[0] = 0;
    // A refresh from the replaced view does not reach the viewer; one from the current view
    // refreshes it once.
    first.fireRefresh();
    assertEquals(0, refreshes[0]);
    second.fireRefresh();
    assertEquals(1, refreshes[0]);
  }

  @Test
  public void viewerAttachedDirectlyFollowsNextView() {
    GraphViewer viewer = new GraphViewer();
    CurrentView first = new CurrentView(new ViewCanvas());
    CurrentView second = new CurrentView(new ViewCanvas());
    // Attaching without makeCurrent is enough to follow the next view made current.
    viewer.attach(first);
    second.makeCurrent();
    assertEquals(1, viewer.getComponentCount());
    assertSame(second.getCanvas(), viewer.getComponent(0));
  }

  @Test
  public void ownerActionsAndMouseTool() {
    List<Object> calls = new ArrayList<>();
    ViewCanvas target = new ViewCanvas() {
      public void refresh() {
        calls.add("refresh");
      }
    };
    ViewOwner owner = new ViewOwner() {
      public void performAction(byte code, ViewTarget t) {
        calls.add(code);
        calls.add(t);
      }

      public ViewTarget actionTarget(ActionEvent e) {
        return target;
      }

      public ViewTarget getTarget(ActionEvent e) {
        return target;
      }
    };
    ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "go");
    // The tool action passes code 1 and the target to performAction, and the hit-test adapter
    // refreshes the target.
    owner.createToolAction("tool").actionPerformed(e);
    owner.createHitTestAdapter().actionPerformed(e);
    assertEquals(List.of((byte) 1, target, "refresh"), calls);

    JComponent component = new JComponent() {
    };
    List<MouseEvent> received = new ArrayList<>();
    component.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        received.add(e);
      }
    });
    MouseTool tool = new MouseTool(new ToolHost(), component) {
      public Cursor getCursor() {
        return Cursor.getDefaultCursor();
      }

      public void handle(MouseEvent e, int id) {
        // Replaces the handled event with a click on the same component: 2 clicks, button 3, with
        // the original event's position.
        dispatch(getComponent(), e, 2, MouseEvent.BUTTON3, MouseEvent.MOUSE_CLICKED);
      }
    };
    // A button-1 press at (5, 7) arrives as one click carrying the values set in handle, and its
    // source is the component.
    tool.process(new MouseEvent(component, MouseEvent.MOUSE_PRESSED, 0L, 0, 5, 7, 1, false, MouseEvent.BUTTON1));
    assertEquals(1, received.size());
    MouseEvent clicked = received.get(0);
    assertEquals(2, clicked.getClickCount());
    assertEquals(MouseEvent.BUTTON3, clicked.getButton());
    assertEquals(5, clicked.getX());
    assertEquals(7, clicked.getY());
    assertTrue(clicked.getSource() == component);
  }
}
