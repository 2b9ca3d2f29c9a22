/*
 * Android resource ids written out as constants and grouped by resource type, like a generated R
 * class. Code reads them instead of R, so each value must match the id in the packaged resource
 * table; a mismatch makes lookups fail at runtime or bind the wrong resource.
 */
package unnamed;

public final class ResIds {

    /**
     * PrivacyDialog inflates default_privacy_dialog_layout, and View.inflate throws if this id is
     * not a layout.
     */
    public static final class LayoutRes {
        public static final int default_privacy_dialog_layout = 2131427364;
        public static final int web_activity_layout = 2131427650;
    }

    /**
     * PrivacyDialog looks up description, disagree_tv, agree_tv and title in that layout;
     * findViewById returns null for an id it does not find there.
     */
    public static final class IdRes {
        public static final int agree_tv = 2131230780;
        public static final int bottom = 2131230790;
        public static final int bottom_ll = 2131230791;
        public static final int description = 2131230828;
        public static final int disagree_tv = 2131230838;
        public static final int divider = 2131230839;
        public static final int end = 2131230841;
        public static final int gone = 2131230879;
        public static final int invisible = 2131230897;
        public static final int left = 2131231116;
        public static final int nav_back = 2131231168;
        public static final int packed = 2131231182;
        public static final int parent = 2131231184;
        public static final int percent = 2131231187;
        public static final int right = 2131231201;
        public static final int spread = 2131231251;
        public static final int spread_inside = 2131231252;
        public static final int start = 2131231259;
        public static final int title = 2131231333;
        public static final int title_parent = 2131231336;
        public static final int top = 2131231338;
        public static final int webview = 2131231709;
        public static final int wrap = 2131231714;
    }

    /**
     * dark_blue colors the clickable policy links.
     */
    public static final class ColorRes {
        public static final int cardview_dark_background = 2131034152;
        public static final int cardview_light_background = 2131034153;
        public static final int cardview_shadow_end_color = 2131034154;
        public static final int cardview_shadow_start_color = 2131034155;
        public static final int dark_blue = 2131034163;

    }

    public static final class StyleRes {
        public static final int Base_CardView = 2131689484;
        public static final int CardView = 2131689668;
        public static final int CardView_Dark = 2131689669;
        public static final int CardView_Light = 2131689670;
        /**
         * Theme for the privacy dialog, passed to the Dialog constructor.
         */
        public static final int privacy_dialog = 2131690021;
    }
}
