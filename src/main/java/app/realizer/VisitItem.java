package app.realizer;

/**
 * An item handed to an ItemVisitor; visitors only receive it.
 */
public interface VisitItem {
}
