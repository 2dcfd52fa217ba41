/*
 * Hosts up to four VistaFragment tabs in one frameContent container and shows exactly one at a
 * time. initData reads the starting tab, an optional country id and an optional title from the
 * launching intent. It recovers any fragments that the fragment manager kept, then calls
 * setCurrentIndex. setCurrentIndex creates each tab lazily under a fixed tag, hides the others and
 * sets the centred title. The position it stores also decides which search screen the search
 * button opens. Callers launch it through startActivity or startExploreWorld.
 */
package com.pelbetec.bjhadkj.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelbetec.bjhadkj.base.BaseActivity;
import com.pelbetec.bjhadkj.databinding.ActivityVistaBinding;
import com.pelbetec.bjhadkj.fragment.VistaFragment;
import com.braleto.sdjj282.net.CacheUtils;
import com.zalroro.siweisjdt.R;

/**
 * 景色观赏
 */
public class VistaActivity extends BaseActivity<ActivityVistaBinding>
        implements View.OnClickListener {
    /**
     * Each tab field stays null until that tab is first shown or is found again by its tag after
     * re-creation.
     */
    private VistaFragment chinaFragment;
    private VistaFragment globalFragment;
    private VistaFragment vrListFragment;
    private VistaFragment hometownFragment;
    private FragmentManager fragmentManager;
    /**
     * Zero means no country was given; only startExploreWorld puts a non-zero value into the
     * intent.
     */
    private long countryId;
    private String title;
    /**
     * 当前显示的 fragment
     */
    private int position = -1;

    /**
     * 隐藏所有 Fragment
     */
    private void hideFragment(FragmentTransaction transaction) {
        // Hides every tab that already exists, so that the single tab added or shown later in the
        // same transaction is the only visible one.
        if (null != chinaFragment) {
            transaction.hide(chinaFragment);
        }
        if (null != globalFragment) {
            transaction.hide(globalFragment);
        }
        if (null != vrListFragment) {
            transaction.hide(vrListFragment);
        }
        if (null != hometownFragment) {
            transaction.hide(hometownFragment);
        }
    }

    /**
     * 设置当前选中的 fragment 索引
     *
     * @param index index
     */
    private void setCurrentIndex(int index) {
        // Selecting the visible tab again does nothing. position starts at -1, so the first call
        // from initData always goes through.
        if (this.position == index) {
            return;
        }
        // position is updated before the transaction commits, and the search button reads it to
        // pick the search category.
        this.position = index;
        setTitleByIndex(index);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragment(transaction);

        // An index outside 0 to 3 matches no case. Every tab is then hidden, nothing is shown and
        // the title is not changed, but position still takes the new value.
        switch (index) {
            case 0:
                if (chinaFragment == null) {
                    chinaFragment = VistaFragment.newInstance(0);
                    // These tags must match the ones initData looks up. Otherwise a re-created
                    // activity would add a second copy of the fragment instead of reusing the kept
                    // one.
                    transaction.add(R.id.frameContent, chinaFragment, "VistaFragment1");
                } else {
                    transaction.show(chinaFragment);
                }
                break;
            case 1:
                if (globalFragment == null) {
                    // The country choice is made only when tab 1 is first created. countryId comes
                    // from the intent and does not change for the life of the activity.
                    if (countryId != 0) {
                        globalFragment = VistaFragment.newInstanceByCountry(countryId);
                    } else {
                        globalFragment = VistaFragment.newInstance(1);
                    }
                    transaction.add(R.id.frameContent, globalFragment, "VistaFragment2");
                } else {
                    transaction.show(globalFragment);
                }
                break;
            case 2:
                if (vrListFragment == null) {
                    vrListFragment = VistaFragment.newInstance(2);
                    transaction.add(R.id.frameContent, vrListFragment, "VistaFragment3");
                } else {
                    transaction.show(vrListFragment);
                }
                break;
            case 3:
                if (hometownFragment == null) {
                    hometownFragment = VistaFragment.newInstance(3);
                    transaction.add(R.id.frameContent, hometownFragment, "VistaFragment4");
                } else {
                    transaction.show(hometownFragment);
                }
                break;
        }
        // Allows the commit after state has been saved, at the cost of possibly losing this tab
        // change.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 设置页面显示标题
     *
     * @param index index
     */
    private void setTitleByIndex(int index) {
        switch (index) {
            case 0:
                setTitleCenter("国内街景");
                break;
            case 1:
                // Both a country id and a title are needed. For example, countryId 5 with title
                // "日本" gives "探索日本", while countryId 5 with a null title falls back to "全球景点".
                if (countryId != 0 && title != null) {
                    setTitleCenter("探索" + title);
                } else {
                    setTitleCenter("全球景点");
                }
                break;
            case 2:
                setTitleCenter("VR全景");
                break;
            case 3:
                setTitleCenter("家乡街景");
                break;
        }

    }

    /**
     * Launches with only a tab index, so tab 1 opens the global list rather than a single country.
     */
    public static void startActivity(Context context, int index) {
        Intent intent = new Intent(context, VistaActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_vista;
    }

    @Override
    public void initData() {
        // The tag lookups must run before setCurrentIndex. That way kept fragments are shown, not
        // added again on top of themselves.
        fragmentManager = getSupportFragmentManager();
        // A re-created activity gets its tabs back from the fragment manager.
        chinaFragment = (VistaFragment) fragmentManager.findFragmentByTag("VistaFragment1");
        globalFragment = (VistaFragment) fragmentManager.findFragmentByTag("VistaFragment2");
        vrListFragment = (VistaFragment) fragmentManager.findFragmentByTag("VistaFragment3");
        hometownFragment = (VistaFragment) fragmentManager.findFragmentByTag("VistaFragment4");
        // The search bar is shown only when CacheUtils.isNeedPay returns true.
        viewBinding.searchLayoutRoot.setVisibility(CacheUtils.isNeedPay() ?
                View.VISIBLE : View.GONE);
        viewBinding.llReturn.setOnClickListener(this);
        viewBinding.search.setOnClickListener(this);
        // With no index extra the activity opens tab 0, and with no countryId extra countryId
        // stays 0.
        int index = getIntent().getIntExtra("index", 0);
        countryId = getIntent().getLongExtra("countryId", 0);
        title = getIntent().getStringExtra("title");
        setCurrentIndex(index);
    }

    /**
     * Always opens tab 1. A non-zero countryId makes that tab and its search country-specific, and
     * the title then appears after "探索".
     */
    public static void startExploreWorld(Context context, long countryId, String title) {
        Intent intent = new Intent(context, VistaActivity.class);
        intent.putExtra("index", 1);
        intent.putExtra("countryId", countryId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.llReturn) {
            finish();
        } else if (id == R.id.search) {
            // Opens the search screen for the category of the visible tab. On tab 1 a non-zero
            // country id narrows the search to that country; any other position opens nothing.
            if (position == 0) {
                SearchVistaActivity.start(context, 0);
            } else if (position == 1) {
                if (countryId != 0) {
                    SearchVistaActivity.startByCountry(context, countryId);
                } else {
                    SearchVistaActivity.start(context, 1);
                }

            } else if (position == 2) {
                SearchVistaActivity.start(context, 2);
            } else if (position == 3) {
                SearchVistaActivity.start(context, 3);
            }
        }
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
