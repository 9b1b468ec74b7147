/*
 * Swing action that, when fired, asks its owner to perform action code 1 on the target the owner
 * picks from the event.
 */
package app.realizer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ToolAction extends AbstractAction {
    private final ViewOwner owner;

    ToolAction(ViewOwner owner, String name) {
        super(name);
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        this.owner.performAction((byte) 1, this.owner.actionTarget(e));
    }
}
