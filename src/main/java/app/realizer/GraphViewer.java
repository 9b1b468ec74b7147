/*
 * A Swing component that holds one view's canvas. attach adds the canvas and a refresh listener
 * and records the view; detach undoes both and clears the attached flag but leaves currentView
 * set, so only the flag tells whether a view is shown. The package-level static accessors read and
 * replace this state.
 */
package app.realizer;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

/**
 * Shows a view's canvas. While attached it follows the current view, moving to each new one, and
 * lays itself out again whenever its view triggers a refresh.
 */
public class GraphViewer extends JComponent {
  private final ActionListener refreshListener = new ViewRefreshListener(this);
  private CurrentView currentView;
  private boolean attached;

  public GraphViewer() {
    setLayout(new BorderLayout());
    CurrentView.addObserver(new CurrentViewListener(this));
  }

  public void attach(CurrentView view) {
    // Under BorderLayout, an add without a constraint places the canvas in the center, filling the
    // viewer.
    add(view.getCanvas());
    view.addActionListener(refreshListener);
    currentView = view;
    attached = true;
    refreshLayout();
  }

  public void detach(CurrentView view) {
    remove(view.getCanvas());
    view.removeActionListener(refreshListener);
    attached = false;
    refreshLayout();
  }

  public void refreshLayout() {
    revalidate();
    repaint();
  }

  static boolean isAttached(GraphViewer viewer) {
    return viewer.attached;
  }

  static CurrentView getCurrentView(GraphViewer viewer) {
    return viewer.currentView;
  }

  static void setCurrentView(GraphViewer viewer, CurrentView view) {
    viewer.currentView = view;
  }
}
