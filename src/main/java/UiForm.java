/*
 * Canvas screen that hosts one root panel and passes input to it. paint draws an optional title
 * bar in the panel's colours swapped, then lays the panel out in the rest of the screen and paints
 * it. Keys reach the panel as game actions, after which the form repaints. An ExitCommand runs its
 * own execute; any other command goes to the handler as a CommandEvent.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public class UiForm extends Canvas implements CommandListener {
    private String title;
    private Panel content = new Panel();
    private CommandHandler handler;

    public UiForm() {
        setCommandListener(this);
    }

    public UiForm(String title) {
        this();
        this.title = title;
    }

    public void setLayout(Layout layout) {
        content.setLayout(layout);
    }

    public void addComponent(Object constraint, UiComponent component) {
        content.addComponent(constraint, component);
    }

    public void addPanel(Panel panel) {
        content.addComponent(null, panel);
    }

    public void removeAll() {
        content.removeAll();
    }

    public void setCommandHandler(CommandHandler handler) {
        this.handler = handler;
    }

    public void show() {
        DisplayManager.show(this);
    }

    protected void paint(Graphics g) {
        int top = 0;
        if (title != null && title.length() > 0) {
            // The title bar is one font line tall plus 2 pixels above and 2 below the text.
            top = UiComponent.font.getHeight() + 4;
            g.setColor(content.getStyle().foreground);
            g.fillRect(0, 0, getWidth(), top);
            g.setColor(content.getStyle().background);
            g.setFont(UiComponent.font);
            g.drawString(title, getWidth() / 2, 2, Graphics.HCENTER | Graphics.TOP);
        }
        // The bounds are set again on every paint, so the panel follows any size change without a
        // separate layout step.
        content.setBounds(0, top, getWidth(), getHeight() - top);
        content.paint(g);
    }

    protected void keyPressed(int keyCode) {
        content.keyPressed(getGameAction(keyCode));
        repaint();
    }

    public void commandAction(Command c, Displayable d) {
        if (c instanceof ExitCommand) {
            ((ExitCommand) c).execute();
        } else if (handler != null) {
            // With no handler set, other commands are ignored; with one, the command must be a
            // UiCommand for the cast to succeed.
            handler.onCommand(new CommandEvent((UiCommand) c));
        }
    }
}
