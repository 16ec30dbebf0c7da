/*
 * Pager adapter that shows a list of URLs as pages. The constructor joins urls and extraUrls into
 * one list. getItem treats the trailing extraUrls.size() positions as videos and everything before
 * them as images. Each page fragment receives its URL as a Bundle argument under the key "url".
 */
package app.pager;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.ui.video.ImageFragment;
import app.ui.video.VideoFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class UrlPagerAdapter extends FragmentPagerAdapter {
    public ArrayList<String> urls;
    public AppCompatActivity activity;

    /**
     * Only the reference is stored, so getItem reads the current size of this list. If the caller
     * changes it after construction, the image/video boundary moves while the combined list stays
     * the same.
     */
    public final ArrayList<String> extraUrls;

    public UrlPagerAdapter(AppCompatActivity activity, FragmentManager fm,
                           ArrayList<String> urls, ArrayList<String> extraUrls) {
        super(fm);

        this.extraUrls = extraUrls;

        // A separate list means later changes to the caller's urls do not change the pages. A null
        // urls makes addAll throw NullPointerException.
        this.urls = new ArrayList<>();
        this.urls.addAll(urls);

        if (this.extraUrls != null) {
            this.urls.addAll(this.extraUrls);
        }

        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // 视频在后 图片在前
        if (extraUrls != null && extraUrls.size() > 0) {
            // Example with 3 image URLs and 2 extra URLs: the combined size is 5 and the boundary
            // is 5 - 2 = 3. Positions 3 and 4 become VideoFragment, and positions 0 to 2 become
            // ImageFragment.
            if (position >= this.urls.size() - extraUrls.size()) {
                String url = this.urls.get(position);
                Fragment fragment = new VideoFragment();
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                fragment.setArguments(bundle);
                return fragment;
            } else {
                String url = this.urls.get(position);
                Fragment fragment = new ImageFragment();
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                fragment.setArguments(bundle);
                return fragment;
            }
        } else {
            // With no extra URLs, every position becomes an image page.
            String url = this.urls.get(position);
            Fragment fragment = new ImageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public int getCount() {
        // The count covers both parts of the combined list.
        return urls.size();
    }
}
