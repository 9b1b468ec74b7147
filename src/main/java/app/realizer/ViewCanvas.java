package app.realizer;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;

import javax.swing.JComponent;

/**
 * The Swing view component. It shows the model zoomed and moved so that its position lies at the
 * top left corner, with the renderables added to it and the image or snapshot of a running
 * animation on top.
 */
public class ViewCanvas extends JComponent implements ViewTarget {
  private double zoom = 1.0D;
  private double viewX;
  private double viewY;
  private final CompositeGraphic renderables = new CompositeGraphic();
  private ImageWrapper image;
  private Snapshot snapshot;

  public double getZoom() {
    return zoom;
  }

  public void setZoom(double zoom) {
    this.zoom = zoom;
    refresh();
  }

  public Point2D getPosition() {
    return new Point2D.Double(viewX, viewY);
  }

  public void setPosition(double x, double y) {
    viewX = x;
    viewY = y;
    refresh();
  }

  public void addRenderable(Renderable renderable) {
    renderables.add(renderable);
    refresh();
  }

  public void removeRenderable(Renderable renderable) {
    renderables.remove(renderable);
    refresh();
  }

  public void refresh() {
    repaint();
  }

  /**
   * Lays the view out again, so that an enclosing scroll pane reads its new extent, and repaints.
   */
  public void updateView() {
    revalidate();
    refresh();
  }

  /**
   * Zooms so that all the renderables fit into the canvas and moves them to its top left corner.
   */
  public void fitContent() {
    Rectangle bounds = renderables.getBounds();
    zoom = Math.min(getWidth() / bounds.getWidth(), getHeight() / bounds.getHeight());
    setPosition(bounds.getX(), bounds.getY());
  }

  /**
   * Zooms so that the renderables fill the canvas's width, with their left edge at its left.
   */
  public void fitWidth() {
    Rectangle bounds = renderables.getBounds();
    zoom = getWidth() / bounds.getWidth();
    setPosition(bounds.getX(), viewY);
  }

  void setImage(ImageWrapper image) {
    this.image = image;
    refresh();
  }

  void setSnapshot(Snapshot snapshot) {
    this.snapshot = snapshot;
    refresh();
  }

  void removeSnapshot(Snapshot snapshot) {
    if (this.snapshot == snapshot) {
      this.snapshot = null;
    }
    refresh();
  }

  protected void paintComponent(Graphics g) {
    Graphics2D g2 = (Graphics2D) g.create();
    g2.scale(zoom, zoom);
    g2.translate(-viewX, -viewY);
    renderables.paint(g2);
    if (image != null) {
      image.paint(g2);
    }
    if (snapshot != null) {
      snapshot.paint(g2);
    }
    g2.dispose();
  }
}
