/*
 * Plays view animations against a ViewCanvas and checks their state at chosen points. A shared
 * listener and callback append to one log, so tests can assert the order of start, attach,
 * snapshot, step, detach and end. Some tests run an AnimationPlayer on its own thread and wait on
 * a latch released at the end. Others call update, interpolate, restore and end directly and read
 * canvas pixels through shown.
 */
package app.realizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import app.anim.Paint;
import app.anim.Point;

public class ViewAnimationTest {
  /**
   * Ordered events from both the listener and the callback.
   */
  private final List<String> log = new ArrayList<>();
  /**
   * Count of 1: the first animationEnded releases it, whichever animation sends it.
   */
  private final CountDownLatch ended = new CountDownLatch(1);

  private final AnimationListener listener = new AnimationListener() {
    public void animationStarted(ViewAnimation animation) {
      log.add("started");
    }

    public void animationEnded(ViewAnimation animation) {
      log.add("ended");
      ended.countDown();
    }
  };

  private final AnimationCallback callback = new AnimationCallback() {
    public void attach(GraphSettings target) {
      log.add("attach");
    }

    public void detach(GraphSettings target) {
      log.add("detach");
    }

    public void onSnapshot(Snapshot snapshot) {
      log.add("snapshot " + snapshot.getBounds());
    }

    public void onSnapshotEnd(Snapshot snapshot) {
      log.add("snapshot end");
    }

    public void onImage(ImageWrapper image) {
      log.add("image " + image.getBounds());
    }

    public void step() {
      log.add("step");
    }
  };

  /** Paints a white square at (20, 20) and counts its paints. */
  private static class Square implements GraphicsPainter {
    int paints;

    public void paint(Graphics2D g) {
      paints++;
      g.setColor(Color.WHITE);
      g.fillRect(20, 20, 40, 40);
    }

    public void paint2(Graphics2D g) {
    }

    public Rectangle getBounds() {
      return new Rectangle(20, 20, 40, 40);
    }
  }

  @Test
  public void panPlayedOnCanvas() throws InterruptedException {
    ViewCanvas canvas = new ViewCanvas();
    GraphSettings node = new GraphSettings();
    node.setPosition(20, 40);
    // Pans the node from (20, 40) to (100, 0) over duration 60, with the callback attached.
    PanAnimation pan = new PanAnimation(node, new Point(100, 0), listener, 60, callback);
    new AnimationPlayer(pan, canvas, 10).play();
    // The player runs off the test thread; wait up to 5 seconds for the end.
    assertTrue(ended.await(5, TimeUnit.SECONDS));
    assertEquals(100.0, node.getX(), 0.0);
    assertEquals(0.0, node.getY(), 0.0);
    assertEquals(List.of("started", "attach"), log.subList(0, 2));
    assertEquals(List.of("step", "detach", "ended"), log.subList(log.size() - 3, log.size()));
    int entries = log.size();
    // After the end the callback is detached, so stepping the node logs nothing more.
    ImageRenderer.step(node);
    assertEquals(entries, log.size());

    pan.interpolate(0.25);
    // Linear blend at t = 0.25: x = 15 + 25 = 40 and y = 30 + 0 = 30.
    assertEquals(0.75 * 20 + 0.25 * 100, node.getX(), 1e-9);
    assertEquals(0.75 * 40, node.getY(), 1e-9);
    // restore returns to the start point, even after the player has finished at the target.
    pan.restore();
    assertEquals(20.0, node.getX(), 0.0);
    assertEquals(40.0, node.getY(), 0.0);
  }

  @Test
  public void twoPlayersStepOnlyTheirOwnCallback() throws InterruptedException {
    GraphSettings node = new GraphSettings() {
      public void setPosition(double x, double y) {
        log.add("move");
        super.setPosition(x, y);
      }
    };
    // The first player has no callback, uses a separate node and a longer duration; its frames
    // must not step the second player's callback.
    new AnimationPlayer(new PanAnimation(new GraphSettings(), new Point(9, 9), listener, 1000, null), new ViewCanvas(), 10).play();
    new AnimationPlayer(new PanAnimation(node, new Point(100, 0), listener, 100, callback), new ViewCanvas(), 10).play();
    assertTrue(ended.await(5, TimeUnit.SECONDS));
    // Each move of this node is paired with one step, so steps from the other player would break
    // the equality.
    assertEquals(Collections.frequency(log, "move"), Collections.frequency(log, "step"));
    assertEquals(100.0, node.getX(), 0.0);
  }

  @Test
  public void zoomOnLogScaleEndsExactly() {
    ViewCanvas canvas = new ViewCanvas();
    ZoomAnimation zoom = new ZoomAnimation(canvas, 4.0, listener, 100, callback);
    zoom.update();
    // The zoom runs on a log scale: halfway from 1 to 4 is exp(0.5 ln 4) = 2, not the linear 2.5.
    zoom.interpolate(0.5);
    assertEquals(2.0, canvas.getZoom(), 1e-9);
    zoom.interpolate(1.0);
    // At t = 1 the zoom must be exactly 4, with zero tolerance.
    assertEquals(4.0, canvas.getZoom(), 0.0);
    // update logs "started", and each interpolate logs one step; no attach is logged here.
    assertEquals(List.of("started", "step", "step"), log);
    zoom.restore();
    assertEquals(1.0, canvas.getZoom(), 0.0);
  }

  @Test
  public void snapshotDissolvesAndIsRemoved() {
    ViewCanvas canvas = new ViewCanvas() {
      void removeSnapshot(Snapshot snapshot) {
        log.add("removed");
        super.removeSnapshot(snapshot);
      }
    };
    canvas.setSize(100, 100);
    Square square = new Square();
    SnapshotAnimation animation = new SnapshotAnimation(square, canvas, false, listener, 100, callback, canvas);
    animation.update();
    // At the start the snapshot shows the white square at full strength.
    assertEquals(Color.WHITE.getRGB(), shown(canvas, 30, 30));
    animation.interpolate(1.0);
    // At t = 1 the pixel is fully transparent (0): the snapshot has dissolved.
    assertEquals(0, shown(canvas, 30, 30));
    animation.end();
    // The square is painted only once, when the snapshot is taken.
    assertEquals(1, square.paints);
    // The snapshot bounds are the square's (20, 20, 40, 40) grown by 10 on each side. Ending logs
    // the snapshot end, then the removal from the canvas, then "ended".
    assertEquals(List.of("snapshot " + new Rectangle(10, 10, 60, 60), "started", "snapshot end", "removed", "ended"), log);
  }

  @Test
  public void outlineAndColorMap() {
    ViewCanvas canvas = new ViewCanvas();
    canvas.setSize(100, 100);
    Paint red = new Paint(255, 0, 0);
    SelectionModel model = new SelectionModel(red, red, new Point(0, 0), new Point(1, 1));
    OutlineAnimation outline = new OutlineAnimation(new Square(), canvas, model, listener, 100, callback, canvas);
    outline.update();
    // The outline image uses the same bounds, 10 wider than the square on each side.
    assertEquals("image " + new Rectangle(10, 10, 60, 60), log.get(0));
    assertEquals(Color.WHITE.getRGB(), shown(canvas, 30, 30));
    outline.interpolate(0.0);
    // At t = 0 the square shows in red, while (15, 15) lies in the margin outside the square and
    // stays transparent.
    assertEquals(Color.RED.getRGB(), shown(canvas, 30, 30));
    assertEquals(0, shown(canvas, 15, 15));
    outline.interpolate(1.0);
    assertEquals(Color.WHITE.getRGB(), shown(canvas, 30, 30));

    // The unreversed color map starts at the square's white and reaches red at t = 1.
    ColorMapAnimation colors = new ColorMapAnimation(new Square(), canvas, red, model, false, listener, 100, callback, canvas);
    colors.update();
    colors.interpolate(0.0);
    assertEquals(Color.WHITE.getRGB(), shown(canvas, 30, 30));
    colors.interpolate(1.0);
    assertEquals(Color.RED.getRGB(), shown(canvas, 30, 30));
    ColorMapAnimation reversed = new ColorMapAnimation(new Square(), canvas, red, model, true, listener, 100, callback, canvas);
    reversed.update();
    reversed.interpolate(0.0);
    // With reversed set, t = 0 already shows red.
    assertEquals(Color.RED.getRGB(), shown(canvas, 30, 30));
  }

  /**
   * Paints the canvas into a fresh 100 x 100 ARGB image and returns that pixel; 0 means nothing
   * was drawn there.
   */
  private static int shown(ViewCanvas canvas, int x, int y) {
    java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(100, 100, java.awt.image.BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = image.createGraphics();
    canvas.paint(g);
    g.dispose();
    return image.getRGB(x, y);
  }

  @Test
  public void flingMovesTargetAlongDirection() {
    List<String> calls = new ArrayList<>();
    ViewCanvas canvas = new ViewCanvas() {
      public void addRenderable(Renderable renderable) {
        calls.add("add");
        super.addRenderable(renderable);
      }

      public void removeRenderable(Renderable renderable) {
        calls.add("remove");
        super.removeRenderable(renderable);
      }
    };
    canvas.setPosition(10, 20);
    FlingAnimator fling = new FlingAnimator(canvas, 50, 80);
    // With no velocity set, an action event does not move anything.
    fling.actionPerformed(null);
    assertEquals(new Point2D.Double(10, 20), canvas.getPosition());

    // (3, 4) has length 5 and unit direction (0.6, 0.8). This step moves sqrt(5), about 2.236,
    // along it, and the canvas and the fling position move by the same offset.
    fling.setVelocity(3, 4);
    fling.actionPerformed(null);
    double step = Math.sqrt(5);
    assertEquals(10 + 0.6 * step, canvas.getPosition().getX(), 1e-9);
    assertEquals(20 + 0.8 * step, canvas.getPosition().getY(), 1e-9);
    assertEquals(50 + 0.6 * step, fling.getPosition().getX(), 1e-9);
    assertEquals(80 + 0.8 * step, fling.getPosition().getY(), 1e-9);

    // Attach and detach are idempotent: two of each add and remove the renderable once.
    // getRenderable returns the same instance every time.
    fling.attach();
    fling.attach();
    fling.detach();
    fling.detach();
    assertEquals(List.of("add", "remove"), calls);
    assertSame(fling.getRenderable(), fling.getRenderable());
  }
}
