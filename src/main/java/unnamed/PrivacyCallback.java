/*
 * Callback for the player's answer to the privacy dialog: agree or disagree.
 */
package unnamed;

public interface PrivacyCallback {
    void onAgree();

    void onDisagree();
}
