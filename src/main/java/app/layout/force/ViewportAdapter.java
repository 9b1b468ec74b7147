/*
 * Adapts a Camera to the Viewport interface by forwarding every method unchanged. Reads of the
 * bounds and zoom, and writes of the x bounds, go straight to the camera.
 */
package app.layout.force;

import app.layout.grid.Camera;

class ViewportAdapter
implements Viewport
{
	private final Camera viewport;
	
	ViewportAdapter(Camera viewport) {
		this.viewport = viewport;
	}
	public double getMinX() {
		return viewport.getMinX();
	}
	public double getMinY() {
		return viewport.getMinY();
	}
	public double getMaxX() {
		return viewport.getMaxX();
	}
	public void setMinX(double x) {
		viewport.setMinX(x);
	}
	public double getMaxY() {
		return viewport.getMaxY();
	}
	public void setMaxX(double x) {
		viewport.setMaxX(x);
	}
	public double getZoom() {
		return viewport.getZoom();
	}
}
