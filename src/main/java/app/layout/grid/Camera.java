/*
 * A Lane that also serves as a viewport: its y bounds follow the lane's position and size, while
 * its x bounds and zoom are separate fields.
 */
package app.layout.grid;

/**
 * A row of a partition grid, read also as a view onto it: its y range is the row's position and
 * size, its x range and zoom are set apart.
 */
public class Camera extends Lane
{
	private double minX;
	private double maxX;
	/**
	 * Zoom starts at 1, while both x bounds start at 0.
	 */
	private double zoom = 1d;

	public Camera( int index )
	{
		super( index );
	}

	public double getMinX() {
		return minX;
	}

	public void setMinX( double x ) {
		minX = x;
	}

	public double getMaxX() {
		return maxX;
	}

	public void setMaxX( double x ) {
		maxX = x;
	}

	public double getMinY() {
		return getPosition();
	}

	public double getMaxY() {
		return getPosition() + getSize();
	}

	/**
	 * No order between minX and maxX is enforced, so the width is negative when maxX < minX.
	 */
	public double getWidth() {
		return maxX - minX;
	}

	public double getHeight() {
		return getSize();
	}

	public double getZoom() {
		return zoom;
	}

	public void setZoom( double zoom ) {
		this.zoom = zoom;
	}
}
