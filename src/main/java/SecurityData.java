/**
 * Holds licence and device details that callers set one field at a time. toString joins them in a
 * fixed order as name=value pairs separated by '&', in the shape of a URL query string. Values are
 * appended as they are, so the result has no encoding step.
 */
public class SecurityData {
    private int licenceId;
    private int licenceKey;
    private String appId;
    private boolean fullVersion;
    private int screenWidth;
    private int screenHeight;
    private boolean touchScreen;
    private String version;
    private String login;
    private String token;

    public void setLicenceId(int licenceId) {
        this.licenceId = licenceId;
    }

    public void setLicenceKey(int licenceKey) {
        this.licenceKey = licenceKey;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setFullVersion(boolean fullVersion) {
        this.fullVersion = fullVersion;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setTouchScreen(boolean touchScreen) {
        this.touchScreen = touchScreen;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String toString() {
        // Unset int fields print as 0 and unset String fields as null. For example, with only
        // licenceId 7 and appId "x" set, the string starts
        // "licenceId=7&licenceKey=0&appId=x&fullVersion=false".
        return "licenceId=" + licenceId + "&licenceKey=" + licenceKey + "&appId=" + appId
                + "&fullVersion=" + fullVersion + "&screenWidth=" + screenWidth + "&screenHeight=" + screenHeight
                + "&touchScreen=" + touchScreen + "&version=" + version + "&login=" + login + "&token=" + token;
    }
}
