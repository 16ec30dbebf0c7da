/*
 * Shows a non-cancelable, transparent, undimmed loading dialog with a rotating icon and a message.
 * A plain dismiss does not close it at once: it swaps in a success icon and text, then closes one
 * second later through dismissQuietly. That path calls the superclass dismiss, so it does not loop
 * back into the overridden dismiss. The view fields are bound in onCreate, which the first show
 * triggers. A later show restarts the spinner if a success state has cleared it.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.branelor.basic_core.R
import androidx.appcompat.app.AppCompatDialog

/**
 * A null message argument is replaced in init by a string resource, so both messages are non-null
 * once construction finishes.
 */
class LoadingDialog @JvmOverloads constructor(
        context: Context,
        private var loadingMessage: String? = null,
        private var successMessage: String? = null
) : AppCompatDialog(context) {

    /**
     * These are bound only in onCreate; dismiss checks tvLoading.isInitialized to tell whether
     * that has happened yet.
     */
    lateinit var ivLoading: AppCompatImageView
    lateinit var tvLoading: AppCompatTextView
    lateinit var animLoading: Animation

    init {
        if (loadingMessage == null) loadingMessage = context.getString(R.string.worker_loading_dialog_loading_text_submit)
        if (successMessage == null) successMessage = context.getString(R.string.worker_loading_dialog_loading_success_text_submit)
    }

    /**
     * A null message keeps the previous success text; after delayMills on the main looper the
     * dialog closes and the optional callback runs.
     */
    fun showSuccess(message: String?, delayMills: Long, callback: (() -> Unit)?) {
        if (message != null) successMessage = message
        tvLoading.text = successMessage
        // Clearing the animation also leaves ivLoading.animation null, and show later uses that to
        // decide whether to restore the loading state.
        ivLoading.clearAnimation()
        ivLoading.setImageResource(R.mipmap.icon_loading_success)
        Handler(Looper.getMainLooper()).postDelayed({
            finishDismiss(this, callback)
        }, delayMills)
    }

    /**
     * Any exception from the underlying dismiss is discarded.
     */
    fun dismissQuietly() {
        try {
            super.dismiss()
        } catch (_: Exception) {
        }
    }

    /**
     * A plain dismiss first shows the success state and closes one second later; a dialog never
     * shown (views not bound yet) just closes.
     */
    override fun dismiss() {
        if (::tvLoading.isInitialized) showSuccess(null, 1000, null) else dismissQuietly()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setDimAmount(0f)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_loading)
        // Disabling the root layout means it does not react to touches.
        findViewById<RelativeLayout>(R.id.rl_loading_root)?.isEnabled = false
        ivLoading = findViewById<AppCompatImageView>(R.id.iv_loading)!!
        tvLoading = findViewById<AppCompatTextView>(R.id.tv_loading)!!
        animLoading = AnimationUtils.loadAnimation(context, R.anim.anim_loading_rotate)
        ivLoading.startAnimation(animLoading)
        tvLoading.text = loadingMessage
    }

    /**
     * After the first show, the animation is null only if showSuccess cleared it, so reopening the
     * dialog resets the icon, rotation and loading text.
     */
    override fun show() {
        super.show()
        if (ivLoading.animation == null) {
            ivLoading.setImageResource(R.mipmap.icon_loading)
            ivLoading.startAnimation(animLoading)
            tvLoading.text = loadingMessage
        }
    }

    companion object {
        /**
         * The callback is invoked even if dismissing failed.
         */
        private fun finishDismiss(dialog: LoadingDialog, dismissCallback: (() -> Unit)? = null) {
            try {
                dialog.dismissQuietly()
            } catch (_: Exception) {
            }
            dismissCallback?.invoke()
        }
    }
}
