/*
 * Precomputes eleven colour-map rows once, each a RescaleOp paired with the SrcAtop composite,
 * shared by every user of the table.
 */
package app.realizer;

import java.awt.AlphaComposite;
import java.awt.image.RescaleOp;

/**
 * The steps of a colour map, one row each: a BufferedImageOp that converts the image and the
 * Composite it is laid on with. Row 0 keeps the colours; each further row takes a tenth more of
 * the green and blue away, so row 10 shows only the red.
 */
final class ColorTable {
  static final Object[][] ENTRIES = new Object[11][];

  static {
    for (int i = 0; i < ENTRIES.length; i++) {
      // Example: row 3 keeps 0.7 of green and blue. Red and alpha always scale by 1, and every
      // offset is 0.
      float keep = 1.0F - i / 10.0F;
      ENTRIES[i] = new Object[] {new RescaleOp(new float[] {1.0F, keep, keep, 1.0F}, new float[4], null), AlphaComposite.SrcAtop};
    }
  }

  private ColorTable() {
  }
}
