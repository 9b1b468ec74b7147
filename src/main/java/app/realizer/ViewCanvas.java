package app.realizer;

public class ViewCanvas {
}
