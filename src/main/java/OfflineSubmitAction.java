/**
 * Command that fills a SecurityData from the result menu's licence, answers and registration, plus
 * the screen size and touch support. It sends the data with ResultSender to the destination in
 * answers[1]. On success it marks the registration, saves state and shows screen 3; otherwise it
 * shows screen 6. answers[0] supplies the app id, and the full-version flag is the opposite of
 * isDemo.
 */
class OfflineSubmitAction extends MenuAction {

    private final ResultMenu resultMenu;

    OfflineSubmitAction(ResultMenu resultMenu, String text, int command) {
        super(text, command);
        this.resultMenu = resultMenu;
    }

    public void execute() {
        final SecurityData securityData = new SecurityData();
        securityData.setLicenceId(resultMenu.licence.getFirst());
        securityData.setAppId(ResultMenu.getAnswers(resultMenu)[0]);
        securityData.setLicenceKey(resultMenu.licence.getSecond());
        securityData.setFullVersion(!resultMenu.getMidlet().isDemo());
        securityData.setScreenHeight(GameCanvas.screenHeight);
        securityData.setScreenWidth(GameCanvas.screenWidth);
        securityData.setTouchScreen(resultMenu.canvas.hasPointerEvents());
        securityData.setVersion("14");
        securityData.setLogin(resultMenu.registration.getLogin());
        securityData.setToken(resultMenu.registration.getToken());
        if (ResultSender.send(ResultMenu.getAnswers(resultMenu)[1], securityData.toString())) {
            resultMenu.registration.setRegistered(true);
            resultMenu.getMidlet().saveState();
            resultMenu.canvas.showScreen(3);
        } else {
            resultMenu.canvas.showScreen(6);
        }
    }
}
