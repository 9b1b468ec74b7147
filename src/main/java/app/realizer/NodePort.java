package app.realizer;

public class NodePort {
}
