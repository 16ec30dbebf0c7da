/*
 * Clickable text span for the splash screen: a tap calls openPrivacyPolicy on the activity, and
 * the span draws its text in the primary colour.
 */
package app.splash

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.branelor.worker.R
import com.branelor.worker.module.splash.SplashActivity

class PrivacyPolicySpan(private val activity: SplashActivity) : ClickableSpan() {
    override fun onClick(v: View) {
        activity.openPrivacyPolicy()
    }

    /**
     * super is not called, so ClickableSpan's default link colour and underline are replaced by
     * the primary colour, no underline and a transparent background.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ContextCompat.getColor(activity, R.color.colorPrimary)
        ds.isUnderlineText = false
        ds.bgColor = ContextCompat.getColor(activity, android.R.color.transparent)
    }
}
