/*
 * Full-screen viewer that pages through picture and video URLs passed as intent extras. start
 * packs the lists and the start index into the intent, and initViews reads them back and builds a
 * UrlPagerAdapter over both lists. It also places a coloured strip over a transparent status bar
 * and shows a position/total counter that updates as pages scroll. Touch handling swallows
 * IllegalArgumentException thrown by the view hierarchy.
 */
package com.branelor.basic_core.ui.activity.viewimage;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import app.mvp.base.Presenter;
import app.pager.UrlPagerAdapter;

import com.blankj.utilcode.util.BarUtils;
import com.branelor.basic_core.R;
import com.branelor.basic_core.ui.activity.mvp.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ViewImageActivity extends BaseActivity {

    /**
     * Null lists and a negative index are left out of the intent; the reader then falls back to
     * empty lists and index 0.
     */
    public static void start(Context context, ArrayList<String> pictures, ArrayList<String> videos, int index) {
        if (context == null) {
            Log.e("ViewImageActivity", "context is null");
            return;
        }
        Intent intent = new Intent(context, ViewImageActivity.class);
        if (pictures != null) {
            intent.putExtra("KEY_PIC_URL_LIST", pictures);
        }
        if (videos != null) {
            intent.putExtra("KEY_VIDEO_URL_LIST", videos);
        }
        if (index >= 0) {
            intent.putExtra("KEY_DEFAULT_INDEX", index);
        }
        context.startActivity(intent);
    }

    /**
     * pictures must not be null, since it is copied into a new ArrayList; the viewer opens at the
     * first item.
     */
    public static void startWithPictures(Context context, List<String> pictures) {
        start(context, new ArrayList<>(pictures), null, 0);
    }

    public ViewPager viewPager;

    public AppCompatImageView backButton;

    public TextView numberText;

    /**
     * An IllegalArgumentException during dispatch is logged and the event reported as consumed, so
     * it goes no further.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Same guard here, but the event is reported as not handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_view_image;
    }

    @Override
    public void setListeners() {
        // The back arrow closes the viewer.
        backButton.setOnClickListener(v -> finish());
    }

    @Override
    public void initViews() {
        viewPager = findViewById(R.id.viewpager);
        numberText = findViewById(R.id.tv_num);
        backButton = findViewById(R.id.aiv_back);

        // The status bar becomes transparent and the content draws beneath it, so these two views
        // are pushed down by the status bar height.
        BarUtils.addMarginTopEqualStatusBarHeight(numberText);
        BarUtils.addMarginTopEqualStatusBarHeight(backButton);
        // Colour for the status bar strip that is created or reused below.
        int statusBarColor = getResources().getColor(com.branelor.basic_res.R.color.toast_bg);
        BarUtils.transparentStatusBar(this);
        Window window = getWindow();
        // A status bar placeholder in the content view is reused by tag so repeat calls do not
        // stack views.
        ViewGroup contentView = window.findViewById(android.R.id.content);
        View statusBarView = contentView.findViewWithTag("TAG_STATUS_BAR");
        if (statusBarView != null) {
            if (statusBarView.getVisibility() == View.GONE) {
                statusBarView.setVisibility(View.VISIBLE);
            }
            statusBarView.setBackgroundColor(statusBarColor);
        } else {
            Context context = window.getContext();
            statusBarView = new View(context);
            statusBarView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight()));
            statusBarView.setBackgroundColor(statusBarColor);
            statusBarView.setTag("TAG_STATUS_BAR");
            contentView.addView(statusBarView);
        }
        Intent intent = getIntent();
        int defaultIndex = intent.getIntExtra("KEY_DEFAULT_INDEX", 0);
        // Each list falls back to an empty list when start did not put its extra.
        ArrayList<String> pictures = getIntent().hasExtra("KEY_PIC_URL_LIST")
                ? intent.getStringArrayListExtra("KEY_PIC_URL_LIST")
                : new ArrayList<>();
        ArrayList<String> videos = intent.hasExtra("KEY_VIDEO_URL_LIST")
                ? intent.getStringArrayListExtra("KEY_VIDEO_URL_LIST")
                : new ArrayList<>();
        // ViewPager clamps an out-of-range start index to the last page.
        UrlPagerAdapter adapter = new UrlPagerAdapter(this, getSupportFragmentManager(), pictures, videos);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(defaultIndex);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The counter shows the 1-based position over pictures plus videos: position 2
                // with 3 pictures and 1 video reads 3/4. It is set only here, so it changes when
                // scroll callbacks arrive.
                int pictureCount = pictures.size();
                int videoCount = videos.size();
                int total = pictureCount + videoCount;
                numberText.setText((position + 1) + "/" + total);
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }
}
