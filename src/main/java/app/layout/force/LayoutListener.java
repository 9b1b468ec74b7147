/*
 * Event listener that is notified with a LayoutEvent when the layout changes.
 */
package app.layout.force;

import java.util.EventListener;

public interface LayoutListener
extends EventListener
{
	public void layoutChanged(LayoutEvent event);
}
