/*
 * A screen command of priority 1 whose name is its label.
 */
import javax.microedition.lcdui.Command;

public class UiCommand extends Command {

    public UiCommand(String name) {
        super(name, Command.SCREEN, 1);
    }

    public String getName() {
        return getLabel();
    }
}
