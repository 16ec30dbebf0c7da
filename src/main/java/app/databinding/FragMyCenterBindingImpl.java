/*
 * Binds a personal-center layout to a click handler. mapBindings fills a 28-slot view array, and
 * the constructor passes most slots to the superclass, keeps the root and five RelativeLayout rows
 * itself, and schedules a first rebind. That rebind, executeBindings, attaches eight
 * PositionClickListener instances, each carrying an id, and every tap returns through
 * onPositionClick, which switches on that id. The clickHandler field is read at tap time, so its
 * fragment decides whether login is checked and which activity opens. A long mDirtyFlags, guarded
 * by synchronized(this), records pending work between the constructor, the setter and
 * executeBindings.
 */
package app.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resume.observers.PersonInfoFragment.ResumeEntryClickHandler;
import app.ui.click.PositionClickListener;

import com.branelor.worker.R;
import com.branelor.worker.module.report.ReportRecordActivity;
import com.branelor.worker.module.setting.activity.AboutActivity;
import com.branelor.worker.module.setting.activity.SettingActivity;
import com.branelor.worker.module.work.activity.EnrollWorkListActivity;

import per.goweii.actionbarex.common.ActionBarCommon;

public class FragMyCenterBindingImpl extends FragMyCenterBinding implements PositionClickListener.OnPositionClickListener {

    /**
     * Maps ids of views that have no binding tag to slots 9 to 27 of the bindings array. Because
     * 27 is the highest, mapBindings is asked for 28 entries. Slots 0 to 8 come from tagged views,
     * which is why those views have their tags cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.actionbar, 9);
        sViewsWithIds.put(R.id.work_count, 10);
        sViewsWithIds.put(R.id.profile, 11);
        sViewsWithIds.put(R.id.profile_tip, 12);
        sViewsWithIds.put(R.id.profile_arrow, 13);
        sViewsWithIds.put(R.id.enroll_status, 14);
        sViewsWithIds.put(R.id.enroll, 15);
        sViewsWithIds.put(R.id.report_status, 16);
        sViewsWithIds.put(R.id.report, 17);
        sViewsWithIds.put(R.id.about_status, 18);
        sViewsWithIds.put(R.id.about, 19);
        sViewsWithIds.put(R.id.setting_status, 20);
        sViewsWithIds.put(R.id.setting, 21);
        sViewsWithIds.put(R.id.customer, 22);
        sViewsWithIds.put(R.id.nick, 23);
        sViewsWithIds.put(R.id.desc, 24);
        sViewsWithIds.put(R.id.isSmsVerifyState, 25);
        sViewsWithIds.put(R.id.status, 26);
        sViewsWithIds.put(R.id.logo, 27);
    }
    /**
     * Value 2 means the listeners still have to be attached, and value 1 means the click handler
     * changed. The constructor replaces the -1 start value with 2 before the first rebind.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;
    public final RelativeLayout mboundView4;
    public final RelativeLayout mboundView5;
    public final RelativeLayout mboundView6;
    public final RelativeLayout mboundView7;
    public final RelativeLayout mboundView8;
    // listeners
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback5;

    public FragMyCenterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sViewsWithIds));
    }
    private FragMyCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pulls one slot in the order of the superclass constructor's parameters.
        // Changing an index or the order hands a view to the wrong field, or fails the cast with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ActionBarCommon) bindings[9]
            , (AppCompatImageView) bindings[23]
            , (AppCompatImageView) bindings[25]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[19]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[15]
            , (AppCompatImageView) bindings[17]
            , (AppCompatImageView) bindings[21]
            , (AppCompatImageView) bindings[14]
            , (AppCompatImageView) bindings[27]
            , (RelativeLayout) bindings[3]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[26]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[22]
            );
        // These views were located by their binding tags. Clearing each tag once the view sits in
        // its slot frees the tag for other use.
        this.avatarImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.headerLayout.setTag(null);
        this.nicknameText.setTag(null);
        // Storing this binding under the dataBinding tag lets it be retrieved later from the root
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback4 = new PositionClickListener(this, 3);
        mCallback3 = new PositionClickListener(this, 1);
        mCallback8 = new PositionClickListener(this, 7);
        mCallback6 = new PositionClickListener(this, 5);
        mCallback7 = new PositionClickListener(this, 6);
        mCallback10 = new PositionClickListener(this, 2);
        mCallback9 = new PositionClickListener(this, 8);
        mCallback5 = new PositionClickListener(this, 4);
        // Setting value 2 under the lock and then calling requestRebind schedules executeBindings,
        // which is where the listeners are attached. Without this step no row responds to taps.
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    // sourceId is the id given to each PositionClickListener in the constructor
    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        // Trace: tapping the row in slot 6 runs mCallback7, which carries id 6, so case 6 checks
        // login and opens ReportRecordActivity. Tapping the nickname text runs mCallback10, which
        // carries id 2, so case 2 only calls checkLogin.
        switch (sourceId) {
            case 1:
                {
                    ResumeEntryClickHandler clickHandler = this.clickHandler;
                    if (clickHandler != null) {
                        // Cases 1 and 2 call checkLogin and ignore the boolean it returns.
                        clickHandler.fragment.checkLogin();
                    }
                    break;
                }
            case 2:
                {
                    ResumeEntryClickHandler clickHandler = this.clickHandler;
                    if (clickHandler != null) {
                        clickHandler.fragment.checkLogin();
                    }
                    break;
                }
            case 3:
                {
                    ResumeEntryClickHandler clickHandler = this.clickHandler;
                    if (clickHandler != null) {
                        // Cases 3 and 4, the header layout and the row in slot 4, both hand off to
                        // onResumeClick.
                        clickHandler.onResumeClick();
                    }
                    break;
                }
            case 4:
                {
                    ResumeEntryClickHandler clickHandler = this.clickHandler;
                    if (clickHandler != null) {
                        clickHandler.onResumeClick();
                    }
                    break;
                }
            case 5:
                {
                    ResumeEntryClickHandler clickHandler = this.clickHandler;
                    // The && short-circuits, so nothing opens when no handler is set or when
                    // checkLogin returns false. The Intent takes the fragment's context as its
                    // package context.
                    if (clickHandler != null && clickHandler.fragment.checkLogin()) {
                        clickHandler.fragment.startActivity(new Intent(clickHandler.fragment.getContext(), EnrollWorkListActivity.class));
                    }
                    break;
                }
            case 6:
                {
                    ResumeEntryClickHandler clickHandler = this.clickHandler;
                    if (clickHandler != null && clickHandler.fragment.checkLogin()) {
                        clickHandler.fragment.startActivity(new Intent(clickHandler.fragment.getContext(), ReportRecordActivity.class));
                    }
                    break;
                }
            case 7:
                {
                    ResumeEntryClickHandler clickHandler = this.clickHandler;
                    if (clickHandler != null && clickHandler.fragment.checkLogin()) {
                        clickHandler.fragment.startActivity(new Intent(clickHandler.fragment.getContext(), AboutActivity.class));
                    }
                    break;
                }
            case 8:
                {
                    ResumeEntryClickHandler clickHandler = this.clickHandler;
                    if (clickHandler != null && clickHandler.fragment.checkLogin()) {
                        clickHandler.fragment.startActivity(new Intent(clickHandler.fragment.getContext(), SettingActivity.class));
                    }
                    break;
                }
            default:
                // Ids not handed out in the constructor land here and do nothing.
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags in one locked step means a setClickHandler call on
        // another thread is either consumed by this pass or leaves a nonzero value for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // listeners are attached on the first full rebind only
        if ((dirtyFlags & 2L) != 0L) {
            // Wiring: avatarImage gets id 1, nicknameText id 2 and headerLayout id 3. The rows in
            // slots 4 to 8 get ids 4 to 8 in the same order.
            this.avatarImage.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback5);
            this.mboundView5.setOnClickListener(mCallback6);
            this.mboundView6.setOnClickListener(mCallback7);
            this.mboundView7.setOnClickListener(mCallback8);
            this.mboundView8.setOnClickListener(mCallback9);
            this.headerLayout.setOnClickListener(mCallback4);
            this.nicknameText.setOnClickListener(mCallback10);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after the constructor or the setter until the next executeBindings clears
            // the flags, even though value 1 causes no view work there.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setClickHandler(ResumeEntryClickHandler clickHandler) {
        // The listeners read this field at tap time, so a handler set after the first bind still
        // takes effect. executeBindings has no branch for value 1.
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Notifies observers registered on this binding of property id 1.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observed field exists and this
        // returns false for every change.
        return false;
    }
}
