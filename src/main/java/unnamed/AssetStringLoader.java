/*
 * Reads the first line of a bundled asset and caches it for the whole process, using
 * double-checked locking so only one thread opens the asset. The application context comes from
 * reflection rather than from a caller, so static initializers can use it. A failed read returns
 * "" without caching, so the next call tries again.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public final class AssetStringLoader {

    /**
     * Volatile so that a thread skipping the lock still sees a fully written line.
     */
    private static volatile String cachedLine;

    public static String readAssetLine(String fileName) {
        if (cachedLine == null) {
            synchronized (AssetStringLoader.class) {
                // Only the first successful read is cached, and later calls return it whatever
                // fileName they pass.
                if (cachedLine == null) {
                    BufferedReader reader = null;
                    try {
                        Context context = currentApplication();
                        reader = new BufferedReader(new InputStreamReader(
                                context.getAssets().open(fileName)
                        ));
                        // readLine gives null for an empty asset, so the cache stays unset and
                        // every call reads the asset again.
                        cachedLine = reader.readLine();
                    } catch (Exception e) {
                        return "";
                    } finally {
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        return cachedLine;
    }

    // Looks up the application context through ActivityThread, so no context has to be passed in.
    private static Context currentApplication() throws Exception {
        Class<?> activityThread = Class.forName("android.app.ActivityThread");
        Method currentApplication = activityThread.getMethod("currentApplication");
        // The target method is static, so it is invoked with a null receiver.
        return (Context) currentApplication.invoke(null);
    }
}
