/*
 * Switches which fragment is visible in one container according to the checked button of a
 * RadioGroup, where the group child at position i maps to fragments.get(i). The constructor adds
 * the first fragment and registers this object as the group's listener. Each check change calls
 * the current fragment's onPause and onStop, adds or restarts the target, then selectFragment
 * shows only the target, hides the rest and records currentIndex. An optional SwitchListener is
 * told of each switch after the show/hide step.
 */
package com.edu.education.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import java.util.List;

/**
 * 通过RadioGroup和List<Fragment>切换Fragment
 * 相关属性被置为final，不能在构造方法后再进行修改
 */
public class FragmentSwitcher implements RadioGroup.OnCheckedChangeListener {
    private final RadioGroup radioGroup;
    private final List<Fragment> fragments;
    private final FragmentManager fragmentManager;
    private final int containerId;

    /**
     * Starts at 0, matching the first fragment added by the constructor, so getCurrentFragment
     * works before any switch.
     */
    private int currentIndex;
    private SwitchListener listener;

    public FragmentSwitcher(List<Fragment> fragments,
                            int containerId,
                            RadioGroup radioGroup,
                            FragmentManager fragmentManager) {
        this.fragments = fragments;
        this.radioGroup = radioGroup;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The list must hold at least one fragment, or get(0) throws; isAdded keeps an already
        // attached fragment from being added a second time.
        Fragment defaultFragment = fragments.get(0);
        if (!defaultFragment.isAdded()) {
            transaction.add(containerId, defaultFragment);
        }
        // safe exit
        transaction.commitAllowingStateLoss();

        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Matches the checked id against each child's id and uses that child's position as the
        // fragment index, so the group's children and the list must be in the same order; every
        // child counts, so a non-button child also takes a slot.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            if (radioGroup.getChildAt(i).getId() == checkedId) {
                // radiosButton checked
                Fragment toFragment = fragments.get(i);

                // The outgoing fragment's callbacks are called directly because show and hide
                // alone do not move a fragment through them; an already added target gets onStart
                // and onResume the same way, while a newly added one gets them from the manager.
                getCurrentFragment().onPause();
                getCurrentFragment().onStop();

                if (toFragment.isAdded()) {
                    toFragment.onStart();
                    toFragment.onResume();
                } else {
                    // A target not yet added goes into the same container, so all fragments end up
                    // stacked there and selectFragment decides which one is seen.
                    FragmentTransaction ft = newTransaction(i);
                    ft.add(containerId, toFragment);
                    // safe exit
                    ft.commitAllowingStateLoss();
                }

                selectFragment(i);

                if (listener != null) {
                    listener.onSwitched(group, checkedId, i);
                }
            }
        }
    }

    /**
     * 设置只有index对应的Fragment在前台
     */
    private void selectFragment(int index) {
        // Commits one transaction per fragment, showing the one at index and hiding every other;
        // e.g. with 3 fragments and index 1, fragments 0 and 2 are hidden.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            FragmentTransaction ft = newTransaction(index);
            if (index == i) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            // safe exit
            ft.commitAllowingStateLoss();
        }
        // Set only after the show/hide commits, so the next switch pauses the fragment shown here.
        currentIndex = index;
    }

    private FragmentTransaction newTransaction(int fragmentIndex) {
        return fragmentManager.beginTransaction();
    }

    public Fragment getCurrentFragment() {
        return fragments.get(currentIndex);
    }

    public void setSwitchListener(SwitchListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the group, the checked view id and the matching fragment index.
     */
    public interface SwitchListener {
        void onSwitched(RadioGroup radioGroup, int checkedId, int index);
    }
}
