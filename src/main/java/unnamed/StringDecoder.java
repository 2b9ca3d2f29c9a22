package unnamed;

import android.text.TextUtils;

public final class StringDecoder {

    private static String cachedKey;

    // The key is the first line of a bundled asset; without it every string decodes to "".
    public static String decode(String content) {
        if (cachedKey == null) {
            cachedKey = AssetStringLoader.readAssetLine("Law9lctE8LNsfL1NW");
        }
        if (TextUtils.isEmpty(cachedKey)) {
            return "";
        }
        return StringCipher.decrypt(cachedKey, content);
    }
}
