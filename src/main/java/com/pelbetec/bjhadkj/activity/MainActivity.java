/*
 * Hosts the three-page main screen. initView starts an AssetHttpServer and the panorama map
 * manager, then fills a ViewPager2 with the home, compass and setting fragments in that order.
 * tabClick switches pages and restyles the bottom menu; swiping is turned off, so the tabs are the
 * only way to change page. Back must be pressed twice within 1.5 seconds to leave, and onDestroy
 * stops the server.
 */
package com.pelbetec.bjhadkj.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.baidu.lbsapi.BMapManager;
import com.pelbetec.bjhadkj.adapter.FragmentAdapter;
import com.pelbetec.bjhadkj.base.BaseActivity;
import com.pelbetec.bjhadkj.databinding.ActivityMainBinding;
import com.pelbetec.bjhadkj.util.ToastUtil;
import com.pelbetec.bjhadkj.fragment.CompassFragment;
import com.pelbetec.bjhadkj.fragment.HomeFragment;
import com.pelbetec.bjhadkj.fragment.SettingFragment;
import com.pelbetec.bjhadkj.server.AssetHttpServer;
import com.zalroro.siweisjdt.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding> {
    //    传递viewpager参数
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The tab view last selected; tabClick compares ids against it so that repeated taps on the
     * current tab are ignored.
     */
    private View mLastTab;
    private AssetHttpServer mWorldServer;
    @Override
    public boolean isUserADControl() {
        return true;
    }

    private void initPanorama() {
        // 使用全景
        try {
            BMapManager mMapManager = new BMapManager(context.getApplicationContext());
            // The init callback is empty and any exception is only printed, so a failed setup does
            // not stop the activity from opening.
            mMapManager.init(result -> {

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resetMenuState() {
        viewBinding.menu1Text.setTextColor(Color.parseColor("#949597"));
        viewBinding.menu1Icon.setImageResource(R.drawable.ic_menu1);
        viewBinding.menu2Text.setTextColor(Color.parseColor("#949597"));
        viewBinding.menu2Icon.setImageResource(R.drawable.ic_menu2);
        viewBinding.menu3Text.setTextColor(Color.parseColor("#949597"));
        viewBinding.menu3Icon.setImageResource(R.drawable.ic_menu3);
    }

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.pel_activity_main;
    }

    private void startWebServer() {
        mWorldServer = new AssetHttpServer();
        try {
            // An IOException from start is printed and swallowed, and mWorldServer stays assigned,
            // so onDestroy still calls stop on it.
            mWorldServer.start(30000);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        startWebServer();
        initPanorama();
        fragments.add(new HomeFragment());
        fragments.add(new CompassFragment());
        fragments.add(new SettingFragment());
        FragmentAdapter adapter = new FragmentAdapter(this);
        adapter.setFragments(fragments);
        viewBinding.viewPager.setUserInputEnabled(false);
        // Using the fragment count (3) as the offscreen limit keeps every page in memory once it
        // is created, so switching tabs does not rebuild fragments.
        viewBinding.viewPager.setOffscreenPageLimit(fragments.size());
        viewBinding.viewPager.setAdapter(adapter);
        viewBinding.viewPager.setCurrentItem(0, false);
        // On a first initView mLastTab is null, so the first tab is only recorded as selected and
        // page 0 stays shown without restyling the menu.
        if (mLastTab == null) {
            mLastTab = viewBinding.menu1Tab;
        } else {
            tabClick(mLastTab);
        }

    }

    private long exitTime;

    @Override
    public void onBackPressed() {
        // exitTime starts at 0, so the first press always shows the hint. For example, a second
        // press 1000 ms later exits, while one 2000 ms later shows the hint again and restarts the
        // window.
        if ((System.currentTimeMillis() - exitTime) > 1500) {
            ToastUtil.show("再按一次退出应用");
            exitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWorldServer != null) {
            mWorldServer.stop();
        }
        super.onDestroy();
    }

    public void tabClick(View view) {
        if (mLastTab.getId() == view.getId()) {
            return;
        }
        mLastTab = view;
        // All three tabs are reset to grey before the chosen one is highlighted. The page indices
        // 0, 1 and 2 must match the order in which initView adds the fragments.
        resetMenuState();
        if (view.getId() == R.id.menu1) {
            viewBinding.viewPager.setCurrentItem(0, false);
            viewBinding.menu1Text.setTextColor(getResources().getColor(R.color.colorThemeDark));
            viewBinding.menu1Icon.setImageResource(R.drawable.ic_menu11);
        } else if (view.getId() == R.id.menu2) {
            viewBinding.viewPager.setCurrentItem(1, false);
            viewBinding.menu2Text.setTextColor(getResources().getColor(R.color.colorThemeDark));
            viewBinding.menu2Icon.setImageResource(R.drawable.ic_menu21);
        } else if (view.getId() == R.id.menu3) {
            viewBinding.viewPager.setCurrentItem(2, false);
            viewBinding.menu3Text.setTextColor(getResources().getColor(R.color.colorThemeDark));
            viewBinding.menu3Icon.setImageResource(R.drawable.ic_menu31);
        }
    }
}
