/*
 * Extends the base setup by turning animation off and adding a default listener.
 */
package app.layout.force;

class DefaultLayoutSetup
extends BaseLayoutSetup
{
	public void configure(LayoutHost host) {
		super.configure(host);
		host.setAnimated(false);
		host.addListener(new DefaultLayoutListener());
	}
}
