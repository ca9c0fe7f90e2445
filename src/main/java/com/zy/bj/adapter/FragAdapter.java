/*
 * Supplies a fragment pager with a fixed list of pages: the page count is the list size and each
 * position returns the fragment at the same index, so the caller owns the list and its order.
 */
package com.zy.bj.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragAdapter extends FragmentStatePagerAdapter {
    //页面列表
    public List<Fragment> fragments;
    public FragAdapter(FragmentManager fm,List<Fragment> fragments){
        super(fm);
        this.fragments=fragments;
    }
    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
