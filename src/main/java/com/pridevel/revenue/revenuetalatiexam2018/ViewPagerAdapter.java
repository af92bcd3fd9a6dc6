/*
 * Keeps two parallel lists, fragments and titles, that AddFragment grows together, so index i of
 * each describes page i. getItem, getCount and getPageTitle answer by position from them.
 */
package com.pridevel.revenue.revenuetalatiexam2018;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of Quizmenu, in the order added, each tab titled by its AddFragment title.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Must stay the same length as fragmentList; AddFragment is the only method that adds to
     * either list.
     */
    private final List<String> fragmentTitles = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentTitles.get(position);
    }

    /**
     * Pages appear in the order of these calls, and that order sets the tab order.
     */
    public void AddFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        fragmentTitles.add(title);
    }
}
