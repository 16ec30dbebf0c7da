package app.pager;

import androidx.fragment.app.Fragment;

import e.o.a.n;
import e.o.a.r;

public class FragmentArrayPagerAdapter extends r {

    /**
     * Stays null until assigned; c() then reports 0 pages, but m and e would throw if called.
     */
    public Fragment[] frgments = null;

    public FragmentArrayPagerAdapter(n fm) {
        super(fm, 1);
    }

    @Override
    public int c() {
        return frgments == null ? 0 : frgments.length;
    }

    @Override
    public Fragment m(int i) {
        return frgments[i];
    }

    @Override
    public CharSequence e(int position) {
        Fragment f = frgments[position];
        // Fragments without TitleProvider get an empty tab title.
        return f instanceof FragmentArrayPagerAdapter.TitleProvider ? ((FragmentArrayPagerAdapter.TitleProvider) f).getTitle() : "";
    }

    public interface TitleProvider {
        CharSequence getTitle();
    }
}
