/*
 * FragmentPagerAdapter that serves pages from a public array, which callers fill after
 * construction. A page's tab title comes from the fragment itself when it implements
 * TitleProvider, and is empty otherwise. Passing BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT means only
 * the visible page reaches the resumed state.
 */
package app.pager;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class FragmentArrayPagerAdapter extends FragmentPagerAdapter {

    /**
     * Stays null until assigned; getCount() then reports 0 pages, but getItem and getPageTitle would throw if called.
     */
    public Fragment[] fragments = null;

    public FragmentArrayPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for an item only when the FragmentManager has no fragment
        // stored for that position. Replacing array entries therefore does not replace pages that
        // were already created.
        return fragments[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Fragment fragment = fragments[position];
        return fragment instanceof FragmentArrayPagerAdapter.TitleProvider ? ((FragmentArrayPagerAdapter.TitleProvider) fragment).getTitle() : "";
    }

    /**
     * Implemented by page fragments that want to supply their own tab title.
     */
    public interface TitleProvider {
        CharSequence getTitle();
    }
}
