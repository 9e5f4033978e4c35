/*
 * Pager adapter over a list of fragments filled through addFragment and served by position in
 * insertion order. setPrimaryItem records the fragment the pager currently shows, which callers
 * read through getCurrentFragment. The constructors accept a manager, an activity or a parent
 * fragment and use the matching support fragment manager.
 */
package com.example.administrator.livezhengren.base;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private Fragment currentFragment;

    public BaseFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public BaseFragmentAdapter(FragmentActivity fragmentActivity) {
        this(fragmentActivity.getSupportFragmentManager());
    }

    public BaseFragmentAdapter(Fragment fragment) {
        // A parent fragment supplies its child manager, so the pages are nested inside it.
        this(fragment.getChildFragmentManager());
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance itself rather than creating one; position must be within
        // 0..count-1.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (getCurrentFragment() != object) {
            // Null until the pager first picks a primary item.
            currentFragment = ((Fragment) object);
        }
        super.setPrimaryItem(container, position, object);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    public List<Fragment> getFragments() {
        // Returns the live list, so changes made through it alter the pages served.
        return fragments;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
