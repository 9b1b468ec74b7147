/*
 * Callback interface for graph change events.
 */
package app.lookup;

public interface GraphListener
{
	/**
	 * Called with the event after each change of the graph.
	 */
	public void onGraphEvent( GraphEvent event );
}
