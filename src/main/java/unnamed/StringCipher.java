/*
 * Holds one static helper and no state; the key argument has no effect on the result.
 */
package unnamed;

// The package's strings stay hidden: nothing is decoded here, the content comes back as it is.
public final class StringCipher {

    public static String decrypt(String key, String content) {
        return content;
    }
}
