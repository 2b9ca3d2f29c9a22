/*
 * Picks base URLs from a shared environment flag: only environment 0 gives the real host, and any
 * other value, including the initial 0xff, gives "".
 */
package unnamed;

public class ServerConfig {

    public static int environment = 0xff;

    public static String getBdsBaseUrl() {
        if(environment != 0){
            return "";
        }
        return "https://bds.snssdk.com";
    }

    synchronized public static void setEnvironment(int env) {
        environment = env;
    }

    public static String getSdfpBaseUrl() {
        if(environment != 0){
            return "";
        }
        return "https://sdfp.snssdk.com";
    }
}
