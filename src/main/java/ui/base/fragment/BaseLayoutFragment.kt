/*
 * Base dialog fragment whose view is inflated from the layout id a subclass supplies. Once the
 * view exists, initViews receives it, and the views map is emptied when the view is destroyed.
 */
package ui.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialogFragment

abstract class BaseLayoutFragment : AppCompatDialogFragment() {
    val views: MutableMap<Int, View> = mutableMapOf()
    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }

    abstract fun initViews(view: View)

    fun clearViews() {
        views.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
