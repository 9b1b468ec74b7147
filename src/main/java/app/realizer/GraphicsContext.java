/*
 * Empty class with no state; RenderTarget.paint takes an instance as a parameter.
 */
package app.realizer;

public class GraphicsContext {
}
