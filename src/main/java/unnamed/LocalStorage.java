/*
 * Reads and writes small text files under the app's files directory through one shared instance.
 * It handles one fixed cache file and one etag file per PolicyType, whose path PolicyType
 * supplies. Failures are printed and swallowed, so callers get null from reads and no signal from
 * writes.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;

public class LocalStorage {
    private static LocalStorage instance;
    private Context appContext;

    private LocalStorage(Context context) {
        this.appContext = context;
    }

    /**
     * The first context passed in is kept for the process; later calls ignore their argument.
     */
    public static LocalStorage getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        instance = new LocalStorage(context);
        return instance;
    }

    /**
     * Returns null when the file is missing or reading fails, and the full text otherwise, read
     * one char at a time.
     */
    private String readFile(File file) {
        if (file.exists()) {
            StringBuffer buffer = new StringBuffer();
            try (Reader reader = new FileReader(file)) {
                while (true) {
                    int charCode = reader.read();
                    if (charCode == -1) {
                        break;
                    }
                    buffer.append((char) charCode);
                }
                return buffer.toString();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    private void writeFile(File file, String content) {
        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            // PrintWriter truncates the file, so each write replaces the previous content
            // entirely.
            PrintWriter writer = new PrintWriter(file);
            writer.write(content);
            writer.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Uses the same file name as writeCache, so it returns whatever that method last stored.
     */
    public String readCache() {
        return readFile(new File(this.appContext.getFilesDir(), StringDecoder.decode("")));
    }

    public void writeCache(String content) {
        writeFile(new File(this.appContext.getFilesDir(), StringDecoder.decode("")), content);
    }

    public String readPolicyEtag(PolicyType policyType) {
        return readFile(new File(policyType.getEtagPath(this.appContext)));
    }

    public void writePolicyEtag(PolicyType policyType, String content) {
        writeFile(new File(policyType.getEtagPath(this.appContext)), content);
    }
}
