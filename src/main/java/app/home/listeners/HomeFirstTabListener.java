/*
 * Click listener that moves MainActivity's view pager to the first page, index 0; the activity's
 * binding is cast to ActMainBinding to reach the pager.
 */
package app.home.listeners;

import android.view.View;

import app.databinding.ActMainBinding;

import com.branelor.worker.module.home.activity.MainActivity;

public final class HomeFirstTabListener implements View.OnClickListener {

    public final MainActivity activity;

    public HomeFirstTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ((ActMainBinding) activity.binding).viewPager.setCurrentItem(0);
    }
}
