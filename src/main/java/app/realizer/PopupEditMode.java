/*
 * Opens context menus in a graph view. A popup-trigger or right-button press is converted to model
 * coordinates and hitTest classifies the element under it. getPopup then picks the factory for
 * that kind, applyHit optionally selects the element, and the menu is shown at that point. The
 * default factories return empty menus, and an empty or null menu makes the mode reactivate its
 * parent instead, so subclasses override the factories to supply items. pressed and pendingAction
 * are shared with the popup listener through the static accessors, and a release with a pending
 * action hands control back to the parent mode.
 */
package app.realizer;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import app.lookup.EdgeSelection;
import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import app.lookup.NodeSelection;

public abstract class PopupEditMode extends BaseEditMode {
  private boolean selectOnPopup = true;
  private boolean pressed;
  private Runnable pendingAction;
  private boolean multiSelect = true;
  
  /**
   * These are the hit codes. Their numeric order is not the test order in hitTest, which checks
   * ports before node labels.
   */
  public static final int HIT_NODE = 0;
  public static final int HIT_BEND = 1;
  public static final int HIT_EDGE_LABEL = 2;
  public static final int HIT_EDGE = 3;
  public static final int HIT_NODE_LABEL = 4;
  public static final int HIT_PAPER = 5;
  public static final int HIT_SELECTION = 6;
  public static final int HIT_NOTHING = 7;
  public static final int HIT_NODE_PORT = 8;
  
  public PopupEditMode() {
  }
  
  public PopupEditMode(final ViewContext ctx) {
    super(ctx);
  }
  
  /**
   * pressed is set on every press. The right-button check opens the menu on press even where the
   * platform reports the popup trigger on release, and lastEvent is stored before the menu is
   * built.
   */
  public void mousePressed(MouseEvent me) {
    pressed = true;
    
    if ((me.isPopupTrigger()) || (SwingUtilities.isRightMouseButton(me))) {
      lastEvent = me;
      
      showContextPopup(toModelX(me.getX()), toModelY(me.getY()));
      
      return;
    }
  }
  
  public void reactivateParent() {
    super.reactivateParent();
  }
  
  public void mouseReleased(MouseEvent me) {
    pressed = false;
    
    // The parent mode takes over only after a popup action has been recorded through
    // setPendingAction.
    if (pendingAction != null) {
      reactivateParent();
    }
  }
  
  /**
   * The first test that matches wins, so a point over both a node and its label gives HIT_NODE.
   * hitsPaper and hitsSelection test opposite answers of isPaperDragMode, so one of them matches
   * whenever no earlier test does.
   */
  protected int hitTest(HitTarget locus, double x, double y) {
    if (hitsNode(locus, x, y)) {
      return HIT_NODE;
    }
    
    if (hitsBend(locus, x, y)) {
      return HIT_BEND;
    }
    
    if (hitsEdgeLabel(locus, x, y)) {
      return HIT_EDGE_LABEL;
    }
    
    if (hitsEdge(locus, x, y)) {
      return HIT_EDGE;
    }
    
    if (hitsNodePort(locus, x, y)) {
      return HIT_NODE_PORT;
    }
    
    if (hitsNodeLabel(locus, x, y)) {
      return HIT_NODE_LABEL;
    }
    
    if (hitsPaper(locus, x, y)) {
      return HIT_PAPER;
    }
    
    if (hitsSelection(locus, x, y)) {
      return HIT_SELECTION;
    }
    
    return HIT_NOTHING;
  }
  
  /**
   * Hitting a single element clears the selection and selects only that element. Paper just clears
   * the selection, while selection and nothing leave it unchanged, so a menu opened over an
   * existing selection keeps it.
   */
  protected void applyHit(HitTarget locus, double x, double y, int hit)
  {
    ViewCanvas theCanvas = getCanvas();
    
    switch (hit) {
    case HIT_NODE: 
      clearSelection(theCanvas);
      setSelected(theCanvas, locus.getNode(), true);
      break;
    case HIT_BEND: 
      clearSelection(theCanvas);
      setSelected(theCanvas, locus.getBend(), true);
      break;
    case HIT_EDGE_LABEL: 
      clearSelection(theCanvas);
      setSelected(theCanvas, locus.getEdgeLabel(), true);
      break;
    case HIT_EDGE: 
      clearSelection(theCanvas);
      setSelected(theCanvas, locus.getEdge(), true);
      break;
    case HIT_NODE_PORT: 
      clearSelection(theCanvas);
      setSelected(theCanvas, locus.getNodePort(), true);
      break;
    case HIT_NODE_LABEL: 
      clearSelection(theCanvas);
      setSelected(theCanvas, locus.getNodeLabel(), true);
      break;
    case HIT_PAPER: 
      clearSelection(theCanvas);
      break;
    case HIT_SELECTION: 
      break;
    case HIT_NOTHING: 
      break;
    }
    
  }
  
  protected boolean isPaperDragMode(ViewCanvas theCanvas)
  {
    return theCanvas.hasPaperDrag();
  }
  
  protected void clearSelection(ViewCanvas theCanvas)
  {
    theCanvas.clearSelection();
  }
  
  /**
   * Ports and bends set their own flag, while nodes, edges and handles go through the canvas.
   */
  protected void setSelected(ViewCanvas theCanvas, NodePort p, boolean selected) {
    p.setSelected(selected);
  }
  
  protected void setSelected(ViewCanvas theCanvas, SelectionHandle s, boolean selected) {
    theCanvas.setSelected(s, selected);
  }
  
  protected void setSelected(ViewCanvas theCanvas, GraphEdge edge, boolean selected) {
    theCanvas.setSelected(edge, selected);
  }
  
  protected void setSelected(ViewCanvas theCanvas, GraphNode node, boolean selected) {
    theCanvas.setSelected(node, selected);
  }
  
  protected void setSelected(ViewCanvas theCanvas, BendPoint bend, boolean selected) {
    bend.setSelected(selected);
  }
  
  protected void showContextPopup(double x, double y) {
    ViewCanvas theCanvas = getCanvas();
    
    PopupListener pl = new PopupListener(this);
    
    HitTarget locus = findHitTarget(x, y);
    
    int hit = hitTest(locus, x, y);
    
    JPopupMenu popup = getPopup(locus, x, y, hit);
    
    // An empty menu is treated the same as a missing one.
    if ((popup == null) || (popup.getComponentCount() == 0)) {
      reactivateParent();
      
      if (!GraphSettings.enabled) {
        return;
      }
      
    }
    
    popup.addPopupMenuListener(pl);
    // The selection is applied before the refresh, so the repaint shows it under the open menu.
    if (selectOnPopup) {
      applyHit(locus, x, y, hit);
      
    }
    
    theCanvas.refresh();
    
    showPopup(popup, x, y);
  }
  
  /**
   * Paper and selection menus receive the coordinates because they have no element. HIT_NOTHING
   * and unknown codes give null.
   */
  protected JPopupMenu getPopup(HitTarget locus, double x, double y, int hit) {
    switch (hit) {
    case HIT_NODE: 
      return getNodePopup(locus.getNode());
    case HIT_BEND: 
      return getBendPopup(locus.getBend());
    case HIT_EDGE_LABEL: 
      return getEdgeLabelPopup(locus.getEdgeLabel());
    case HIT_EDGE: 
      return getEdgePopup(locus.getEdge());
    case HIT_NODE_PORT: 
      return getNodePortPopup(locus.getNodePort());
    case HIT_NODE_LABEL: 
      return getNodeLabelPopup(locus.getNodeLabel());
    case HIT_PAPER: 
      return getPaperPopup(x, y);
    case HIT_SELECTION: 
      return getSelectionPopup(x, y);
    case HIT_NOTHING: 
      return null;
    }
    
    return null;
  }
  
  protected void showPopup(JPopupMenu popup, double x, double y)
  {
    PopupPlacer.show(getCanvas(), popup, x, y);
  }
  
  /**
   * Each default factory returns a fresh empty menu, which showContextPopup treats as no menu.
   */
  public JPopupMenu getNodePopup(GraphNode node) {
    return new JPopupMenu();
  }
  
  public JPopupMenu getBendPopup(BendPoint bend) {
    return new JPopupMenu();
  }
  
  public JPopupMenu getEdgePopup(GraphEdge edge) {
    return new JPopupMenu();
  }
  
  public JPopupMenu getPaperPopup(double x, double y) {
    return new JPopupMenu();
  }
  
  public JPopupMenu getSelectionPopup(double x, double y) {
    return new JPopupMenu();
  }
  
  public JPopupMenu getEdgeLabelPopup(EdgeLabel label) {
    return new JPopupMenu();
  }
  
  public JPopupMenu getNodePortPopup(NodePort port) {
    return new JPopupMenu();
  }
  
  public JPopupMenu getNodeLabelPopup(NodeLabel label)
  {
    return new JPopupMenu();
  }
  
  public void setSelectOnPopup(boolean selectOnPopup) {
    this.selectOnPopup = selectOnPopup;
  }
  
  public boolean isSelectOnPopup() {
    return selectOnPopup;
  }
  
  private boolean hitsNode(HitTarget locus, double x, double y) {
    NodeSelection selection = getCanvas().getNodeSelection();
    GraphNode node = locus.getNode();
    
    // With multiSelect on, a node counts while at most one node is selected; with it off, only
    // when none is. With two nodes selected, a node under the cursor falls through to the later
    // tests.
    if (isMultiSelect()) {
      return (node != null) && (selection.size() <= 1);
    }
    return (node != null) && (selection.size() == 0);
  }
  
  private boolean hitsEdge(HitTarget locus, double x, double y)
  {
    EdgeSelection selection = getCanvas().getEdgeSelection();
    return (locus.getEdge() != null) && (selection.size() <= 1);
  }
  
  private boolean hitsBend(HitTarget locus, double x, double y)
  {
    return locus.getBend() != null;
  }
  
  private boolean hitsNodePort(HitTarget locus, double x, double y)
  {
    return locus.getNodePort() != null;
  }
  
  private boolean hitsNodeLabel(HitTarget locus, double x, double y)
  {
    return locus.getNodeLabel() != null;
  }
  
  private boolean hitsEdgeLabel(HitTarget locus, double x, double y)
  {
    return locus.getEdgeLabel() != null;
  }
  
  private boolean hitsPaper(HitTarget locus, double x, double y)
  {
    // The paper and selection tests depend only on paper drag mode, not on the point.
    return isPaperDragMode(getCanvas());
  }
  
  private boolean hitsSelection(HitTarget locus, double x, double y)
  {
    return !isPaperDragMode(getCanvas());
  }
  
  public void setMultiSelect(boolean multiSelect)
  {
    this.multiSelect = multiSelect;
  }
  
  public boolean isMultiSelect() {
    return multiSelect;
  }
  
  /**
   * Package accessors for the popup listener; the setter returns the action it stores.
   */
  static Runnable setPendingAction(PopupEditMode mode, Runnable action) {
    mode.pendingAction = action;
    return action;
  }
  
  static Runnable getPendingAction(PopupEditMode mode) {
    return mode.pendingAction;
  }
  
  static boolean isPressed(PopupEditMode mode) {
    return mode.pressed;
  }
}
