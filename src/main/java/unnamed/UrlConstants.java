/*
 * String constants decoded through StringDecoder when the class first loads, so touching any of
 * them triggers the asset key read; it also builds the privacy content URL.
 */
package unnamed;

import android.content.Context;

public class UrlConstants {

    public static final String textA = StringDecoder.decode("");
    public static final String textB = StringDecoder.decode("");
    public static final String textC = StringDecoder.decode("");
    public static final String textD = StringDecoder.decode("");

    public static final String textE = StringDecoder.decode("");

    public static final String textF = StringDecoder.decode("");
    public static final String textG = StringDecoder.decode("");
    public static final String textH = StringDecoder.decode("");
    public static final String textI = StringDecoder.decode("");
    public static final String textJ = StringDecoder.decode("");
    public static final String textK = StringDecoder.decode("");
    public static final String privacyUrlFormat = StringDecoder.decode("");
    public static final String textM = StringDecoder.decode("");
    public static final String textN = StringDecoder.decode("");
    public static final String textO = StringDecoder.decode("");
    public static final String textP = StringDecoder.decode("");
    public static final String textQ = StringDecoder.decode("");

    /**
     * Fills privacyUrlFormat with the app's package name; for example, a format holding one %s
     * with package com.example.app gives that format with the package in place of %s.
     */
    public static String buildPrivacyUrl(Context context) {
        return String.format(privacyUrlFormat, context.getPackageName());
    }
}
