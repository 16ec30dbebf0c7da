/*
 * Binds the work list fragment's header views to click actions. Three PositionClickListener
 * instances send taps to onPositionClick with ids 1, 2 and 3, and executeBindings attaches them
 * when dirty bit 2, set only in the constructor, is pending. setHandler stores the handler and
 * sets bit 1, but the handler is read only at click time, so one set after the first pass still
 * takes effect. Depending on the id, a click checks the login token and the fragment's resume
 * status, runs a location permission flow, or hides the header, always through the handler's
 * fragment.
 */
package app.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.PositionClickListener;
import app.resume.observers.LocationGrantedAction;
import app.resume.observers.LocationDeniedAction;
import app.resume.observers.WorkListFragment;
import app.devtools.ui.LoginHolder;

import com.branelor.worker.R;
import com.kennyc.view.MultiStateView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.runtime.option.RuntimeOption;
import com.branelor.worker.bean.ResumeStatusBean;
import com.branelor.worker.manager.LoginManager;
import com.branelor.worker.module.resume.activity.ResumeDisplayActivity;
import com.branelor.worker.module.resume.activity.ResumeEditOneActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import per.goweii.actionbarex.common.ActionBarCommon;
import prefs.AppPreferencesHolder;

public class FragWorkListBindingImpl extends FragWorkListBinding implements PositionClickListener.OnPositionClickListener {

    /**
     * Slots 0 to 3 are not listed, so mapBindings fills them from the layout's binding tags; they
     * are the four views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray())
                .put(R.id.actionBar, 4);
        sViewsWithIds.put(R.id.work_list_status_icon, 5);
        sViewsWithIds.put(R.id.work_list_right_text, 6);
        sViewsWithIds.put(R.id.work_list_title_text, 7);
        sViewsWithIds.put(R.id.work_list_refresh, 8);
        sViewsWithIds.put(R.id.work_list_state_view, 9);
        sViewsWithIds.put(R.id.work_list_recycler, 10);

    }

    public final LinearLayout contentLayout;
    public long mDirtyFlags;
    /**
     * Each listener forwards to onPositionClick with a fixed id: resume 1, location 2, hide 3.
     */
    public final View.OnClickListener locationClickListener;
    public final View.OnClickListener hideClickListener;
    public final View.OnClickListener resumeClickListener;
    public final ImageView closeIcon;

    public FragWorkListBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 11, sViewsWithIds));
    }

    private FragWorkListBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0, (ActionBarCommon) objects[4], (AppCompatImageView) objects[5], (LinearLayout) objects[2], (MultiStateView) objects[9], (RelativeLayout) objects[1], (RecyclerView) objects[10], (SmartRefreshLayout) objects[8], (AppCompatTextView) objects[7], (AppCompatTextView) objects[6]);
        this.mDirtyFlags = -1L;
        this.headerLayout.setTag(null);
        (this.contentLayout = (LinearLayout) objects[0]).setTag(null);
        (this.closeIcon = (ImageView) objects[3]).setTag(null);
        this.toolbarLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // These ids must match the cases in onPositionClick, or a tap would run another action or
        // fall into the default case and do nothing.
        this.locationClickListener = new PositionClickListener(this, 2);
        this.hideClickListener = new PositionClickListener(this, 3);
        this.resumeClickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            // Bit 2 means the listeners are not yet attached; bit 1 is left for setHandler.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void onPositionClick(int i, final View view) {
        switch (i) {
            default: {
                break;
            }
            case 1: {
                // Copied into a local once; with no handler the tap does nothing.
                final WorkListFragment.HeaderClickHandler handler = mHandler;
                if (handler != null) {
                    // The token is cached in LoginHolder; the first tap with no cache loads it
                    // from preferences, defaulting to an empty string.
                    if (LoginHolder.token == null) {
                        LoginHolder.token = AppPreferencesHolder.getInstance().sharedPreferences.getString("KEY_USER_TOKEN", "");
                    }
                    String token = LoginHolder.token;
                    // An empty token, including the default when nothing is stored, counts as
                    // logged out, so the login flow starts instead of a resume screen.
                    if (token.length() <= 0) {
                        FragmentActivity activity = handler.fragment.requireActivity();
                        LoginManager.instance.start(activity, false);
                    } else {
                        ResumeStatusBean statusBean = handler.fragment.resumeStatus;
                        ResumeStatusBean.Payload payload;
                        String resumeStatus;
                        // The status is null when the fragment has no resume status yet or its
                        // payload is missing.
                        if (statusBean != null && (payload = statusBean.getPayload()) != null) {
                            resumeStatus = payload.getResumeStatus();
                        } else {
                            resumeStatus = null;
                        }
                        // Example: status "200" skips this block and opens ResumeDisplayActivity;
                        // "100" enters it, fails the inner check and also opens the display; null
                        // or any other value opens ResumeEditOneActivity and returns early.
                        if (!"200".equals(resumeStatus)) {
                            String status = null;
                            ResumeStatusBean statusBean2 = handler.fragment.resumeStatus;
                            if (statusBean2 != null) {
                                ResumeStatusBean.Payload payload2 = statusBean2.getPayload();
                                if (payload2 != null) {
                                    status = payload2.getResumeStatus();
                                }
                            }
                            if (!"100".equals(status)) {
                                handler.fragment.startActivity(new Intent(handler.fragment.getContext(), ResumeEditOneActivity.class));
                                return;
                            }
                        }
                        handler.fragment.startActivity(new Intent(handler.fragment.getContext(), ResumeDisplayActivity.class));
                    }
                }
                break;
            }
            case 2: {
                final WorkListFragment.HeaderClickHandler handler = mHandler;
                if (handler != null) {
                    // Opens the app's permission settings only when the preference shows a request
                    // was already made and the fragment gets no rationale hint for fine location;
                    // on first use the flag defaults to true, so a runtime request is made.
                    if (!AppPreferencesHolder.getInstance().sharedPreferences.getBoolean("KEY_MAIN_SHOW_REQUEST_LOCATION_PERMISSION", true)
                            && !handler.fragment.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                        RuntimeOption runtime = AndPermission.with(handler.fragment.getContext()).runtime();
                        // The 1 is the request code passed when starting the settings screen.
                        runtime.setting().start(1);
                    } else {
                        // The flag is cleared before requesting, so after a denial a later tap can
                        // take the settings branch.
                        AppPreferencesHolder.getInstance().sharedPreferences.edit().putBoolean("KEY_MAIN_SHOW_REQUEST_LOCATION_PERMISSION", false).apply();
                        RuntimeOption runtimeOption = AndPermission.with(handler.fragment.getContext()).runtime();
                        String[] permissions = {"android.permission.ACCESS_FINE_LOCATION",
                                "android.permission.ACCESS_COARSE_LOCATION"};
                        PermissionRequest request = runtimeOption.permission(permissions);
                        WorkListFragment fragment = handler.fragment;
                        LocationGrantedAction grantedAction = new LocationGrantedAction(fragment);
                        // Grant and denial callbacks, both bound to the same fragment, are
                        // attached before start() so either outcome reaches them.
                        request.onGranted(grantedAction);
                        request.onDenied(new LocationDeniedAction(fragment));
                        request.start();
                    }
                }
                break;
            }
            case 3: {
                final WorkListFragment.HeaderClickHandler handler = mHandler;
                if (handler != null) {
                    // Hides the header through the fragment's own binding; GONE also removes its
                    // space from the layout, and nothing here shows it again.
                    handler.fragment.binding.headerLayout.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // Flags are copied and cleared under the lock, so a setHandler call during the pass marks
        // a new pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 2 attaches listeners; a pass caused only by setHandler, bit 1, changes no
        // views.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.headerLayout.setOnClickListener(this.locationClickListener);
            this.closeIcon.setOnClickListener(this.hideClickListener);
            this.toolbarLayout.setOnClickListener(this.resumeClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setHandler(final WorkListFragment.HeaderClickHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int id, Object value, int flag) {
        // No observable fields are bound, so this never asks for a rebind.
        return false;
    }

}
