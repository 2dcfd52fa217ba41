/*
 * Shows a two-column grid of scenic spots fetched page by page from the search service.
 * Pull-to-refresh goes back to the first page and load-more fetches the next one. The fragment
 * arguments pick a source type and an optional country, and loadData turns them into a
 * SearchScenicSpotDto. SearchCallback then replaces the list on page 0 or appends on later pages
 * and advances page. Tapping a VIP spot while payment is needed and the feature can't be used
 * opens a prompt instead of navigating.
 */
package com.pelbetec.bjhadkj.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelbetec.bjhadkj.adapter.AdapterVista;
import com.pelbetec.bjhadkj.dialog.VipPromptDialog;
import com.pelbetec.bjhadkj.base.BaseFragment;
import com.pelbetec.bjhadkj.databinding.FragmentVistaBinding;
import com.pelbetec.bjhadkj.util.ListUtil;
import com.pelbetec.bjhadkj.util.ScenicNavigator;
import com.pelbetec.bjhadkj.util.ToastUtil;
import com.pelbetec.bjhadkj.request.ApiClient;
import com.pelbetec.bjhadkj.request.ResultCallback;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.DataResponse;
import com.braleto.sdjj282.net.PagedList;
import com.pelbetec.network.common.dto.SearchScenicSpotDto;
import com.braleto.sdjj282.net.common.vo.ScenicSpotVO;
import com.braleto.sdjj282.net.constants.FeatureEnum;
import com.braleto.sdjj282.net.constants.SysConfigEnum;
import com.zalroro.siweisjdt.R;

import java.util.List;

/**
 * @description 景区列表
 */
public class VistaFragment extends BaseFragment<FragmentVistaBinding> implements AdapterVista.OnItemClickListener {
    /**
     * Read from the arguments. loadData maps 0, 1, 2 and 3 to different search parameters, and
     * onItemClick passes the value on to ScenicNavigator.
     */
    private int type;//0:百度实景，1：街景，2：720yun
    private AdapterVista adapter;
    /**
     * Zero-based index of the next page to request. It is reset to 0 on refresh and incremented
     * only after a non-empty success, so an empty result leaves it unchanged.
     */
    private int page = 0;
    /**
     * Sent with every search; showEmptyMessage picks its first-page toast by whether this is
     * empty.
     */
    private String keyword = "";
    /**
     * Set when a request starts and cleared when it ends, so loadData ignores calls while it is
     * true.
     */
    private boolean loading;
    private SmartRefreshLayout refreshLayout;//刷新
    /**
     * 0 means no country; it is also the default when the arguments lack a countryId.
     */
    private long countryId;
    /**
     * Created on first need in showDialog and reused after that.
     */
    private VipPromptDialog dialog;

    /**
     * A new instance is made for each request. It reads and updates the fragment's page and
     * loading fields.
     */
    class SearchCallback extends ResultCallback<DataResponse<PagedList<ScenicSpotVO>>> {
        @Override
        public void onFinish() {
            super.onFinish();
            // Clearing loading here lets the next refresh or load-more start a request.
            loading = false;
            if (page == 0)
                refreshLayout.finishRefresh();
            else
                refreshLayout.finishLoadMore();
        }

        @Override
        public void onSuccess(DataResponse<PagedList<ScenicSpotVO>> result) {
            loading = false;
            PagedList<ScenicSpotVO> data = result.getData();
            // Missing or empty content does not advance page, so the next load-more asks for the
            // same page again.
            if (data == null || data.getContent() == null || data.getContent().isEmpty()) {
                showEmptyMessage();
            } else {
                List<ScenicSpotVO> spots = data.getContent();
                if (page == 0) {
                    // On the first page the fetched list replaces whatever the grid showed.
                    ListUtil.process(spots);
                    adapter.setSpots(spots);
                    refreshLayout.finishRefresh();
                } else {
                    // Later pages are appended to the adapter's current list, and ListUtil.process
                    // runs over the whole combined list before it is set back.
                    List<ScenicSpotVO> spotList = adapter.getSpots();
                    spotList.addAll(spots);
                    ListUtil.process(spotList);
                    adapter.setSpots(spotList);
                    refreshLayout.finishLoadMore();
                }
                // For example, after page 0 succeeds page becomes 1, so the next load-more
                // requests page 1.
                page++;
            }
        }
    }

    /**
     * 显示空数据提示
     */
    private void showEmptyMessage() {
        // On the first page the grid is cleared; on later pages the spots already shown stay.
        if (page == 0) {
            adapter.setSpots(null);
            if (!TextUtils.isEmpty(keyword))
                ToastUtil.show("没有搜索到街景");
            else
                ToastUtil.show("没有相关街景数据");
        } else {
            ToastUtil.show("没有更多街景数据");
        }
        // Both indicators are finished so whichever one is running stops.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void initViews() {
        // Without arguments, type stays 0 and countryId stays 0.
        if (this.getArguments() != null) {
            type = this.getArguments().getInt("type");
            countryId = this.getArguments().getLong("countryId", 0);
        }
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page makes SearchCallback replace the list rather than append to it;
                // load-more keeps the counter as it is.
                page = 0;
                loadData();
            }
        });
        RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
        // Two columns per row.
        recyclerview.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new AdapterVista(this);
        recyclerview.setAdapter(adapter);
        // Initial request for page 0.
        loadData();
    }

    private void loadData() {
        // Skips the call while an earlier request is still marked as loading.
        if (loading)
            return;
        loading = true;
        // Type 0 searches the "baidu" source with no country.
        if (type == 0) {
            ApiClient.subscribeDataResponse(context, true, ApiClient.getService().getSearchScenicspots(new SearchScenicSpotDto(page, keyword, "baidu", 0, 0, false, false, null)), new SearchCallback());
        } else if (type == 1) {
            // With a country, type 1 sends countryId. The seventh argument is true unless the id
            // equals the configured MAPVR_CHINA_ID; without a country it is always true.
            if (countryId != 0) {
                ApiClient.subscribeDataResponse(context, true, ApiClient.getService().getSearchScenicspots(new SearchScenicSpotDto(page, keyword, "google", countryId, 0, false, countryId != CacheUtils.getConfigInt(SysConfigEnum.MAPVR_CHINA_ID), null)), new SearchCallback());
            } else {
                ApiClient.subscribeDataResponse(context, true, ApiClient.getService().getSearchScenicspots(new SearchScenicSpotDto(page, keyword, "google", 0, 0, false, true, null)), new SearchCallback());
            }
        } else if (type == 2) {
            // Type 2 passes null where types 0 and 1 pass a boolean.
            ApiClient.subscribeDataResponse(context, true, ApiClient.getService().getSearchScenicspots(new SearchScenicSpotDto(page, keyword, "720yun", 0, 0, false, null, null)), new SearchCallback());
        } else if (type == 3) {
            // Type 3 sends an empty source string and sets the sixth argument to true.
            ApiClient.subscribeDataResponse(context, true, ApiClient.getService().getSearchScenicspots(new SearchScenicSpotDto(page, keyword, "", 0, 0, true, false, null)), new SearchCallback());
        }
    }

    /**
     * 按国家搜索创建实例
     */
    public static VistaFragment newInstanceByCountry(long countryId) {
        // Always uses type 1, so loadData takes the country branch when countryId is non-zero.
        VistaFragment fragment = new VistaFragment();
        Bundle args = new Bundle();
        args.putInt("type", 1);
        args.putLong("countryId", countryId);
        fragment.setArguments(args);
        return fragment;
    }

    public static VistaFragment newInstance(int type) {
        // No countryId is stored, so initViews leaves it at 0.
        VistaFragment fragment = new VistaFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemClick(ScenicSpotVO spot) {
        // The prompt appears only when all three hold: the spot is VIP, payment is needed, and
        // MAP_VR can't be used.
        if (spot.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            showDialog();
            return;
        }
        // The fragment's type is passed along with the spot.
        ScenicNavigator.navigate(context, type, spot);
    }

    private void showDialog(){
        if (dialog == null){
            dialog = new VipPromptDialog(context, 0);
        }
        // Repeated taps don't show the dialog again while it is already open.
        if (!dialog.isShowing()){
            dialog.show();
        }
    }

    @Override
    protected void initView() {
        // initViews reads rootView and context, so it relies on BaseFragment having set them
        // before this hook runs.
        initViews();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_vista;
    }
}
