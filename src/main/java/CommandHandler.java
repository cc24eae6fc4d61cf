/**
 * Callback that receives a CommandEvent carrying the chosen UiCommand.
 */
public interface CommandHandler {
    void onCommand(CommandEvent event);
}
