/*
 * Loads a paged grid of scenic spots and opens each tapped spot, or a VIP prompt when the item is
 * locked. requestData asks StreetViewListAPI for the page in pageIndex. The answer comes back as a
 * StreetViewListMessageEvent on the main thread, where getStreetListEvent uses the same pageIndex
 * to decide whether to replace or extend the adapter's items. onLoadMore and onRefresh only move
 * pageIndex and then request again, so the value must be set before each request goes out.
 */
package com.braleto.sdjj282.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.braleto.sdjj282.BaseActivity;
import com.braleto.sdjj282.adapter.SearchListTabAdapter;
import com.pelbetec.bjhadkj.event.StreetMessageEvent;
import com.braleto.sdjj282.databinding.ActivityWorldBinding;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.PagedList;
import com.braleto.sdjj282.net.StreetViewListAPI;
import com.braleto.sdjj282.net.common.vo.ScenicSpotVO;
import com.braleto.sdjj282.net.constants.FeatureEnum;
import com.zalroro.siweisjdt.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForeignActivity extends BaseActivity<ActivityWorldBinding> implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Zero-based page number shared by the request and the result handler; 0 means the list is
     * rebuilt from scratch.
     */
    public int pageIndex = 0;
    public int pageSize = 20;
    private SearchListTabAdapter adapter;

    private void openStreetDetail(ScenicSpotVO result) {
        // All three conditions must hold to block the item: it is marked VIP, the app is in paid
        // mode, and the MAP_VR feature is not yet usable; a non-VIP item always opens directly.
        if (result.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            showVipDialog();
        } else {
            WebActivity282.startMe(this, result);
        }
    }

    private void initRecyclerView() {
        adapter = new SearchListTabAdapter(vo -> openStreetDetail(vo));
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        //设置刷新控件
        viewBinding.refreshLayout.setOnRefreshListener(this);
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        // Both gestures start off; nothing here turns refresh on, and load more is switched on
        // only by getStreetListEvent after a page arrives.
        viewBinding.refreshLayout.setEnableRefresh(false);
        viewBinding.refreshLayout.setEnableLoadMore(false);
    }

    private void requestData() {
        showProgress();
        // The result is not returned here but posted as the given event type and handled in
        // getStreetListEvent, which also hides the progress shown on the line above.
        StreetViewListAPI.getStreetListNew("", "google", true, pageIndex, new StreetMessageEvent.StreetViewListMessageEvent());
    }

    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, ForeignActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Runs on the main thread because it updates the adapter and the refresh layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.StreetViewListMessageEvent event) {
        hideProgress();
        if (null != event) {
            PagedList pagedList = event.response.getData();
            if (pagedList != null && pagedList.getContent() != null) {
                List<ScenicSpotVO> data = pagedList.getContent();
                // Page 0 replaces everything, so a refresh drops old rows; after one load more
                // pageIndex is 1 and the new rows are appended to the first 20.
                if (pageIndex == 0) {
                    adapter.setItems(data);
                } else {
                    adapter.appendItems(data);
                }
                // The flag is true only when this page held at least pageSize (20) items. A page
                // of 20 allows another load, while a page of 7 is taken as the last one.
                viewBinding.refreshLayout.setEnableLoadMore(data.size() >= pageSize);
            }
            // Both spinners are stopped even when the page or its content is null, so the layout
            // never stays stuck in a loading state.
            viewBinding.refreshLayout.finishLoadMore();
            viewBinding.refreshLayout.finishRefresh();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_world;
    }

    @Override
    public void initViewjj282() {
        super.initViewjj282();
        setTitle("国外景点");
        // The search icon, and with it onRightImageClick, exists only in paid mode.
        if (CacheUtils.isNeedPay()) {
            setRightImagejj282(R.mipmap.ic_search);
        }
        initRecyclerView();
        requestData();
    }

    @Override
    public void onRightImageClick(View view) {
        MainTabSearchStreetActivity282.startIntent(this, 2);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number moves forward before the request so the handler appends rather than
        // replaces.
        pageIndex = pageIndex + 1;
        requestData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 0;
        requestData();
    }

    @Override
    public boolean isUserADControljj282() {
        return true;
    }

    @Override
    public boolean isUserEventjj282() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad is shown again on every resume, not only on the first start.
        adControl.showAd(viewBinding.adLinearLayout, this);
    }

}
