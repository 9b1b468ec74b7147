/*
 * Paints and hit-tests up to eight hot spots around the rectangle read from GraphSettings: three
 * above it, three below it, and one at mid-height on each side. A bit mask chosen at construction
 * selects which spots are active. Subclasses supply the drawing and the hit test for a single
 * spot. paintHotSpots and findHotSpot compute the same positions, so a spot is found exactly where
 * it was painted.
 */
package app.realizer;

import java.awt.Graphics2D;

public abstract class HotSpotPainter implements FK, vh {
   /**
    * Bits 1 through 128 each enable one position; a mask of zero turns off both painting and
    * finding.
    */
   private final int hotSpotMask;

   public HotSpotPainter() {
      // 255 sets all eight low bits, so every hot spot is active.
      this(255);
   }

   public HotSpotPainter(int hotSpotMask) {
      this.hotSpotMask = hotSpotMask;
   }

   protected abstract void paintHotSpot(byte hotSpot, double x, double y, Graphics2D gr);

   protected abstract boolean isHotSpotHit(byte hotSpot, double hotSpotX, double hotSpotY, double x, double y);

   /**
    * Called once before any spot is painted, so whatever it sets on gr applies to all spots drawn
    * in that pass.
    */
   protected void prepareGraphics(GraphSettings settings, Graphics2D gr) {
      gr.setColor(GraphSettings.getHotSpotColor());
   }

   public void paintHotSpots(GraphSettings settings, Graphics2D gr) {
      if (this.hotSpotMask != 0) {
         this.prepareGraphics(settings, gr);
         double width = settings.getWidth();
         double height = settings.getHeight();
         // For example, with x=10, y=20, width=40 and height=30, the top-middle spot lands at (30,
         // 14), the right-middle one at (56, 35) and the bottom-right one at (56, 56).
         double w2 = width * 0.5D;
         double h2 = height * 0.5D;
         double x = settings.getX();
         double y = settings.getY();
         // Ids do not follow bit order: the side spots (bits 8 and 16) get ids 6 and 7, and the
         // bottom row gets ids 3 to 5.
         if ((this.hotSpotMask & 1) != 0) {
            this.paintHotSpot((byte)0, x - 6.0D, y - 6.0D, gr);
         }

         if ((this.hotSpotMask & 2) != 0) {
            this.paintHotSpot((byte)1, x + w2, y - 6.0D, gr);
         }

         if ((this.hotSpotMask & 4) != 0) {
            this.paintHotSpot((byte)2, x + width + 6.0D, y - 6.0D, gr);
         }

         if ((this.hotSpotMask & 8) != 0) {
            this.paintHotSpot((byte)6, x - 6.0D, y + h2, gr);
         }

         if ((this.hotSpotMask & 16) != 0) {
            this.paintHotSpot((byte)7, x + width + 6.0D, y + h2, gr);
         }

         if ((this.hotSpotMask & 32) != 0) {
            this.paintHotSpot((byte)3, x - 6.0D, y + height + 6.0D, gr);
         }

         if ((this.hotSpotMask & 64) != 0) {
            this.paintHotSpot((byte)4, x + w2, y + height + 6.0D, gr);
         }

         if ((this.hotSpotMask & 128) != 0) {
            this.paintHotSpot((byte)5, x + width + 6.0D, y + height + 6.0D, gr);
         }
      }

   }

   /**
    * Tests spots in the same order as painting and returns the first hit, so where spots overlap
    * the earlier one wins. It returns 8 when nothing is hit, and also when the mask is zero.
    */
   public byte findHotSpot(GraphSettings settings, double _x, double _y) {
      if (this.hotSpotMask != 0) {
         double width = settings.getWidth();
         double height = settings.getHeight();
         double w2 = width * 0.5D;
         double h2 = height * 0.5D;
         double x = settings.getX();
         double y = settings.getY();
         if ((this.hotSpotMask & 1) != 0 && this.isHotSpotHit((byte)0, x - 6.0D, y - 6.0D, _x, _y)) {
            return 0;
         }

         if ((this.hotSpotMask & 2) != 0 && this.isHotSpotHit((byte)1, x + w2, y - 6.0D, _x, _y)) {
            return 1;
         }

         if ((this.hotSpotMask & 4) != 0 && this.isHotSpotHit((byte)2, x + width + 6.0D, y - 6.0D, _x, _y)) {
            return 2;
         }

         if ((this.hotSpotMask & 8) != 0 && this.isHotSpotHit((byte)6, x - 6.0D, y + h2, _x, _y)) {
            return 6;
         }

         if ((this.hotSpotMask & 16) != 0 && this.isHotSpotHit((byte)7, x + width + 6.0D, y + h2, _x, _y)) {
            return 7;
         }

         if ((this.hotSpotMask & 32) != 0 && this.isHotSpotHit((byte)3, x - 6.0D, y + height + 6.0D, _x, _y)) {
            return 3;
         }

         if ((this.hotSpotMask & 64) != 0 && this.isHotSpotHit((byte)4, x + w2, y + height + 6.0D, _x, _y)) {
            return 4;
         }

         if ((this.hotSpotMask & 128) != 0 && this.isHotSpotHit((byte)5, x + width + 6.0D, y + height + 6.0D, _x, _y)) {
            return 5;
         }
      }

      return 8;
   }
}
