/*
 * Each paint shrinks the image into a smaller ARGB image and draws that back stretched over the
 * bounds at reduced opacity, so the content coarsens and fades together as progress rises.
 * setProgress only stores the value; nothing here repaints.
 */
package app.realizer;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * A still image of painted content that dissolves as its progress runs from 0 to 1: it breaks into
 * ever coarser blocks, up to its block size, and fades out. High quality blends the blocks.
 */
final class Snapshot implements Renderable {
  private final RasterImage image;
  private final Rectangle bounds;
  private final int blockSize;
  private final boolean highQuality;
  private double progress;

  private Snapshot(RasterImage image, Rectangle bounds, int blockSize, boolean highQuality) {
    this.image = image;
    this.bounds = bounds;
    this.blockSize = blockSize;
    this.highQuality = highQuality;
  }

  static Snapshot create(RasterImage image, Rectangle bounds, int blockSize, boolean highQuality) {
    return new Snapshot(image, bounds, blockSize, highQuality);
  }

  void setProgress(double progress) {
    this.progress = progress;
  }

  public void paint(Graphics2D g) {
    // The block edge grows linearly from 1 to blockSize: blockSize 9 at progress 0.5 gives 1 +
    // round(4) = 5.
    int block = 1 + (int) Math.round(progress * (blockSize - 1));
    Object interpolation = highQuality ? RenderingHints.VALUE_INTERPOLATION_BILINEAR : RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR;
    // Integer division shrinks each side by the block edge, keeping at least one pixel: a 100 by
    // 30 image at block 5 becomes 20 by 6.
    BufferedImage blocks = new BufferedImage(Math.max(1, image.getWidth() / block), Math.max(1, image.getHeight() / block), BufferedImage.TYPE_INT_ARGB);
    Graphics2D bg = blocks.createGraphics();
    bg.setRenderingHint(RenderingHints.KEY_INTERPOLATION, interpolation);
    bg.drawImage(image, 0, 0, blocks.getWidth(), blocks.getHeight(), null);
    bg.dispose();
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, interpolation);
    // Opacity is 1 minus progress, so nothing shows at progress 1; getInstance rejects a progress
    // outside 0 to 1.
    g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1.0D - progress)));
    g2.drawImage(blocks, bounds.x, bounds.y, bounds.width, bounds.height, null);
    g2.dispose();
  }

  public Rectangle getBounds() {
    return new Rectangle(bounds);
  }
}
