/*
 * View action that sets the owning ZoomControl's view to a zoom factor fixed at construction.
 */
package app.realizer;

class ZoomAction extends ViewAction {
   private final double newZoom;
   private final ZoomControl owner;

   ZoomAction(ZoomControl owner, double newZoom) {
      this.owner = owner;
      this.newZoom = newZoom;
   }

   public void execute() {
      this.owner.view.setZoom(this.newZoom);
   }
}
