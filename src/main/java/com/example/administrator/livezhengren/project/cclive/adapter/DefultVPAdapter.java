/*
 * Serves a ViewPager with a fixed list of fragments and their tab titles, which come from either a
 * String array or an ArrayList of strings depending on the constructor.
 */
package com.example.administrator.livezhengren.project.cclive.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class DefultVPAdapter extends FragmentPagerAdapter {
    private String[] titleArray;
    private ArrayList<? extends Fragment> fragments;
    public DefultVPAdapter(FragmentManager fm, ArrayList<? extends Fragment> fragment, String[] titleArr) {
        super(fm);
        fragments = fragment;
        titleArray = titleArr;
    }

    public DefultVPAdapter(FragmentManager fm, ArrayList<Fragment> fragment, ArrayList<String> stringArrayList) {
        super(fm);
        fragments = fragment;
        titles = stringArrayList;
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Set only by the second constructor; getPageTitle falls back to titleArray while this is
     * null, so the chosen title source needs at least as many entries as there are fragments.
     */
    ArrayList<String> titles;
    @Override
    public CharSequence getPageTitle(int position) {
        if (titles == null) {
            return titleArray[position];
        } else {
            return titles.get(position);
        }
    }

}
