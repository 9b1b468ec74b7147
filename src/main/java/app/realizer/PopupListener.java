/*
 * Tracks the close of a popup through the mode's pending action. Showing the menu clears the
 * action; the first close stores a reactivateParent callback and runs it at once unless the mouse
 * is still pressed.
 */
package app.realizer;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Hands control back to the parent mode once a popup of the mode closes: at once when the mouse is
 * up, else on the release still to come, which finds the action pending.
 */
class PopupListener implements PopupMenuListener {
  private final PopupEditMode mode;
  
  PopupListener(PopupEditMode mode) {
    this.mode = mode;
  }
  
  public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
    // Clearing on show lets each new popup hand control back once, even after an earlier close.
    PopupEditMode.setPendingAction(mode, null);
  }
  
  public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
    handBack();
  }
  
  public void popupMenuCanceled(PopupMenuEvent e) {
    handBack();
  }
  
  /**
   * A cancelled menu also becomes invisible; the pending action makes the second call a no-op.
   */
  private void handBack() {
    if (PopupEditMode.getPendingAction(mode) != null) {
      return;
    }
    Runnable action = PopupEditMode.setPendingAction(mode, mode::reactivateParent);
    if (!PopupEditMode.isPressed(mode)) {
      action.run();
    }
  }
}
