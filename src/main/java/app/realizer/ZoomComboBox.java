/*
 * Puts an editable JComboBox in a component and sends its selections through a ZoomComboAction.
 * Zoom values pass between them as whole numbers in tenths of a percent through the inner
 * ZoomModel, which converts to and from the view's scale.
 */
package app.realizer;

import java.awt.BorderLayout;

import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 * An editable combo box for the zoom of a view: "Fit" fits the content, "Fit Width" its width, and
 * any other entry or typed text is read as a percentage.
 */
public class ZoomComboBox extends JComponent {
  private final ViewCanvas view;
  private final JComboBox comboBox;
  private final ZoomModel zoomModel = new ZoomModel();

  public ZoomComboBox(ViewCanvas view) {
    this.view = view;
    // The entries are plain strings, so "Fit" and "Fit Width" are told apart from the percentages
    // by their text alone.
    comboBox = new JComboBox(new Object[] {"Fit", "Fit Width", "25%", "50%", "100%", "200%", "400%"});
    comboBox.setEditable(true);
    comboBox.addActionListener(new ZoomComboAction(this));
    setLayout(new BorderLayout());
    add(comboBox);
  }

  public void zoomToFit() {
    view.fitContent();
  }

  public void zoomToWidth() {
    view.fitWidth();
  }

  static JComboBox getComboBox(ZoomComboBox box) {
    return box.comboBox;
  }

  static ZoomModel getZoomModel(ZoomComboBox box) {
    return box.zoomModel;
  }

  /**
   * The view's zoom in tenths of a percent: 1250 is 125%, a zoom of 1.25.
   */
  class ZoomModel {
    int getZoom() {
      // The value is rounded, not truncated: a zoom of 0.12345 gives 123.45, which becomes 123.
      return (int) Math.round(view.getZoom() * 1000.0D);
    }

    void setZoom(int zoom) {
      // For example, 1250 becomes 1.25. setZoom refreshes the view, and updateView then
      // revalidates it and refreshes again.
      view.setZoom(zoom / 1000.0D);
      view.updateView();
    }
  }
}
