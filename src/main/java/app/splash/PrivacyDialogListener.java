package app.splash;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.dialog.CommonDialog;
import app.databinding.StatsItemBinding;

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
        SplashActivity splashActivity = this.activity;
        splashActivity.getWindow().setBackgroundDrawableResource(2131230913);
        StatsItemBinding statsItemBinding = (StatsItemBinding) splashActivity.binding;
        statsItemBinding.headerLayout.setVisibility(8);
        CommonDialog commonDialog = new CommonDialog(splashActivity);
        commonDialog.title = splashActivity.getString(2131820583);
        SpannableStringBuilder append = new SpannableStringBuilder().append(splashActivity.getString(2131820580));
        SpannableStringBuilder append1 = new SpannableStringBuilder();
        String string = splashActivity.getString(R.string.welcome_content3);
        append1.append(string);
        append1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(splashActivity, 2131099797)), 0, string.length(), 33);
        append1.setSpan(new UserAgreementSpan(splashActivity), 0, string.length(), 33);
        SpannableStringBuilder append2 = append.append(append1);
        SpannableStringBuilder append3 = new SpannableStringBuilder();
        String string2 = splashActivity.getString(R.string.welcome_content4);
        append3.append(string2);
        append3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(splashActivity, 2131099947)), 0, string2.length(), 33);
        SpannableStringBuilder append4 = append2.append(append3);
        SpannableStringBuilder append5 = new SpannableStringBuilder();
        String string3 = splashActivity.getString(R.string.welcome_content5);
        append5.append(string3);
        append5.setSpan(new ForegroundColorSpan(ContextCompat.getColor(splashActivity, 2131099797)), 0, string3.length(), 33);
        append5.setSpan(new PrivacyPolicySpan(splashActivity), 0, string3.length(), 33);
        SpannableStringBuilder append6 = append4.append(append5);
        SpannableStringBuilder append7 = new SpannableStringBuilder();
        String string4 = splashActivity.getString(R.string.agree_dialog_content2);
        append7.append(string4);
        append7.setSpan(new ForegroundColorSpan(ContextCompat.getColor(splashActivity, 2131099947)), 0, string4.length(), 33);
        CharSequence[] sequences = {append6.append(append7)};
        try {
            ArrayList list = new ArrayList<>();
            commonDialog.contentList = list;
            list.addAll(Arrays.asList(sequences));
        } catch (Exception ex) {
            Log.e("TG", "CommonDialog-setContent: " + ex.getMessage());
        }
        commonDialog.leftText = splashActivity.getString(2131820582);
        commonDialog.rightText = splashActivity.getString(2131820579);
        commonDialog.callback = new SplashDialogListener(splashActivity);
        commonDialog.show();
    }
}
