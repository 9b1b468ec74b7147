/*
 * Read access to a view's bounds and zoom, with setters for the x bounds only.
 */
package app.layout.force;

/**
 * A view's visible range and zoom; only the x range can be set.
 */
interface Viewport
{
	double getMinX();

	double getMinY();

	double getMaxX();

	double getMaxY();

	void setMinX( double x );

	void setMaxX( double x );

	double getZoom();
}
