/*
 * Concrete privacy dialog that inflates its layout, fills in the title and button labels, and
 * shows the linked message from BasePrivacyDialog. It forwards agree and disagree taps to its
 * PrivacyManager, which decides whether the dialog closes.
 */
package unnamed;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

class PrivacyDialog extends BasePrivacyDialog {
    private TextView agreeView;
    private TextView descriptionView;
    private TextView disagreeView;
    private PrivacyManager listener;
    private TextView titleView;

    public PrivacyDialog(Context context, PrivacyManager manager, boolean showExtraLink) {
        super(context, ResIds.StyleRes.privacy_dialog, showExtraLink);
        this.listener = manager;
        // Views are set up in the constructor, so the dialog is ready before PrivacyManager calls
        // show.
        setupViews(context);
    }

    private void setupViews(Context context) {
        View content = View.inflate(context, ResIds.LayoutRes.default_privacy_dialog_layout, null);
        setContentView(content);
        // Must run before the listeners and setupDescription below, which use the fields it
        // assigns.
        bindViews(content);
        // Stretches the window to fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        this.disagreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap is reported to ClickTracker before the manager reacts.
                ClickTracker.trackClick(v);
                PrivacyDialog.this.listener.onDisagreeClicked();
            }
        });

        this.agreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                PrivacyDialog.this.listener.onAgreeClicked();
            }
        });

        setupDescription();
    }

    private void bindViews(View root) {
        descriptionView = root.findViewById(ResIds.IdRes.description);
        disagreeView = root.findViewById(ResIds.IdRes.disagree_tv);
        agreeView = root.findViewById(ResIds.IdRes.agree_tv);
        titleView = root.findViewById(ResIds.IdRes.title);
        titleView.setText(StringDecoder.decode(""));
        disagreeView.setText(StringDecoder.decode(""));
        agreeView.setText(StringDecoder.decode(""));
    }

    private void setupDescription() {
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, and
        // the policy links would not open.
        descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
        descriptionView.setText(buildMessage(getContext().getResources().getColor(ResIds.ColorRes.dark_blue)));
    }
}
