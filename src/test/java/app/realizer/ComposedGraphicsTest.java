/*
 * Tests the rendering helpers: a CompositeGraphic of rectangle overlays and a selection handle
 * painter, the RenderTarget adapter of a ViewRenderer, and SingletonIterator. paintedAt paints
 * onto a fresh transparent image whose colour is preset to black and reads one pixel back, so an
 * unpainted pixel reads 0.
 */
package app.realizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.function.Consumer;

import org.junit.Test;

public class ComposedGraphicsTest {
  private static int paintedAt(Consumer<Graphics2D> painter, int x, int y) {
    BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.BLACK);
    painter.accept(g);
    g.dispose();
    return image.getRGB(x, y);
  }

  @Test
  public void compositeOfOverlaysAndHandles() {
    CompositeGraphic composite = new CompositeGraphic();
    // An empty composite reports bounds of width and height -1.
    assertEquals(new Rectangle(0, 0, -1, -1), composite.getBounds());

    Rectangle rect = new Rectangle(10, 10, 20, 20);
    Renderable red = new RectangleOverlay(Color.RED).createDrawable(rect);
    Renderable blue = new RectangleOverlay(Color.BLUE).createDrawable(rect);
    composite.add(red);
    composite.add(blue);
    // Both overlays draw the same rectangle, and the one added later paints over the earlier one
    // at its left edge.
    assertEquals(Color.BLUE.getRGB(), paintedAt(composite::paint, 10, 20));
    assertTrue(composite.remove(blue));
    assertEquals(Color.RED.getRGB(), paintedAt(composite::paint, 10, 20));
    rect.x = 30;
    // The drawable tracks the Rectangle it was given, so moving rect to x = 30 moves the bounds,
    // which reach 1 beyond the rectangle on every side.
    assertEquals(new Rectangle(29, 9, 22, 22), composite.getBounds());

    SelectionHandle handle = new SelectionHandle();
    handle.setPosition(60, 60);
    handle.setSize(20, 20);
    Renderable painter = handle.getPainter();
    assertEquals(Color.BLACK.getRGB(), paintedAt(handle::paintHandle, 58, 58));
    // paintHandle draws at (58, 58), outside the 20x20 box at (60, 60); the painter leaves that
    // pixel empty but draws at (60, 60).
    assertEquals(0, paintedAt(painter::paint, 58, 58));
    assertEquals(Color.BLACK.getRGB(), paintedAt(painter::paint, 60, 60));
    assertFalse(handle.isSuppressed());
    composite.add(painter);
    // Adding the handle's painter widens the composite bounds to cover both it and the overlay.
    assertEquals(new Rectangle(29, 9, 54, 74), composite.getBounds());

    SelectionHandle none = new SelectionHandle();
    Rectangle empty = none.getPainter().getBounds();
    assertEquals(-1, empty.width);
    // A handle with no position or size gives bounds with negative width and height.
    assertEquals(-1, empty.height);
  }

  @Test
  public void rendererAsRenderTarget() {
    List<String> calls = new ArrayList<>();
    RenderState state = new RenderState() {
    };
    ViewRenderer renderer = new ViewRenderer() {
      public RenderState getState() {
        return state;
      }

      public void paintContext(Graphics2D g, GraphicsContext context) {
        calls.add("context");
      }

      public void paintSettings(Graphics2D g, GraphSettings settings) {
        calls.add("settings");
      }
    };
    RenderTarget target = renderer.asRenderTarget();
    target.paint(null, new GraphSettings());
    target.paint(null, new GraphicsContext());
    // The adapter routes calls by argument type, GraphSettings to paintSettings and
    // GraphicsContext to paintContext, and passes the null Graphics2D through.
    assertEquals(List.of("settings", "context"), calls);
    assertSame(state, target.getState());
  }

  @Test
  public void singletonIterator() {
    SingletonIterator it = new SingletonIterator(null);
    assertTrue(it.hasNext());
    // A null element still counts, so it is returned once before the iterator runs out.
    assertEquals(null, it.next());
    assertFalse(it.hasNext());
    try {
      it.next();
      fail();
    } catch (NoSuchElementException expected) {
    }
  }
}
