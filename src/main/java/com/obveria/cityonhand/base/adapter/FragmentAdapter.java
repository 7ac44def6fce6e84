/*
 * Feeds a pager with the fragment list given at construction, one page per entry, and takes
 * optional page titles from an array set later.
 */
package com.obveria.cityonhand.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obveria.cityonhand.base.BaseFragment;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {
    private final List<BaseFragment> fragmentInterfaces;
    private String[] titles;

    public void setPageTitle(String[] titles){
        this.titles = titles;
    }

    public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragmentInterfaces) {
        super(fm);
        this.fragmentInterfaces=fragmentInterfaces;
    }
    int index;
    public void setFragmentPosition(int position){
        this.index=position;
    }
    @Override
    public Fragment getItem(int position) {
        return fragmentInterfaces.get(position);
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles every page gets an empty title; when titles are set, the array must be at
        // least as long as the fragment list, or getPageTitle throws.
        if(titles==null)
        return "";

        return titles[position];
    }
    @Override
    public int getCount() {
        return fragmentInterfaces==null?0:fragmentInterfaces.size();
    }


}
