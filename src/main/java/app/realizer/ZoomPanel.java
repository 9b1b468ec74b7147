/*
 * Lays out one vertical JSlider and sends its changes to a ZoomSliderListener built with this
 * panel. The adjusting flag is kept here and is read and set only through the static accessors.
 */
package app.realizer;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JSlider;

/**
 * A slider for the zoom of a view. The slider holds the zoom's base-10 exponent in hundredths,
 * from -100 (0.1) to 200 (100); it starts at 0, zoom 1.
 */
public class ZoomPanel extends JComponent {
  final ViewCanvas view;
  private boolean adjusting;

  public ZoomPanel(ViewCanvas view) {
    this.view = view;
    // A slider value v stands for zoom 10^(v / 100): 0 gives 1, 100 gives 10 and -100 gives 0.1.
    JSlider slider = new JSlider(JSlider.VERTICAL, -100, 200, 0);
    slider.addChangeListener(new ZoomSliderListener(this));
    setLayout(new BorderLayout());
    add(slider);
  }

  static boolean isAdjusting(ZoomPanel panel) {
    return panel.adjusting;
  }

  static void setAdjusting(ZoomPanel panel, boolean adjusting) {
    panel.adjusting = adjusting;
  }
}
