/*
 * Action listener that asks its GraphViewer to refresh layout, without using the canvas argument.
 */
package app.realizer;

class ViewRefreshListener extends ActionListenerBase {
  private final GraphViewer owner;
  
  ViewRefreshListener(GraphViewer owner)
  {
    this.owner = owner;
  }
  
  public void perform(ViewCanvas canvas) {
    owner.refreshLayout();
  }
}
