/**
 * Same submission flow as OfflineSubmitAction, but started from the main menu. The app id and the
 * send destination come from app properties 0 and 1, and the full-version flag is always true.
 * Success marks the registration, saves state and shows screen 3; failure shows screen 6.
 */
class OnlineSubmitAction extends MenuAction {

    private final MainMenu menu;

    OnlineSubmitAction(MainMenu menu, String text, int command) {
        super(text, command);
        this.menu = menu;
    }

    public void execute() {
        final SecurityData securityData = new SecurityData();
        securityData.setLicenceId(menu.licence.getFirst());
        securityData.setAppId(menu.getMidlet().getAppProperties()[0]);
        securityData.setLicenceKey(menu.licence.getSecond());
        securityData.setFullVersion(true);
        securityData.setScreenHeight(GameCanvas.screenHeight);
        securityData.setScreenWidth(GameCanvas.screenWidth);
        securityData.setTouchScreen(menu.canvas.hasPointerEvents());
        securityData.setVersion("14");
        securityData.setLogin(menu.registration.getLogin());
        securityData.setToken(menu.registration.getToken());
        if (ResultSender.send(menu.getMidlet().getAppProperties()[1], securityData.toString())) {
            menu.registration.setRegistered(true);
            menu.getMidlet().saveState();
            menu.canvas.showScreen(3);
        } else {
            menu.canvas.showScreen(6);
        }
    }
}
