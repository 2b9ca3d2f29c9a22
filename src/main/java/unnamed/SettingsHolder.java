/*
 * Singleton created eagerly in the static initializer that exposes one string value through
 * getValue.
 */
package unnamed;

public class SettingsHolder {

    private static SettingsHolder instance;

    static {
        instance = new SettingsHolder();
    }

    private String value;

    private SettingsHolder() {
    }

    public static SettingsHolder getInstance() {
        return instance;
    }

    public String getValue() {
        return value;
    }
}
