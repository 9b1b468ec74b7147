/*
 * Holds the key and the minimum factor that component spacing reads.
 */
package app.layout.force;

/**
 * Settings of the component spacing: SpacingAdjuster registers each node's spacing factor under
 * KEY, never below minFactor; a minFactor of 0 turns it off.
 */
class SpacingSettings
{
	static final Object KEY = "SpacingSettings.KEY";

	double minFactor;
}
