/*
 * Builds the dialog's message as styled text. A format string, chosen by showExtraLink, is filled
 * with the app name, and fixed tag phrases found inside it become colored clickable spans. Each
 * span opens WebViewActivity with an extra that names the policy to show as a PolicyType ordinal,
 * so the order of that enum is shared with the activity. Subclasses supply the layout and call
 * buildMessage.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;

import app.web.WebViewActivity;

public class BasePrivacyDialog extends Dialog {

    /**
     * Both formats are decoded once, when the class loads; extendedFormat is used only when
     * showExtraLink is set.
     */
    protected static final String plainFormat = StringDecoder.decode("");
    protected static final String extendedFormat = StringDecoder.decode("");

    private boolean showExtraLink = false;

    public BasePrivacyDialog(Context context, int themeResId, boolean showExtraLink) {
        super(context, themeResId);
        this.showExtraLink = showExtraLink;
    }

    protected String getAppName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int resId = applicationInfo.labelRes;
        // labelRes is 0 when the label was given as a literal rather than as a string resource, so
        // nonLocalizedLabel is read instead.
        return resId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(resId);
    }


    protected SpannableStringBuilder buildMessage(int color) {

        SpannableStringBuilder builder = new SpannableStringBuilder();
        String content = String.format(showExtraLink ? extendedFormat : plainFormat, getAppName(getContext()));

        String userAgreementTag = StringDecoder.decode("");
        // indexOf finds only the first occurrence; each tag must appear in content, or start is -1
        // and setSpan rejects the range.
        int userAgreementStart = content.indexOf(userAgreementTag);
        // For a tag of length 4 found at index 10, the span covers indices 10 to 14, with the end
        // excluded.
        int userAgreementEnd = userAgreementStart + userAgreementTag.length();

        String privacyPolicyTag = StringDecoder.decode("");
        int privacyPolicyStart = content.indexOf(privacyPolicyTag);
        int privacyPolicyEnd = privacyPolicyStart + privacyPolicyTag.length();

        builder.append(content);

        ColorClickableSpan userAgreementSpan = new ColorClickableSpan(color) {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra(StringDecoder.decode(""), PolicyType.USER_AGREEMENT.ordinal());
                getContext().startActivity(intent);
            }
        };

        ColorClickableSpan privacyPolicySpan = new ColorClickableSpan(color) {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra(StringDecoder.decode(""), PolicyType.PRIVACY_POLICY.ordinal());
                getContext().startActivity(intent);
            }
        };

        // Exclusive-exclusive flags keep text inserted later at either edge out of the clickable
        // range.
        builder.setSpan(userAgreementSpan, userAgreementStart, userAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacyPolicySpan, privacyPolicyStart, privacyPolicyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The third link exists only in the extended format, so its span is added only in that
        // case.
        if (showExtraLink) {
            String extraLinkTag = StringDecoder.decode("");
            int start = content.indexOf(extraLinkTag);
            int end = start + extraLinkTag.length();
            builder.setSpan(new ColorClickableSpan(color) {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra(StringDecoder.decode(""), PolicyType.EXTRA_LINK.ordinal());
                    getContext().startActivity(intent);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }
}
