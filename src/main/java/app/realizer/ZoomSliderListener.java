/*
 * Turns slider positions into zoom factors on a base-10 logarithmic scale and applies them to the
 * owning panel's view.
 */
package app.realizer;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ZoomSliderListener implements ChangeListener {
   private final ZoomPanel owner;

   ZoomSliderListener(ZoomPanel owner) {
      this.owner = owner;
   }

   public void stateChanged(ChangeEvent e) {
      // Events that arrive while the flag is set, including any fired during setZoom or
      // updateView, are ignored.
      if (!ZoomPanel.isAdjusting(this.owner)) {
         ZoomPanel.setAdjusting(this.owner, true);
         double value = 1.0D * ((JSlider)e.getSource()).getValue();
         // A slider value of 0 gives zoom 1, 100 gives 10, and -100 gives 0.1.
         value = Math.pow(10.0D, value / 100.0D);
         this.owner.view.setZoom(value);
         this.owner.view.updateView();
         ZoomPanel.setAdjusting(this.owner, false);
      }
   }
}
