/*
 * A Color subclass holding an animation's red, green and blue components.
 */
package app.anim;

import java.awt.Color;

/**
 * A colour an animation shades with.
 */
public class Paint extends Color {
  public Paint(int r, int g, int b) {
    super(r, g, b);
  }
}
