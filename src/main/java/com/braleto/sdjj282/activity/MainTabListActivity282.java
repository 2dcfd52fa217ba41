/*
 * Lists street-view spots for a screen type read from the intent extra "type". Types 1 and 2 show
 * title, banner and grid items, and type 3 shows only a grid. requestData fetches a page. On page
 * 0 its reply rebuilds the whole list, and later pages append to the grid binder's adapter. For
 * type 2, the first page also requests the country list. That reply inserts a country selector and
 * loads the first country's spots. After a country is chosen, load-more pages through that country
 * instead. All replies come over the event bus on the main thread and are dropped while
 * mFlagResume is false, meaning outside onResume to onPause.
 */
package com.braleto.sdjj282.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.street.ui.binder.BannerOutBinder;
import app.street.ui.binder.MoreCountryOutBinder;
import app.street.ui.binder.ScenicSpotVOItemOutBinder;
import app.street.ui.binder.TitleOutBinder;
import app.street.ui.util.NetworkUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.braleto.sdjj282.BaseActivity;
import com.braleto.sdjj282.bean.BannerScenicSpotVOListAdapterBean;
import com.braleto.sdjj282.bean.MoreCountryAdapterBean;
import com.braleto.sdjj282.bean.ScenicSpotVOListAdapterBean;
import com.braleto.sdjj282.bean.TitleItemEntity;
import com.pelbetec.bjhadkj.event.StreetMessageEvent;
import com.braleto.sdjj282.databinding.ActivityListBinding;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.MapVRAPI;
import com.braleto.sdjj282.net.PagedList;
import com.braleto.sdjj282.net.StreetViewListAPI;
import com.braleto.sdjj282.net.common.vo.CountryVO;
import com.braleto.sdjj282.net.common.vo.ScenicSpotVO;
import com.braleto.sdjj282.net.constants.FeatureEnum;
import com.zalroro.siweisjdt.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainTabListActivity282 extends BaseActivity<ActivityListBinding> implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Values 1, 2 and 3 select the title, the request tag, the international flag and which item
     * binders are registered.
     */
    private int type = 1;
    /**
     * Full country list from the latest country-list reply; dataNetSet builds the shown selector
     * entries from it.
     */
    private List<CountryVO> dataAll;
    /**
     * Selected country's name and id. Selection is matched by name in setSelectedStatus. Once the
     * name is non-null, onLoadMore pages the country endpoint instead of the general list.
     */
    private String mNameSelected;
    private long mSelectedId;
    public ScenicSpotVOItemOutBinder scenicSpotVOItemOutBinder;
    public MoreCountryOutBinder moreCountryOutBinder;
    /**
     * Shared by all three reply handlers, which read it when a reply arrives to decide between
     * replacing and appending.
     */
    private int pageIndex = 0;
    private BaseBinderAdapter adapters = new BaseBinderAdapter();
    public List<Object> mData = new ArrayList<>();
    /**
     * Gate for every event handler, so replies that arrive while paused change nothing.
     */
    private boolean mFlagResume;

    /**
     * listMode 1 builds the collapsed list and selects the first entry. 2 shows every country
     * plus a "收起" entry. 3 collapses again and keeps the current selection. For example, with 8
     * countries, collapsed is the first 4 plus "更多" (5 entries). With 5 or fewer, all are shown
     * and no toggle entry is added.
     */
    private List<CountryVO> dataNetSet(int listMode) {
        List<CountryVO> finalData = new ArrayList<>();
        // Mode 1 is only called after getCountryListEvent checks that dataAll is non-empty, so
        // get(0) below has an entry.
        if (listMode == 1) {//更多
            if (dataAll.size() > 5) {
                CountryVO vo = new CountryVO();
                vo.setName("更多 ∨");
                // addAll copies references, so the CountryVO objects and their check flags are
                // shared with dataAll across modes.
                finalData.addAll(dataAll.subList(0, 4));
                finalData.add(vo);
            } else {
                finalData.addAll(dataAll);
            }
            mNameSelected = finalData.get(0).getName();
            mSelectedId = finalData.get(0).getId();

            // Only the first entry is checked here; modes 2 and 3 instead recompute every flag by
            // name.
            finalData.get(0).setCheck(true);
        } else if (listMode == 2) {//收起
            finalData.addAll(dataAll);
            CountryVO vo = new CountryVO();
            vo.setName("收起 ∧");
            finalData.add(vo);
            setSelectedStatus(finalData);
        } else if (listMode == 3) {
            CountryVO vo = new CountryVO();
            vo.setName("更多 ∨");
            finalData.addAll(dataAll.subList(0, 4));
            finalData.add(vo);
            setSelectedStatus(finalData);
        }
        return finalData;
    }

    private void openSpot(ScenicSpotVO itemData) {
        if (itemData.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            showVipDialog();
            return;
        }
        WebActivity282.startMe(this, itemData);
    }

    private void initRecyclerView() {
        // Built before the adapter is filled, because the reply handlers write into
        // scenicSpotVOItemOutBinder.adapter.
        scenicSpotVOItemOutBinder = new ScenicSpotVOItemOutBinder(this::openSpot, type);
        moreCountryOutBinder = new MoreCountryOutBinder(this::onCountrySelected);
        // Type 3 registers only the grid binder, matching requestData's reply, which adds only a
        // ScenicSpotVOListAdapterBean for type 3.
        if (this.type != 3)
            adapters.addItemBinder(TitleItemEntity.class,
                            new TitleOutBinder(this::openForeignList)).addItemBinder(BannerScenicSpotVOListAdapterBean.class,
                            new BannerOutBinder(this::openBannerSpot, type))
                    .addItemBinder(MoreCountryAdapterBean.class, moreCountryOutBinder)
                    .addItemBinder(ScenicSpotVOListAdapterBean.class, scenicSpotVOItemOutBinder);
        else
            adapters.addItemBinder(ScenicSpotVOListAdapterBean.class, scenicSpotVOItemOutBinder);
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.refreshLayout.setOnRefreshListener(this);
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        viewBinding.refreshLayout.setEnableRefresh(false);
        viewBinding.recyclerView.setAdapter(adapters);
    }

    private void onCountrySelected(CountryVO countryVO) {
        // The toggle entries are recognised by name, because they are built without an id and only
        // switch the selector between modes 2 and 3.
        if (!countryVO.getName().isEmpty() && countryVO.getName().contains("更多")) {
            moreCountryOutBinder.adapter.setList(dataNetSet(2));
        } else if (!countryVO.getName().isEmpty() && countryVO.getName().contains("收起")) {
            moreCountryOutBinder.adapter.setList(dataNetSet(3));
        } else {
            mNameSelected = countryVO.getName();
            mSelectedId = countryVO.getId();

            // Every shown entry is rechecked by name. The toggle entry never matches a real
            // country, so it stays unchecked.
            List<Object> all = moreCountryOutBinder.adapter.getData();
            List<Object> temp = new ArrayList<>();
            for (int i = 0; i < all.size(); i++) {
                // The cast relies on the selector adapter holding only CountryVO entries, which is
                // all dataNetSet produces.
                CountryVO data = (CountryVO) all.get(i);
                data.setCheck(data.getName().equals(countryVO.getName()));
                temp.add(data);
            }
            moreCountryOutBinder.adapter.setList(temp);
            // Resetting to page 0 makes the country-data reply replace the grid instead of
            // appending to the previous country's spots.
            pageIndex = 0;
            MapVRAPI.getCountryDataList(0, new StreetMessageEvent.CountryListDataMessageEvent(),
                    countryVO.getId());
        }
    }

    private void openForeignList() {
        ForeignActivity.startIntent(this, 2);
    }

    private void requestCountryData() {
        MapVRAPI.getCountryList(new StreetMessageEvent.CountryListMessageEvent());
    }

    private void requestData() {
        // Hidden again in getStreetListEvent and in the country-data handler, even when the
        // activity is paused.
        showProgress();
        String tag;
        if (this.type == 2) {
            tag = "google";
        } else if (this.type == 3) {
            tag = "720yun";
        } else {
            tag = "baidu";
        }
        // Arguments are an empty keyword, the tag, an international flag that is true only for
        // type 2, and the current page.
        StreetViewListAPI.getStreetListNew("", tag, this.type == 2, pageIndex,
                new StreetMessageEvent.StreetViewListMessageEvent());
    }

    private void openBannerSpot(ScenicSpotVO itemData) {
        if (itemData.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            showVipDialog();
            return;
        }
        WebActivity282.startMe(this, itemData);
    }

    /**
     * Uses equals on mNameSelected, which mode 1 has already set before modes 2 or 3 can run.
     */
    private void setSelectedStatus(List<CountryVO> finalData) {
        for (int j = 0; j < finalData.size(); j++) {
            finalData.get(j).setCheck(mNameSelected.equals(finalData.get(j).getName()));
        }
    }

    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, MainTabListActivity282.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCountryListEvent(StreetMessageEvent.CountryListMessageEvent event) {
        if (mFlagResume) {
            if (null != event) {
                dataAll = event.response.getData();
                if (null != dataAll && dataAll.size() > 0) {
                    // Inserted at index 3 of the page-0 list [title, banner, title, grid], so the
                    // selector sits between the second title and the grid, which moves to index 4.
                    adapters.addData(3, new MoreCountryAdapterBean(dataNetSet(1)));
                    pageIndex = 0;
                    // Loads page 0 of the first country, which mode 1 just marked as selected.
                    MapVRAPI.getCountryDataList(0, new StreetMessageEvent.CountryListDataMessageEvent(),
                            dataAll.get(0).getId());
                }
                viewBinding.refreshLayout.finishLoadMore();
                viewBinding.refreshLayout.finishRefresh();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.StreetViewListMessageEvent event) {
        // Runs before the pause check, so the progress indicator closes even when the reply is
        // dropped.
        hideProgress();
        if (mFlagResume) {
            if (null != event) {
                PagedList data = event.response.getData();
                if (null != data && null != data.getContent()) {
                    List<ScenicSpotVO> temp = data.getContent();
                    if (pageIndex == 0) {
                        // A new list replaces the old one on each first page, so a refresh fully
                        // rebuilds the items.
                        mData = new ArrayList<>();
                        if (this.type != 3) {
                            mData.add(new TitleItemEntity("头部街景展示", this.type == 2));
                            // limit is given the full size of temp, so the banner draws from
                            // the whole first page.
                            mData.add(new BannerScenicSpotVOListAdapterBean(NetworkUtils.limit(temp, temp.size())));
                            mData.add(new TitleItemEntity("更多街景展示"));
                            mData.add(new ScenicSpotVOListAdapterBean(temp));
                            if (this.type == 2) {
                                // The country list is requested only after the page-0 items exist,
                                // so the insert at index 3 has positions to land in.
                                requestCountryData();
                            }
                        } else {
                            mData.add(new ScenicSpotVOListAdapterBean(temp));
                        }
                        adapters.setList(mData);
                    } else {
                        // Later pages go straight into the grid binder's own adapter and leave the
                        // title and banner items unchanged.
                        scenicSpotVOItemOutBinder.adapter.addData(temp);
                    }
                    // A page of 20 spots keeps load-more on, and any shorter page is treated as
                    // the last.
                    viewBinding.refreshLayout.setEnableLoadMore(temp.size() >= 20);
                }
                viewBinding.refreshLayout.finishLoadMore();
                viewBinding.refreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void initViewjj282() {
        super.initViewjj282();
        if (getIntent() != null) {
            // When the intent does not carry the extra, the type is 1.
            this.type = getIntent().getIntExtra("type", 1);
        }
        String title = "国内街景";
        if (this.type == 1) {
            title = "国内街景";
        } else if (this.type == 2) {
            title = "国外街景";
        } else {
            title = "VR全景";
        }
        setTitle(title);
        initRecyclerView();
        requestData();
        // The search icon appears only when payment is needed, and onRightImageClick opens the
        // street search with the same type.
        if (CacheUtils.isNeedPay()) setRightImagejj282(R.mipmap.ic_search);
    }

    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_list;
    }

    @Override
    public boolean isUserEventjj282() {
        return true;
    }

    public boolean isUserADControljj282() {

        return true;
    }

    public void s234ets() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before either request, so the reply sees a non-zero page and appends.
        pageIndex += 1;
        // Once a country is chosen, the grid holds its spots: page on in that country.
        if (mNameSelected != null) {
            MapVRAPI.getCountryDataList(pageIndex, new StreetMessageEvent.CountryListDataMessageEvent(), mSelectedId);
        } else {
            requestData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mFlagResume = false;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The first page again; its reply finishes the refresh layout.
        pageIndex = 0;
        requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before showing the ad, so replies that arrive from now on are applied.
        mFlagResume = true;
        adControl.showBannerAd(viewBinding.adContainer, this);
    }

    @Override
    public void onRightImageClick(View v) {
        MainTabSearchStreetActivity282.startIntent(this, type);
    }

    public void s2et3s() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.CountryListDataMessageEvent event) {
        hideProgress();
        if (mFlagResume) {
            if (null != event) {
                PagedList data = event.response.getData();
                if (null != data && null != data.getContent()) {
                    List<ScenicSpotVO> temp = data.getContent();
                    if (pageIndex == 0) {
                        scenicSpotVOItemOutBinder.adapter.setList(temp);
                    } else {
                        scenicSpotVOItemOutBinder.adapter.addData(temp);
                    }
                    viewBinding.refreshLayout.setEnableLoadMore(temp.size() >= 20);
                }
                viewBinding.refreshLayout.finishLoadMore();
                viewBinding.refreshLayout.finishRefresh();
            }
        }
    }

    public void s2ets() {

    }

    public void s344ets() {

    }

    public void s34ets() {

    }

    public void sldfjls() {

    }
}
