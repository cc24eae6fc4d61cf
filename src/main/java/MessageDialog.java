/*
 * Popup form that stacks lines of content in a one-column panel and, when shown, remembers the
 * current screen so it can return to it. Rows share the panel height equally, because the cell
 * layout is rebuilt with one row per component on each add. The dialog closes on any of its
 * commands or, with a positive timeout, from a timer thread; close acts only while the dialog is
 * still the current screen.
 */
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

/** A form over the current screen; it goes back to that screen on its command or its timeout. */
public class MessageDialog extends UiForm {
    private Panel box = new Panel();
    private int alignment = UiComponent.CENTER;
    private long timeout;
    private Displayable previous;

    public MessageDialog() {
        this(null);
    }

    public MessageDialog(String title) {
        super(title);
        setLayout(new EdgeLayout());
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void addContent(UiComponent component) {
        // Alignment is applied when content is added, so setAlignment must come before addContent.
        component.setAlignment(alignment);
        box.addComponent(CellLayout.createConstraint(), component);
        // For example, adding a third line makes a 3 × 1 grid in which each row takes a third of
        // the box height.
        box.setLayout(new CellLayout(box.components.size(), 1));
    }

    public void show(String position, boolean modal) {
        // This is read before show, so it holds the screen under the dialog.
        previous = DisplayManager.getCurrent();
        addComponent(position, box);
        show();
        if (timeout > 0) {
            // The timeout is in milliseconds; zero or less leaves the dialog open until a command
            // is chosen.
            new Timer().schedule(new TimerTask() {
                public void run() {
                    close();
                }
            }, timeout);
        }
    }

    private void close() {
        // If another screen is already current, a late timer does nothing.
        if (DisplayManager.getCurrent() == this) {
            DisplayManager.show(previous);
        }
    }

    public void commandAction(Command c, Displayable d) {
        close();
    }

    public static void showMessage(String title, String text, int type, UiImage icon, String ok, String cancel) {
        MessageDialog dialog = new MessageDialog(title);
        String[] lines = TextMetrics.getInstance().wrapText(text);
        for (int i = 0; i < lines.length; i++) {
            dialog.addContent(new UiLabel(lines[i]));
        }
        dialog.addCommand(new UiCommand(ok));
        if (cancel != null) {
            dialog.addCommand(new UiCommand(cancel));
        }
        dialog.show("Center", true);
    }
}
