/*
 * Pager adapter that reports Integer.MAX_VALUE pages and maps every position onto the given list
 * by modulo, so the pager keeps scrolling through the same fragments. getRealCount gives the
 * list's size.
 */
package app.ui.pager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Filename LoopingFragmentPagerAdapter.java
 */
public class LoopingFragmentPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;

    public LoopingFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Wrapping before the superclass call makes positions 1, 4 and 7 share one fragment when
        // there are three fragments. An empty list divides by zero.
        return super.instantiateItem(container, position % fragments.size());
    }

    @Override
    public Fragment getItem(int i) {
        int wrappedPosition = i % fragments.size();
        return fragments.get(wrappedPosition);
    }

    public int getRealCount() {
        return fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position % fragments.size(), object);
    }
}
