/*
 * Binds the report detail layout: it finds the views by id, passes them to
 * AbstractReportDetailBinding, and sends clicks on the avatar image and the detail layout to the
 * handler's previewPictures. The constructor maps the layout into a 17-slot array, sets dirty bit
 * 0x2 and requests a rebind, so the first executeBindings attaches the two PositionClickListener
 * instances. Clicks come back through onPositionClick, which reads the handler only when the click
 * happens. For that reason setHandler just stores the handler and sets bit 0x1, and
 * executeBindings never turns that bit into a view write. The methods here read and change
 * mDirtyFlags only inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.PositionClickListener;

import com.branelor.worker.R;
import com.branelor.worker.module.report.ReportDetailActivity;


/**
 * Implementing OnPositionClickListener lets both click listeners share one callback, told apart by
 * their position number.
 */
public class ReportDetailBinding extends AbstractReportDetailBinding implements PositionClickListener.OnPositionClickListener {

    // view id -> index in the bindings array
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    public final LinearLayout rootLayout;
    public final android.view.View.OnClickListener avatarClickListener;
    public final android.view.View.OnClickListener detailClickListener;

    static {
        // Slots 3–16 are views known only by id. Slots 0–2 hold the root LinearLayout and the two
        // clickable views, which are passed on as ImageView and LinearLayout.
        viewIdIndex.put(R.id.actionBar, 3);
        viewIdIndex.put(R.id.report_detail_text6, 4);
        viewIdIndex.put(R.id.report_detail_text8, 5);
        viewIdIndex.put(R.id.report_detail_address, 6);
        viewIdIndex.put(R.id.report_detail_text7, 7);
        viewIdIndex.put(R.id.report_detail_amount, 8);
        viewIdIndex.put(R.id.report_detail_text3, 9);
        viewIdIndex.put(R.id.report_detail_text5, 10);
        viewIdIndex.put(R.id.report_detail_status, 11);
        viewIdIndex.put(R.id.report_detail_header, 12);
        viewIdIndex.put(R.id.report_detail_text4, 13);
        viewIdIndex.put(R.id.report_detail_time, 14);
        viewIdIndex.put(R.id.report_detail_text2, 15);
        viewIdIndex.put(R.id.report_detail_name, 16);
    }

    public ReportDetailBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // 17 is the array length, covering slots 0–16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, viewIdIndex));
    }

    private ReportDetailBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (per.goweii.actionbarex.common.ActionBarCommon) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        // The tags on the bound views are cleared once mapBindings has found them.
        this.avatarImage.setTag(null);
        this.detailLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root with this binding lets the binding be found again from the root view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.avatarClickListener = new PositionClickListener(this, 1);
        this.detailClickListener = new PositionClickListener(this, 2);
        synchronized(this) {
            // Replaces the all-ones starting mask with only 0x2, the bit executeBindings checks
            // before attaching the listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onPositionClick(int position, android.view.View view) {
        // Listener For 1
        if (position == 1) {
            // The handler is read at click time, so setHandler needs no view update; a null
            // handler makes the click do nothing.
            ReportDetailActivity.PicturePreviewAction action = handler;
            boolean handlerJavaLangObjectNull = false;



            handlerJavaLangObjectNull = (action) != (null);
            if (handlerJavaLangObjectNull) {


                action.previewPictures();
            }
        }
        // Listener For 2
        else if (position == 2) {
            // Same action as position 1, so tapping the detail layout also previews pictures.
            ReportDetailActivity.PicturePreviewAction action = handler;
            boolean handlerJavaLangObjectNull = false;



            handlerJavaLangObjectNull = (action) != (null);
            if (handlerJavaLangObjectNull) {


                action.previewPictures();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the constructor sets 0x2, so the listeners are attached on the first pass alone. A
        // pass started by setHandler sees flags 0x1, and since 0x1 & 0x2 is 0 it writes nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.avatarImage.setOnClickListener(avatarClickListener);
            this.detailLayout.setOnClickListener(detailClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHandler(ReportDetailActivity.PicturePreviewAction handler) {
        this.handler = handler;
        synchronized(this) {
            // Bit 0x1 keeps hasPendingBindings true until the next pass clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and no change asks for
        // a rebind.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
