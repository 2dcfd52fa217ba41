/*
 * Lists street-view spots in a two-column grid, searched by keyword and paged through a
 * SmartRefreshLayout. The type extra picks the source sent in each SearchScenicSpotDto, and
 * countryId narrows type 1. loadData sends one request at a time, guarded by loading.
 * ScenicSpotListCallback replaces the grid on page 0 or appends on later pages, sorts with
 * ListUtil, then advances page. Nothing loads until the user submits a keyword or pulls to refresh
 * or load more, and tapping a spot opens it through ScenicNavigator unless it needs VIP access the
 * user lacks.
 */
package com.pelbetec.bjhadkj.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelbetec.bjhadkj.adapter.AdapterVista;
import com.pelbetec.bjhadkj.dialog.VipPromptDialog;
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
import com.yingyongduoduo.ad.AdController;
import com.zalroro.siweisjdt.R;

import java.util.List;

/**
 * @Description 更多街景
 */
public class SearchVistaActivity extends Activity implements View.OnClickListener, AdapterVista.OnItemClickListener {

    private AdapterVista adapter;
    private EditText searchInput;
    private ImageView clearButton;
    private View contentView;
    private View emptyView;
    private TextView hintView;

    private AdController adController;
    private VipPromptDialog loadingDialog;

    /**
     * Selects the request branch in loadData (0, 1, 2 or 3). start and startByCountry set it
     * through the intent.
     */
    private int type;
    /**
     * It is 0 when the extra is absent, which makes type 1 take its no-country request.
     */
    private long countryId;
    /**
     * The 0-based index of the next page to request. Each success advances it, so once page 0 has
     * arrived, load-more asks for page 1.
     */
    private int page = 0;
    /**
     * Set only when the search button is pressed with non-empty text, and stored untrimmed.
     */
    private String keyword = "";
    /**
     * Blocks overlapping requests. It is set in loadData and cleared when the request ends.
     */
    private boolean loading;
    private SmartRefreshLayout refreshLayout;

    private void onLoadFailed() {
        // On page 0, an empty result empties the grid and shows the empty view, with a toast that
        // depends on whether a keyword was set. On later pages the items already shown stay.
        if (page == 0) {
            adapter.setSpots(null);
            if (!TextUtils.isEmpty(keyword)) {
                ToastUtil.show("没有搜索到街景");
            } else {
                ToastUtil.show("没有相关街景数据");
            }
            showContent(false);
        } else {
            ToastUtil.show("没有更多街景数据");
        }
        // Both indicators are stopped, since either gesture can end here.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void bindViews() {
        contentView = findViewById(R.id.content);
        emptyView = findViewById(R.id.empty);
        hintView = findViewById(R.id.tvHint);
        searchInput = findViewById(R.id.et_search);
        clearButton = findViewById(R.id.iv_clear);
        clearButton.setOnClickListener(this);
        findViewById(R.id.btn_search).setOnClickListener(this);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    private void initList() {
        Intent intent = getIntent();
        // Missing extras give type 0 and countryId 0.
        type = intent.getIntExtra("type", 0);
        countryId = intent.getLongExtra("countryId", 0);
        findViewById(R.id.llReturn).setOnClickListener(this);
        refreshLayout = findViewById(R.id.refresh_layout);
        // onLoadMore loads the current page. onRefresh resets page to 0 first, so it reloads
        // from the beginning.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                loadData();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new AdapterVista(this);
        recyclerView.setAdapter(adapter);
        bindViews();
    }

    private void loadData() {
        // A call made while a request is in flight is dropped, not queued.
        if (loading) {
            return;
        }
        loading = true;
        // Each type picks a source string: 0 uses "baidu", 1 uses "google", 2 uses "720yun", and 3
        // uses an empty source with the sixth argument true. A type outside 0–3 sends nothing and
        // leaves loading true, so later calls return early.
        if (type == 0) {
            ApiClient.requestOnActivity(this, true,
                    ApiClient.getApiService()
                            .getSearchScenicspots(new SearchScenicSpotDto(page,
                                    keyword, "baidu", 0, 0, false, false, null))
                    , new ScenicSpotListCallback());
        } else if (type == 1) {
            // With a country, the seventh argument is true unless countryId equals the configured
            // MAPVR_CHINA_ID. Without a country it is always true.
            if (countryId != 0) {
                ApiClient.requestOnActivity(this, true,
                        ApiClient.getApiService()
                                .getSearchScenicspots(new SearchScenicSpotDto(page,
                                        keyword, "google", countryId, 0,
                                        false, countryId != CacheUtils.getConfigInt(SysConfigEnum.MAPVR_CHINA_ID), null))
                        , new ScenicSpotListCallback());
            } else {
                ApiClient.requestOnActivity(this, true,
                        ApiClient.getApiService()
                                .getSearchScenicspots(new SearchScenicSpotDto(page,
                                        keyword, "google", 0, 0,
                                        false, true, null))
                        , new ScenicSpotListCallback());
            }
        } else if (type == 2) {
            // Only this branch passes null as the seventh argument.
            ApiClient.requestOnActivity(this, true,
                    ApiClient.getApiService()
                            .getSearchScenicspots(new SearchScenicSpotDto(page,
                                    keyword, "720yun", 0, 0, false, null, null))
                    , new ScenicSpotListCallback());
        } else if (type == 3) {
            ApiClient.requestOnActivity(this, true,
                    ApiClient.getApiService()
                            .getSearchScenicspots(new SearchScenicSpotDto(page,
                                    keyword, "", 0, 0, true, false, null))
                    , new ScenicSpotListCallback());
        }
    }

    private void showContent(boolean show) {
        contentView.setVisibility(show ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * The dialog is built once. It is not shown while the activity is finishing or while it is
     * already showing.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new VipPromptDialog(this, 0);
        }
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Always opens type 1 for the given country.
     */
    public static void startByCountry(Context context, long countryId) {
        Intent intent = new Intent(context, SearchVistaActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("countryId", countryId);
        context.startActivity(intent);
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, SearchVistaActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(ScenicSpotVO spot) {
        // The tap is blocked only when all three hold: the spot is VIP, payment is required, and
        // MAP_VR is not available. In that case the VIP prompt shows instead of the spot.
        if (spot.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            showLoadingDialog();
            return;
        }
        ScenicNavigator.open(this, type, spot);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llReturn:
                finish();
                break;
            case R.id.iv_clear:
                // Clears only the field. keyword and the grid still reflect the last search.
                searchInput.setText("");
                break;
            case R.id.btn_search:
                // The input is not trimmed, so whitespace-only text passes TextUtils.isEmpty and
                // is searched.
                String input = searchInput.getText().toString();
                if (TextUtils.isEmpty(input)) {
                    ToastUtil.show("请输入关键字");
                    return;
                }
                keyword = input;
                // A new keyword restarts at page 0, so the callback replaces the grid instead of
                // appending to it.
                page = 0;
                loadData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_vista);
        adController = new AdController();
        adController.showBanner(findViewById(R.id.adLinearLayout), this);
        initList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner shown in onCreate.
        if (adController != null) {
            adController.destroy();
        }
    }

    /**
     * onFinish runs after the response is handled. Page 0 gets finishRefresh(), any other page finishLoadMore().
     */
    class ScenicSpotListCallback extends ResultCallback<DataResponse<PagedList<ScenicSpotVO>>> {
        @Override
        public void onFinish() {
            super.onFinish();
            // loading is cleared here as well as in onSuccess, so onFinish on its own unblocks
            // loadData.
            loading = false;
            if (page == 0) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }

        @Override
        public void onSuccess(DataResponse<PagedList<ScenicSpotVO>> response) {
            loading = false;
            PagedList<ScenicSpotVO> pagedList = response.getData();
            // A null page, null content and empty content all count as no data. They go to
            // onLoadFailed without advancing page, so the next attempt asks for the same page
            // again.
            if (pagedList == null || pagedList.getContent() == null || pagedList.getContent().isEmpty()) {
                onLoadFailed();
                return;
            }
            List<ScenicSpotVO> spots = pagedList.getContent();
            if (page == 0) {
                // Page 0 is sorted and shown alone, replacing any earlier results.
                ListUtil.sort(spots);
                adapter.setSpots(spots);
                refreshLayout.finishRefresh();
            } else {
                // Later pages are added to the list getSpots returns, and the whole list is sorted
                // again, so new items can land among the old ones.
                List<ScenicSpotVO> original = adapter.getSpots();
                original.addAll(spots);
                ListUtil.sort(original);
                adapter.setSpots(original);
                refreshLayout.finishLoadMore();
            }
            showContent(true);
            hintView.setVisibility(View.GONE);
            hintView.setText("检索到以下信息");
            hintView.setTextColor(Color.parseColor("#7AAAF6"));
            // page advances only after data is shown. For example, page 0 returning 10 spots
            // leaves page at 1 for the next load-more.
            page++;
        }
    }
}
