/*
 * On click, prepares the splash screen and shows the privacy consent dialog. Its body is a single
 * spannable built from five string resources in order: an opening, a clickable user-agreement
 * link, a connecting phrase, a clickable privacy-policy link and a closing part. The two link
 * parts get the primary color plus a click span bound to the activity; the plain parts use the
 * dialog text color. Both buttons report to a SplashDialogListener.
 */
package app.splash;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.dialog.CommonDialog;

import com.branelor.worker.R;
import com.branelor.worker.module.splash.SplashActivity;

import java.util.ArrayList;
import java.util.Arrays;
import android.util.Log;

/**
 * 显示带可点击协议链接的隐私协议对话框
 */
public final class PrivacyDialogListener implements View.OnClickListener {

    public final SplashActivity activity;

    public PrivacyDialogListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(View view) {
        // The window background changes and the header is hidden before the dialog appears.
        activity.getWindow().setBackgroundDrawableResource(R.drawable.privacy_window_background);
        activity.binding.headerLayout.setVisibility(View.GONE);
        CommonDialog commonDialog = new CommonDialog(activity);
        commonDialog.title = activity.getString(R.string.privacy_dialog_title);
        SpannableStringBuilder content = new SpannableStringBuilder().append(activity.getString(R.string.privacy_dialog_content_start));
        SpannableStringBuilder userAgreement = new SpannableStringBuilder();
        String userAgreementText = activity.getString(R.string.welcome_content3);
        userAgreement.append(userAgreementText);
        // The color and click spans cover the same range, the whole link text, so every character
        // is both tinted and tappable; for a 6-character text both run from 0 to 6.
        userAgreement.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.colorPrimary)), 0, userAgreementText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        userAgreement.setSpan(new UserAgreementSpan(activity), 0, userAgreementText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.append(userAgreement);
        SpannableStringBuilder conjunction = new SpannableStringBuilder();
        String conjunctionText = activity.getString(R.string.welcome_content4);
        conjunction.append(conjunctionText);
        // The connecting phrase gets color only and no click span, so tapping it does nothing.
        conjunction.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.dialog_content_text)), 0, conjunctionText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.append(conjunction);
        SpannableStringBuilder privacyPolicy = new SpannableStringBuilder();
        String privacyPolicyText = activity.getString(R.string.welcome_content5);
        privacyPolicy.append(privacyPolicyText);
        privacyPolicy.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.colorPrimary)), 0, privacyPolicyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyPolicy.setSpan(new PrivacyPolicySpan(activity), 0, privacyPolicyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each part is styled in its own builder from index 0, and append carries the spans into
        // content, so offsets never need shifting by the text before them.
        content.append(privacyPolicy);
        SpannableStringBuilder ending = new SpannableStringBuilder();
        String endingText = activity.getString(R.string.agree_dialog_content2);
        ending.append(endingText);
        ending.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.dialog_content_text)), 0, endingText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // append returns the same builder, so the single content entry is the full five-part text.
        CharSequence[] sequences = {content.append(ending)};
        try {
            ArrayList list = new ArrayList<>();
            commonDialog.contentList = list;
            list.addAll(Arrays.asList(sequences));
        } catch (Exception ex) {
            Log.e("TG", "CommonDialog-setContent: " + ex.getMessage());
        }
        // The left button is disagree and the right is agree; the callback maps them onto the
        // splash flow.
        commonDialog.leftText = activity.getString(R.string.privacy_dialog_disagree);
        commonDialog.rightText = activity.getString(R.string.privacy_dialog_agree);
        commonDialog.callback = new SplashDialogListener(activity);
        commonDialog.show();
    }
}
