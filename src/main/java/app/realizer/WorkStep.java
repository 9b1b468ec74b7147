/*
 * Package-private, so only code in app.realizer can implement or call this single check.
 */
package app.realizer;

/**
 * One step of a NodeProcessor's work; true once the step has nothing left to do.
 */
interface WorkStep {
   boolean hasNextVisible();
}
