/*
 * Lists street-view scenic spots for one country in a two-column grid with paged loading.
 * startIntent passes the CountryVO, and initViewjj282 reads it and requests page 0. Each page
 * arrives asynchronously as a CountrySubListMessageEvent, which getStreetListEvent handles on the
 * main thread. pageIndex is the shared cursor: onLoadMore advances it before requesting, and the
 * handler uses it to decide between replacing and appending items.
 */
package com.braleto.sdjj282.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.braleto.sdjj282.BaseActivity;
import com.braleto.sdjj282.adapter.SearchListTabAdapter;
import com.pelbetec.bjhadkj.event.StreetMessageEvent;
import com.braleto.sdjj282.databinding.ActivityListBinding;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.PagedList;
import com.braleto.sdjj282.net.StreetViewListAPI;
import com.braleto.sdjj282.net.common.vo.CountryVO;
import com.braleto.sdjj282.net.common.vo.ScenicSpotVO;
import com.braleto.sdjj282.net.constants.FeatureEnum;
import com.braleto.sdjj282.net.constants.SysConfigEnum;
import com.zalroro.siweisjdt.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CountrySubActivity extends BaseActivity<ActivityListBinding> implements OnLoadMoreListener, OnRefreshListener{
	private int pageIndex = 0;

	private SearchListTabAdapter adapter;
	private CountryVO countryVO;
	private boolean isInternational = true;

	public static void startIntent(Context context, CountryVO countryVO) {
		Intent intent = new Intent(context, CountrySubActivity.class);
		intent.putExtra("countryVO", countryVO);
		context.startActivity(intent);
	}

	@Override public int initContentView(Bundle savedInstanceState) {
		return R.layout.activity_list;
	}

	@Override public boolean isUserADControljj282() {
		return true;
	}

	@Override public void initViewjj282() {
		super.initViewjj282();

		if (getIntent() != null) {
			countryVO = getIntent().getParcelableExtra("countryVO");
		}
		// Without the extra, an empty CountryVO keeps getName and getId callable for the title and
		// the request.
		if (countryVO == null) {
			countryVO = new CountryVO();
		}
		setTitle(countryVO.getName() + "街景");
		initRecyclerView();
		requestData();
	}

	@Override public boolean isUserEventjj282() {
		return true;
	}

	/**
	 * 打开景点
	 * @param scenicSpotVO
	 */
	private void openScenicSpot(ScenicSpotVO scenicSpotVO) {
		// A VIP spot shows the VIP dialog only when payment is required and MAP_VR cannot be used;
		// any other spot opens in WebActivity282.
		if (scenicSpotVO.isVip() && CacheUtils.isNeedPay()) {
			if (!CacheUtils.canUse(FeatureEnum.MAP_VR)) {
				showVipDialog();
				return;
			}
		}
		WebActivity282.startMe(this, scenicSpotVO);
	}

	/**
	 * 初始化RecyclerView
	 */
	private void initRecyclerView() {
		adapter = new SearchListTabAdapter(this::openScenicSpot);
		viewBinding.recyclerView.setAdapter(adapter);
		viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
		viewBinding.refreshLayout.setOnRefreshListener(this);
		viewBinding.refreshLayout.setOnLoadMoreListener(this);
		// Pull-to-refresh is disabled, so the list grows only through load-more.
		viewBinding.refreshLayout.setEnableRefresh(false);
	}

	private void requestData() {
		showProgress();
		// isInternational is true here, so the source is google, and the flag is true unless the
		// country id equals the configured MAPVR_CHINA_ID.
		StreetViewListAPI.getStreetListNew("", isInternational ? "google" : "baidu", countryVO.getId(), countryVO.getId() != CacheUtils.getConfigInt(SysConfigEnum.MAPVR_CHINA_ID) && isInternational, pageIndex,
				new StreetMessageEvent.CountrySubListMessageEvent()
		);
	}

	@Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		pageIndex = 0;
	}

	@Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		pageIndex++;
		requestData();
	}

	/**
	 * Page 0 replaces the adapter items and later pages append. Load-more stays enabled only while
	 * a page returns at least 20 items, so a shorter page is taken as the last. The indicators are
	 * finished for any non-null event, even one without content.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getStreetListEvent(StreetMessageEvent.CountrySubListMessageEvent event) {
		hideProgress();
		if (event != null) {
			PagedList<ScenicSpotVO> data = event.response.getData();
			if (data != null && data.getContent() != null) {
				List<ScenicSpotVO> list = data.getContent();
				if (pageIndex == 0) {
					adapter.setItems(list);
				} else {
					adapter.appendItems(list);
				}
				viewBinding.refreshLayout.setEnableLoadMore(data.getContent().size() >= 20);
			}

			viewBinding.refreshLayout.finishLoadMore();
			viewBinding.refreshLayout.finishRefresh();
		}
	}

	@Override public void onResume() {
		super.onResume();
		adControl.showBannerAd(viewBinding.adContainer, this);
	}
}
