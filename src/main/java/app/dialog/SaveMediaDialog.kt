/*
 * A bottom-anchored, full-width sheet fragment that offers saving a picture or a video from a URL
 * passed in its arguments. Its cancel and save buttons delegate to click listeners that receive
 * the fragment. The fragment also owns at most one RequestDialog, which showRequestDialog replaces
 * and dismissRequestDialog closes.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.branelor.basic_core.R
import ui.base.fragment.BaseLayoutFragment

class SaveMediaDialog : BaseLayoutFragment() {
    @JvmField var url: String? = null
    @JvmField var isPic: Boolean? = true

    private var requestDialog: RequestDialog? = null

    companion object {
        /**
         * The keys written here are the ones initViews reads back, so both places must use the
         * same names.
         */
        @JvmStatic fun newInstance(url: String, isPic: Boolean): SaveMediaDialog {
            val fragment = SaveMediaDialog()
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putBoolean("isPic", isPic)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getTheme(): Int {
        return R.style.MaterialDialogSheet
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_save_image
    }

    override fun initViews(view: View) {
        url = arguments?.getString("url")
        // With no arguments isPic becomes null, which the check below treats the same as false.
        isPic = arguments?.getBoolean("isPic")
        val tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)!!
        tv_cancel.setOnClickListener(DismissClickListener(this))
        val tv_save = view.findViewById<TextView>(R.id.tv_save)!!
        // Anything other than true switches the save label to the video wording.
        if (isPic != true) {
            tv_save.text = "保存视频"
        }
        tv_save.setOnClickListener(PermissionRequestClickListener(this))
    }

    /**
     * Dismiss errors are logged and swallowed, so it can be called when no request dialog is
     * showing or it is already gone.
     */
    fun dismissRequestDialog() {
        try {
            requestDialog?.let {
                it.dismiss()
            }
        } catch (e: Exception) {
            Log.d("TG", "dismissRequestDialog: ${e.message}")
        }
    }

    /**
     * Gravity and layout are applied to the window so the sheet sits at the bottom, spans the full
     * width and wraps its content height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let { window ->
            window.setGravity(Gravity.BOTTOM)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return dialog
    }


    fun showRequestDialog() {
        Log.e("TG", "showRequestDialog: ")
        // Dismissing first means an older request dialog is not left open when its reference is
        // overwritten.
        dismissRequestDialog()
        requestDialog = RequestDialog(requireActivity(), "")
        if (!requestDialog!!.isShowing) requestDialog!!.show()
    }
}
