/*
 * Handles taps on child views of work list rows: signed-in users get WorkDetailActivity for the
 * tapped item, anyone else is sent to the login screen.
 */
package app.resume.observers

import android.content.Intent
import android.view.View
import app.devtools.ui.LoginHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.branelor.worker.bean.WorkListBean
import com.branelor.worker.manager.LoginManager
import com.branelor.worker.module.work.activity.WorkDetailActivity
import prefs.AppPreferencesHolder

class WorkItemClickListener(val fragment: WorkListFragment) : OnItemChildClickListener {

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        // The token is read lazily from preferences, as in the fragments; an empty token means
        // signed out.
        if (LoginHolder.token == null) {
            LoginHolder.token = AppPreferencesHolder.getInstance().sharedPreferences.getString("KEY_USER_TOKEN", "")
        }
        val token = LoginHolder.token!!

        if (token.isNotEmpty()) {
            val data = adapter.data[position]

            // Each adapter item is cast to WorkListBean.Payload.Bean, and its id travels to the
            // detail screen as the "orderId" extra.
            val orderId = (data as WorkListBean.Payload.Bean).id
            val intent = Intent(fragment.context, WorkDetailActivity::class.java)
            intent.putExtra("orderId", orderId)
            fragment.startActivity(intent)
        } else {
            LoginManager.instance.start(fragment.requireActivity(), false)
        }
    }
}
