/*
 * Keeps the last two vectors passed to update and the cosine of the angle between them, along with
 * the cosine from one update earlier.
 */
package app.layout.force;

class DirectionTracker
{
	private MutableVector3 previous;
	private MutableVector3 current;
	private double cosine;
	private double previousCosine;
	
	public DirectionTracker() {
		previous = new MutableVector3Impl();
		current = new MutableVector3Impl();
	}
	public double getPreviousCosine() {
		return previousCosine;
	}
	public Vector3 getPrevious() {
		return previous;
	}
	/**
	 * Components are copied rather than referenced, so the caller may reuse nextValue afterwards.
	 * The old current vector becomes previous before the cosine is recomputed.
	 */
	public void update(Vector3 nextValue) {
		previous.setX(current.getX());
		previous.setY(current.getY());
		previous.setZ(current.getZ());
		current.setX(nextValue.getX());
		current.setY(nextValue.getY());
		current.setZ(nextValue.getZ());
		recomputeCosine();
	}
	
	private void recomputeCosine() {
		// The old cosine is saved first, so getPreviousCosine and getLastCosine both return the
		// value from one update earlier.
		previousCosine = cosine;
		double currentLength = current.length();
		double previousLength = previous.length();
		// A zero-length vector has no direction, so the cosine is set to 0 instead of dividing by
		// zero. For example, (1,0,0) then (0,2,0) gives 0, and (1,0,0) then (3,0,0) gives 1.
		if((currentLength != 0.0) && (previousLength != 0.0)) {
			cosine = (current.getX() * previous.getX() + current.getY() * previous.getY() + current.getZ() * previous.getZ()) / (currentLength * previousLength); 
		} else {
			cosine = 0.0;
		}
	}
	public Vector3 getCurrent() {
		return current;
	}
	public double getCosine() {
		return cosine;
	}
	public double getLastCosine() {
		return previousCosine;
	}
}
