/*
 * Sets origin once at application start by comparing the running package name with com.ccc.wgplay.
 */
package unnamed;

import android.content.Context;

public class SdkInitializer {

    private static final String ORIGIN_PACKAGE = "com.ccc.wgplay";

    // Whether the app runs under its own package name rather than a repackaged one.
    public static boolean origin;

    public static void init(Context context) {
        origin = ORIGIN_PACKAGE.equals(context.getPackageName());
    }
}
