/**
 * Carries the UiCommand that a CommandHandler receives in onCommand.
 */
public class CommandEvent {
    private UiCommand command;

    public CommandEvent(UiCommand command) {
        this.command = command;
    }

    public UiCommand getCommand() {
        return command;
    }
}
