/*
 * A two-tab version of the scenery screen. The tab1 and tab2 views switch between the domestic
 * list (0) and the global list (1) inside one frameContent container. setCurrentIndex restyles the
 * tab headers, hides the other fragment and lazily adds or shows the chosen one under a fixed tag.
 * The stored position also picks the search category. initData always starts on tab 0.
 */
package com.pelbetec.bjhadkj.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelbetec.bjhadkj.base.BaseActivity;
import com.pelbetec.bjhadkj.databinding.ActivityVistaAllBinding;
import com.pelbetec.bjhadkj.fragment.VistaFragment;
import com.zalroro.siweisjdt.R;

/**
 * 景色观赏
 */
public class VistaAllActivity extends BaseActivity<ActivityVistaAllBinding>
        implements View.OnClickListener {
    /**
     * Both stay null until first shown or until they are found by tag after re-creation.
     */
    private VistaFragment chinaFragment;
    private VistaFragment globalFragment;
    private FragmentManager fragmentManager;

    //当前显示的 fragment
    private int position = -1;

    /**
     * 隐藏所有 Fragment
     */
    private void hideFragment(FragmentTransaction transaction) {
        // Hides both existing tabs so that only the one shown afterwards in this transaction is
        // visible.
        if (null != chinaFragment) {
            transaction.hide(chinaFragment);
        }
        if (null != globalFragment) {
            transaction.hide(globalFragment);
        }
    }

    /**
     * 设置当前选中的 fragment 索引
     *
     * @param index index
     */
    private void setCurrentIndex(int index) {
        // A repeat click on the active tab returns early. position starts at -1, so the initial
        // call from initData is never skipped.
        if (this.position == index) {
            return;
        }
        this.position = index;
        // The headers are restyled before the fragment swap. Both steps happen only when the index
        // has really changed.
        setTabSelected(index);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragment(transaction);

        switch (index) {
            case 0:
                if (chinaFragment == null) {
                    chinaFragment = VistaFragment.newInstance(0);
                    // The tag must match the lookup in initData so that re-creation reuses this
                    // fragment instead of adding a duplicate.
                    transaction.add(R.id.frameContent, chinaFragment, "VistaFragment1");
                } else {
                    transaction.show(chinaFragment);
                }
                break;
            case 1:
                if (globalFragment == null) {
                    globalFragment = VistaFragment.newInstance(1);
                    transaction.add(R.id.frameContent, globalFragment, "VistaFragment2");
                } else {
                    transaction.show(globalFragment);
                }
                break;
        }
        // The commit is allowed after state has been saved, so the tab change may be lost in that
        // case.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 设置选项卡的选中样式
     *
     * @param index index
     */
    private void setTabSelected(int index) {
        // The selected tab gets the highlight text colour and the oval background, and the other
        // tab is reset to black text on the empty drawable. An index other than 0 or 1 leaves both
        // headers unchanged.
        switch (index) {
            case 0:
                viewBinding.tab1.setTextColor(Color.parseColor("#FED023"));
                viewBinding.tab1.setBackgroundResource(R.drawable.oval_theme_selector10);
                viewBinding.tab2.setTextColor(Color.parseColor("#000000"));
                viewBinding.tab2.setBackgroundResource(R.drawable.empty);
                break;
            case 1:
                viewBinding.tab2.setTextColor(Color.parseColor("#FED023"));
                viewBinding.tab2.setBackgroundResource(R.drawable.oval_theme_selector10);
                viewBinding.tab1.setTextColor(Color.parseColor("#000000"));
                viewBinding.tab1.setBackgroundResource(R.drawable.empty);
                break;
        }
    }

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_vista_all;
    }

    @Override
    public void initData() {
        // Kept fragments are looked up before setCurrentIndex so that they are not added a second
        // time.
        fragmentManager = getSupportFragmentManager();
        // A re-created activity gets its tabs back from the fragment manager.
        chinaFragment = (VistaFragment) fragmentManager.findFragmentByTag("VistaFragment1");
        globalFragment = (VistaFragment) fragmentManager.findFragmentByTag("VistaFragment2");
        viewBinding.llReturn.setOnClickListener(this);
        viewBinding.search.setOnClickListener(this);
        viewBinding.tab1.setOnClickListener(this);
        viewBinding.tab2.setOnClickListener(this);

        // position is back to -1 after re-creation, so this call hides both tabs and shows tab 0
        // even if tab 1 was open before.
        setCurrentIndex(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llReturn:
                finish();
                break;
            case R.id.search:
                // The search screen opens for the same category as the visible tab: 0 for domestic
                // and 1 for global.
                if (position == 0) {
                    SearchVistaActivity.start(context, 0);
                } else if (position == 1) {
                    SearchVistaActivity.start(context, 1);
                }
                break;
            case R.id.tab1:
                setCurrentIndex(0);
                break;
            case R.id.tab2:
                setCurrentIndex(1);
                break;
            default:
                break;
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
