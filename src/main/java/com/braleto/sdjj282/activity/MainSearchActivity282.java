/*
 * Shows a paged list of street-view spots with back and search buttons. initViewjj282 wires the
 * clicks, builds the RecyclerView and requests page 0 through getData. StreetViewListAPI delivers
 * the reply as a SearchHometownListMessageEvent, which getStreetListEvent handles on the main
 * thread: page 0 replaces the adapter's items and later pages append. onLoadMore and onRefresh
 * change pageIndex before they request. The reply handler reads pageIndex when the reply arrives,
 * so it must still hold the page that was requested.
 */
package com.braleto.sdjj282.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.braleto.sdjj282.BaseActivity;
import com.braleto.sdjj282.adapter.MainSearchAdapter;
import com.pelbetec.bjhadkj.event.StreetMessageEvent;
import com.braleto.sdjj282.databinding.ActivityMainSearchBinding;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.PagedList;
import com.braleto.sdjj282.net.StreetViewListAPI;
import com.pelbetec.network.common.dto.SearchScenicSpotDto;
import com.braleto.sdjj282.net.common.vo.ScenicSpotVO;
import com.braleto.sdjj282.net.constants.FeatureEnum;
import com.zalroro.siweisjdt.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 搜索
public class MainSearchActivity282 extends BaseActivity<ActivityMainSearchBinding> implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Zero-based page number sent with each request, and read again by getStreetListEvent to
     * choose between replacing and appending.
     */
    public int pageIndex = 0;
    /**
     * Not sent with the request; used only to judge whether a reply was a full page and more may
     * follow.
     */
    public int pageSize = 20;
    private MainSearchAdapter mainSearchAdapter;

    private void getData() {
        SearchScenicSpotDto searchScenicSpotDto = new SearchScenicSpotDto();
        // Every request uses the same fixed filters, so only pageIndex varies between calls.
        searchScenicSpotDto.setInternational(false);
        searchScenicSpotDto.setUserUpload(true);
        searchScenicSpotDto.setKeyword("");
        searchScenicSpotDto.setTag("baidu");
        searchScenicSpotDto.setPageIndex(pageIndex);
        // The answer arrives later over the event bus as this event type and is handled by
        // getStreetListEvent.
        StreetViewListAPI.getStreetListNew(searchScenicSpotDto,
                new StreetMessageEvent.SearchHometownListMessageEvent());
    }

    private void openSpot(ScenicSpotVO itemData) {
        // All three conditions must hold to block a spot: for example, a VIP spot opens directly
        // when payment isn't needed or when MAP_VR is already usable.
        if (itemData.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            showVipDialog();
            return;
        }
        WebActivity282.startMe(this, itemData);
    }

    private void initRecyclerView() {
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mainSearchAdapter = new MainSearchAdapter(this::openSpot);
        viewBinding.recyclerView.setAdapter(mainSearchAdapter);
        viewBinding.refreshLayout.setOnRefreshListener(this);
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is turned off, so paging here comes only from load-more.
        viewBinding.refreshLayout.setEnableRefresh(false);
    }

    /**
     * The type extra is not read anywhere in this class.
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, MainSearchActivity282.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.SearchHometownListMessageEvent event) {
        // A null event or missing content skips the list update, but the finish calls below still
        // run so the loading indicator stops.
        if (null != event) {
            PagedList data = event.response.getData();
            if (null != data && null != data.getContent()) {
                List<ScenicSpotVO> spots = data.getContent();

                if (pageIndex == 0) {
                    mainSearchAdapter.setItems(spots);
                } else {
                    mainSearchAdapter.appendItems(spots);
                }
                // A full page keeps load-more on: for example, 20 spots leave it enabled, while 13
                // mean the last page and disable it.
                viewBinding.refreshLayout.setEnableLoadMore(spots.size() >= pageSize);
            }
        }
        viewBinding.refreshLayout.finishLoadMore();
        viewBinding.refreshLayout.finishRefresh();
    }

    public void s234ets() {

    }

    public void s2et3s() {

    }

    public void s2ets() {

    }

    public void s344ets() {

    }

    public void s34ets() {

    }

    public void sldfjls() {

    }
    @Override
    public void initViewjj282() {
        super.initViewjj282();
        viewBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewBinding.searchCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity282.startIntent(MainSearchActivity282.this, 1);
            }
        });
        // The adapter must exist before getData, because the reply handler writes into
        // mainSearchAdapter.
        initRecyclerView();
        getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 111 is handled; it reopens the search screen with type 1, and other
        // results are ignored.
        if (requestCode == 111) {
            SearchActivity282.startIntent(this, 1);
        }
    }

    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main_search;
    }

    @Override
    public boolean isUserEventjj282() {
        return true;
    }

    public boolean isUserADControljj282() {

        return true;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request so that the reply sees a non-zero page and appends.
        pageIndex += 1;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 0;
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adContainer, this);

        // Checked on every resume, so the search card tracks the current payment state.
        viewBinding.searchCard.setVisibility(CacheUtils.isNeedPay() ? View.VISIBLE : View.GONE);
    }
}
