/*
 * Applies the zoom combo box selection. The first two entries trigger fit and fit-width. Other
 * text is parsed as a percentage and stored in the zoom model in tenths of a percent.
 */
package app.realizer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZoomComboAction implements ActionListener {
  private final ZoomComboBox owner;
  
  ZoomComboAction(ZoomComboBox owner) {
    super();this.owner = owner;
  }
  
  public void actionPerformed(ActionEvent e)
  {
    boolean enabled = GraphSettings.enabled;
    
    if (ZoomComboBox.getComboBox(owner).getSelectedIndex() == 0) {
      owner.zoomToFit();
      if (!enabled) {
        return;
      }
      
    }
    
    if (ZoomComboBox.getComboBox(owner).getSelectedIndex() == 1) {
      owner.zoomToWidth();
      if (!enabled) {
        return;
      }
      
    }
    
    String value = ZoomComboBox.getComboBox(owner).getSelectedItem().toString().trim();
    
    // A '%' at index 0 is kept, so such text fails to parse.
    if (value.indexOf('%') > 0) {
      value = value.substring(0, value.indexOf('%')).trim();
    }
    try
    {
      double val = Double.parseDouble(value);
      
      // For example, "12.34%" becomes 123.4 and truncates to 123.
      ZoomComboBox.getZoomModel(owner).setZoom((int)(val * 10.0D));

    }
    catch (Exception ex)
    {
      // Unparsable input: show the current zoom again.
      int percent = ZoomComboBox.getZoomModel(owner).getZoom();
      // A zoom of 1234 is shown as "123.4%".
      String s = String.valueOf(percent / 10) + "." + String.valueOf(percent % 10) + "%";
      
      ZoomComboBox.getComboBox(owner).setSelectedItem(s);
    }
  }
}
