/*
 * Container component that keeps children and their layout constraints in two parallel vectors,
 * one constraint per child at the same index. Each paint reruns the layout, so children get bounds
 * from the panel's current size; visible children then paint in insertion order, later ones on
 * top.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class Panel extends UiComponent {
    Vector components = new Vector();
    Vector constraints = new Vector();
    private Layout layout;

    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    public void addComponent(Object constraint, UiComponent component) {
        constraints.addElement(constraint);
        components.addElement(component);
        repaint();
    }

    public void removeAll() {
        components.removeAllElements();
        constraints.removeAllElements();
        repaint();
    }

    public void paint(Graphics g) {
        super.paint(g);
        if (layout != null) {
            layout.layout(this);
        }
        for (int i = 0; i < components.size(); i++) {
            UiComponent c = (UiComponent) components.elementAt(i);
            if (c.visible) {
                c.paint(g);
            }
        }
    }

    /**
     * Key actions go to every child, whether visible or not.
     */
    public void keyPressed(int action) {
        for (int i = 0; i < components.size(); i++) {
            ((UiComponent) components.elementAt(i)).keyPressed(action);
        }
    }
}
