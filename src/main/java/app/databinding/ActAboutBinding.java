/*
 * Concrete binding for the about screen. The constructor maps the inflated views into a seven-slot
 * array, hands three of them to the base class, tags the root with this binding and sets the
 * initial-bind flag. The first executeBindings then attaches one position listener each to the
 * rate, service protocol and privacy rows. Each click returns to onPositionClick with that
 * listener's id, which reads the current handler and its activity. Id 1 opens an app market page
 * or shows a toast, and ids 2 and 3 open web pages for the service protocol and the privacy
 * policy.
 */
package app.databinding;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.basic_core.ui.activity.mvvm.BaseDataBindingActivity;
import com.branelor.worker.R;
import com.branelor.worker.module.setting.activity.AboutActivity;
import com.branelor.worker.module.webview.ServiceProtocolWebViewActivity;

import app.config.AppConfig;
import app.ui.click.PositionClickListener;
import ui.permission.AppMarketHelper;
import ui.permission.ToastUtils;
import com.blankj.utilcode.util.Utils;

public class ActAboutBinding extends AboutBinding implements PositionClickListener.OnPositionClickListener {

    /**
     * Bit 0x1 marks a handler change and bit 0x2 the initial bind; the starting -1 sets every bit
     * until the constructor replaces it with 0x2.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout privacyLayout;
    @NonNull
    public final LinearLayout rateLayout;
    @NonNull
    public final LinearLayout serviceProtocolLayout;
    /**
     * Row click listeners; each carries the id that onPositionClick switches on.
     */
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    /**
     * Maps view ids to slots in the bindings array; slots 0 to 3 hold the tagged root and rows, so
     * these entries start at 4.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.actionBar, 4);
        VIEW_IDS.put(R.id.about_update_hint, 5);
        VIEW_IDS.put(R.id.about_version_text, 6);
        }

    public ActAboutBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root, 1 to 3 the rate, service protocol and privacy rows, and 4 to
        // 6 the ids listed in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, VIEW_IDS));
    }
    private ActAboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag by which this view was placed in the array; the same is done for
        // each tagged row below.
        this.rootLayout.setTag(null);
        this.privacyLayout = (android.widget.LinearLayout) bindings[3];
        this.privacyLayout.setTag(null);
        this.rateLayout = (android.widget.LinearLayout) bindings[1];
        this.rateLayout.setTag(null);
        this.serviceProtocolLayout = (android.widget.LinearLayout) bindings[2];
        this.serviceProtocolLayout.setTag(null);
        // A later lookup on the root view finds this binding under the dataBinding tag key.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        synchronized(this) {
                // Only the initial-bind bit is set, so executeBindings attaches the listeners
                // once; the lock matches every other read and write of mDirtyFlags.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags, even when only the handler bit is
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable AboutActivity.AboutClickHandler handler) {
        // Storing the field is all clicks need; the 0x1 bit this sets makes executeBindings do no
        // view work.
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is announced to change listeners before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a flag set while binding
            // runs is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the constructor sets 0x2, so the listeners are attached on the first pass and a
        // handler change alone attaches nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rateLayout.setOnClickListener(mCallback1);
            this.serviceProtocolLayout.setOnClickListener(mCallback2);
            this.privacyLayout.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId , View callbackArg_0) {
        // The id is the one given to each PositionClickListener: 1 is rateLayout, 2
        // serviceProtocolLayout and 3 privacyLayout; other ids do nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                AboutActivity.AboutClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                // A click before setHandler, or after a null handler is set, does nothing.
                if (handlerJavaLangObjectNull) {
                    BaseDataBindingActivity activity = handler.activity;
                    // the market is opened only while versionText is shown
                    if (((AboutBinding) activity.binding).versionText.getVisibility() == View.VISIBLE) {
                        // The shared helper is created on first use and reused after that.
                        if (AppMarketHelper.instance == null) {
                            AppMarketHelper.instance = new AppMarketHelper();
                        }
                        AppMarketHelper marketHelper = AppMarketHelper.instance;
                        Context context = handler.activity;
                        String packageName = Utils.getApp().getPackageName();
                        // Becomes true only if one of the three open routes finishes without an
                        // exception; while false, the no-market toast follows.
                        boolean opened = false;
                        try {
                            String brand = Build.BRAND.toUpperCase();
                            // An empty brand is only logged; opened stays false, so the user sees
                            // the no-market toast.
                            if (TextUtils.isEmpty(brand)) {
                                Log.e("MarketTools", "\u6ca1\u6709\u8bfb\u53d6\u5230\u624b\u673a\u5382\u5546~~");
                            } else {
                                String marketPackage = marketHelper.getMarketPackage(brand);
                                PackageInfo packageInfo = null;
                                // no market known for the brand: use the Tencent app store if it is installed
                                if ("".equals(marketPackage)) {
                                    try {
                                        // getPackageInfo throws NameNotFoundException when that
                                        // package is not installed, and packageInfo then stays
                                        // null.
                                        packageInfo = context.getPackageManager()
                                                .getPackageInfo("com.tencent.android.qqdownloader", 0);
                                    } catch (PackageManager.NameNotFoundException e1) {
                                        packageInfo = null;
                                    }
                                }
                                // There are three routes. If the fallback store is installed, it
                                // is opened. Otherwise openMarket is tried with the brand's
                                // package, and if that returns false a view intent opens a web
                                // download page for this package name.
                                if (packageInfo != null) {
                                    marketHelper.openMarket(context, packageName, "com.tencent.android.qqdownloader");
                                } else if (!marketHelper.openMarket(context, packageName, marketPackage)) {
                                    Intent intent = new Intent("android.intent.action.VIEW");
                                    intent.setData(Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=" + packageName));
                                    // NEW_TASK lets the view intent start even from a context that
                                    // is not an activity.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                }
                                // Any of the three routes reaches this line unless it threw; the
                                // boolean from the fallback-store openMarket call is not checked.
                                opened = true;
                            }
                        } catch (ActivityNotFoundException e1) {
                            // Caught before the general Exception, for example when no app handles
                            // the view intent; opened stays false, so the toast is shown.
                            Log.e("MarketTools", "\u8981\u8df3\u8f6c\u7684\u5e94\u7528\u5e02\u573a\u4e0d\u5b58\u5728!");
                        } catch (Exception e1) {
                            // Any other failure is logged with its message and also ends in the
                            // no-market toast.
                            Log.e("MarketTools", "\u5176\u4ed6\u9519\u8bef\uff1a" + e1.getMessage());
                        }
                        if (!opened) {
                            ToastUtils.show(handler.activity.getResources().getString(R.string.about_no_app_market));
                        }
                    } else {
                        // Reached only when the version text is not visible.
                        ToastUtils.show(handler.activity.getResources().getString(R.string.about_no_new_version));
                    }
                }
                break;
            }
            case 2: {
                // handler
                AboutActivity.AboutClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    Activity activity = handler.activity;
                    // Opens the web view activity with the service protocol URL from AppConfig and
                    // its page title string.
                    ServiceProtocolWebViewActivity.Companion.start(activity, AppConfig.serviceProtocolUrl, activity.getString(R.string.page_title_service_protocol));
                }
                break;
            }
            case 3: {
                // handler
                AboutActivity.AboutClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    Activity activity = handler.activity;
                    // Same route as id 2, but with the privacy policy URL and title.
                    ServiceProtocolWebViewActivity.Companion.start(activity, AppConfig.privacyPolicyUrl, activity.getString(R.string.page_title_privacy_policy));
                }
                break;
            }
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
