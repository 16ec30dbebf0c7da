/*
 * Click listener that moves MainActivity's view pager to the second page, index 1; the activity's
 * binding is cast to ActMainBinding to reach the pager.
 */
package app.home.listeners;

import android.view.View;

import app.databinding.ActMainBinding;

import com.branelor.worker.module.home.activity.MainActivity;

public final class HomeSecondTabListener implements View.OnClickListener {

    public final MainActivity activity;

    public HomeSecondTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ((ActMainBinding) activity.binding).viewPager.setCurrentItem(1);
    }
}
