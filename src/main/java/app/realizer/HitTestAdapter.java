/*
 * Event target that resolves the ViewTarget for an ActionEvent by delegating to its ViewOwner.
 */
package app.realizer;

import java.awt.event.ActionEvent;

class HitTestAdapter extends EventTargetBase
{
  private final ViewOwner owner;
  
  HitTestAdapter(ViewOwner owner)
  {
    this.owner = owner;
  }
  
  protected ViewTarget getTarget(ActionEvent ae)
  {
    return owner.getTarget(ae);
  }
}
