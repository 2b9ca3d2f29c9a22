/*
 * Log level, debug and encryption settings are stored but never read here, so only auto-track and
 * the event listener take effect, unlike in the analytics SDK.
 */
package unnamed;

// Stand-in for the DataRanger analytics SDK, which no registry serves: the app's settings for it.
public class DataRangerConfig {
    final String appId;
    final String channel;
    private int logLevel;
    private DataRangerCallback eventListener;
    private boolean debugEnabled;
    private boolean autoTrackEnabled;
    private boolean encryptEnabled;

    public DataRangerConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public void setEventListener(DataRangerCallback eventListener) {
        this.eventListener = eventListener;
    }

    DataRangerCallback getEventListener() {
        return eventListener;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    public void setAutoTrackEnabled(boolean autoTrackEnabled) {
        this.autoTrackEnabled = autoTrackEnabled;
    }

    boolean isAutoTrackEnabled() {
        return autoTrackEnabled;
    }

    public void setEncryptEnabled(boolean encryptEnabled) {
        this.encryptEnabled = encryptEnabled;
    }
}
