/*
 * Bottom sheet dialog built with the library's BottomSheetDialogStyle theme that keeps the hosting
 * Activity when it is constructed from one. On creation it measures the display height and the
 * system navigation bar height through the two private helpers.
 */
package app.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.branelor.lib_bottom_sheet.R;

public class ActivityBottomSheetDialog extends BottomSheetDialog {

    /**
     * Null unless the context passed to the constructor is an Activity.
     */
    public Activity activity;

    public ActivityBottomSheetDialog(@NonNull Context context) {
        super(context, R.style.BottomSheetDialogStyle);
        if (context instanceof Activity){
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The measured heights are not used further
        getDisplayHeight(activity);
        getNavigationBarHeight(activity);
    }

    private int getDisplayHeight(Activity activity){
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Full height in pixels of the default display, as reported by its metrics.
        return dm.heightPixels;
    }

    // 获取 虚拟按键的高度
    private int getNavigationBarHeight(Context context) {
        int result = 0;
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the platform defines no such dimension, so result stays 0
        // in that case.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
