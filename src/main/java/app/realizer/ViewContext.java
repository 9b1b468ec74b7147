/*
 * An immutable pair fixed at construction; both fields are package-visible and final, and neither
 * is checked for null.
 */
package app.realizer;

/**
 * What an edit mode is made for: the canvas it edits and the mode it hands control back to.
 */
public class ViewContext {
  final ViewCanvas canvas;
  final BaseEditMode parent;
  
  public ViewContext(ViewCanvas canvas, BaseEditMode parent) {
    this.canvas = canvas;
    this.parent = parent;
  }
}
