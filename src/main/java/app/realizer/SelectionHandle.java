package app.realizer;

public class SelectionHandle {
}
