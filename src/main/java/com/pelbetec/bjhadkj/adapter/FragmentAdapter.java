/*
 * Feeds a ViewPager2 from a fragment list given to setFragments; the page count follows that list
 * and each position returns the fragment at that index.
 */
package com.pelbetec.bjhadkj.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentStateAdapter {

    private List<Fragment> fragments;

    public FragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Only assigns the list; the pager is not notified here.
     */
    public void setFragments(List<Fragment> fragments) { this.fragments = fragments; }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A new empty Fragment is returned when the list is null or too short, because
        // createFragment must not return null.
        if (fragments == null || fragments.size() <= position) { return new Fragment(); }
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments == null ? 0 : fragments.size();
    }

}
