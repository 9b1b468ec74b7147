/*
 * Follows current-view changes for a GraphViewer. An attached viewer is moved from the old view to
 * the new one before the new view is stored.
 */
package app.realizer;

class CurrentViewListener implements CurrentViewObserver {
  private final GraphViewer owner;
  
  CurrentViewListener(GraphViewer owner) {
    this.owner = owner;
  }
  
  public void currentViewChanged(CurrentView currentView) {
    if (GraphViewer.isAttached(owner)) {
      owner.detach(GraphViewer.getCurrentView(owner));
      
      owner.attach(currentView);
    }
    
    GraphViewer.setCurrentView(owner, currentView);
  }
}
