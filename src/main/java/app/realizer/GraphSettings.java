/*
 * Mutable box held in doubles, used as the base of labels, ports, handles and realizers. Position
 * and size change independently through their setters, which accept any values, including negative
 * sizes.
 */
package app.realizer;

import java.awt.Color;

/**
 * The box of a graph element: its position (x, y) and its size. Also holds the colour hot spots
 * are painted in and the static flags enabled and debugMode, which stay false in normal use.
 */
public class GraphSettings {
    /**
     * Public and mutable, so any code can flip these for all instances at once.
     */
    public static boolean enabled;
    public static boolean debugMode;
    /**
     * A single fixed colour shared by every instance; no setter changes it.
     */
    private static final Color hotSpotColor = Color.BLACK;

    private double x;
    private double y;
    private double width;
    private double height;

    public static Color getHotSpotColor() {
        return hotSpotColor;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public void setPosition(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public void setSize(double width, double height) {
        this.width = width;
        this.height = height;
    }
}
