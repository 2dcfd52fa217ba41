/*
 * Searches places by typed text and shows them in a paged list, and opens AddressPoiActivity282
 * for a tapped place once location checks pass. Typing (except in international mode), the search
 * button and the keyboard's done or enter key all call search. search posts a request whose reply
 * comes back as an EventBus event to processStreetViewListData on the main thread. That handler
 * shows the empty view or fills or extends the adapter, then replays any search queued while it
 * was busy. On start, the street-view list for the chosen type is fetched only when its local
 * cache is empty, and the reply event stores it under the matching cache key.
 */
package com.braleto.sdjj282.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.common.core.utils.LocalCache;
import com.common.core.utils.ToastUtils;

import com.google.gson.reflect.TypeToken;
import com.braleto.sdjj282.BaseActivity;
import com.braleto.sdjj282.adapter.SearchAddressAdapter282;
import com.braleto.sdjj282.bean.PoiModel;
import com.pelbetec.bjhadkj.event.StreetMessageEvent;
import com.braleto.sdjj282.databinding.ActivitySearchBinding;
import com.braleto.sdjj282.net.PagedList;
import com.braleto.sdjj282.net.SearchAPI;
import com.braleto.sdjj282.net.StreetViewListAPI;
import com.braleto.sdjj282.net.common.vo.ScenicSpotVO;
import com.braleto.sdjj282.net.util.PublicUtil;
import com.braleto.sdjj282.wiget.PermissionUtil;
import com.zalroro.siweisjdt.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity282 extends BaseActivity<ActivitySearchBinding> implements OnLoadMoreListener, OnRefreshListener {
    private SearchAddressAdapter282 searchAddressAdapter;
    /**
     * True only for type 2. It turns off search-as-you-type, is passed as the international flag
     * to the search request, and is handed to the adapter's setShowNavigation.
     */
    private boolean isSearchInternational = false;
    //1=国内 2=国际 3=720yun
    private int type = 1;
    /**
     * Page of search results last requested: 0 for a fresh search, then raised by one per
     * load-more. The reply handler reads it to choose between replacing and appending.
     */
    private int pageIndexSearch = 0;
    /**
     * Page passed to the street-view list request in requestData; onRefresh resets it to 0.
     */
    private int pageIndex = 0;
    /**
     * Page length a reply must reach for load-more to stay on: 20 or more places keep it enabled,
     * and 19 or fewer turn it off.
     */
    private int pageSize = 20;
    /**
     * Set when a search request goes out and cleared when its reply event arrives, so at most one
     * search is in flight.
     */
    private boolean isRequesting;
    /** Text typed or searched while a search was running: searched when its reply comes. */
    private boolean searchAgain;
    /** The text of the results shown, that load-more pages on. */
    private String searchedContent = "";

    /**
     * Puts the type in the "type" extra, which initViewjj282 reads back with 1 as the default.
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, SearchActivity282.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    /**
     * Handles the street-view list reply by storing non-null content under the key for the current
     * type: worldStreet for 2, 720yunStreet for 3, baiduStreet otherwise. A later requestData then
     * finds it and skips the request. The progress is hidden even when the event or its data is
     * null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.StreetViewListMessageEvent2 event) {
        hideProgress();
        if (event != null) {
            PagedList data = event.response.getData();
            if(data != null && data.getContent()!=null) {
                List<ScenicSpotVO> content = data.getContent();
                LocalCache.put(type==2?"worldStreet":type==3?"720yunStreet":"baiduStreet", content);
            }
        }
    }
    @Override
    public void initViewjj282() {
        super.initViewjj282();
        if (getIntent() != null) {
            // type must be read first, because the international flag and requestData below both
            // depend on it.
            type = getIntent().getIntExtra("type", 1);
        }

        isSearchInternational = type == 2;
        initSearchViews();
        initRecyclerView();
        requestData();
        // The keyboard is opened 300 ms later through a main-thread Handler rather than at once.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                PublicUtil.openKeyboard(viewBinding.etSearch, SearchActivity282.this);
            }
        };

        handler.sendEmptyMessageDelayed(1, 300);
    }

    private void initRecyclerView() {
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tapping a place in the adapter calls navigateToPoi with it.
        searchAddressAdapter = new SearchAddressAdapter282(this::navigateToPoi);
        viewBinding.recyclerView.setAdapter(searchAddressAdapter);
        // Reaching the end of the list triggers onLoadMore, which fetches the next page of the
        // current search.
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * Location permissions are requested only when ToastUtils.checkLocationService returns true.
     * On consent the keyboard is closed and the place screen opened; a rejection does nothing.
     */
    private void navigateToPoi(PoiModel poiModel) {
        if (ToastUtils.checkLocationService(this, getSupportFragmentManager())) {
            String[] permissions = PermissionUtil.PERMISSIONS_LOCATION;
            PermissionUtil.requestFragmentPermission(this, PermissionUtil.locationPermissionDescribe, permissions, new PermissionUtil.OnGrantedListener() {
                @Override
                public void onConsent() {
                    PublicUtil.closeKeyboard(viewBinding.etSearch, SearchActivity282.this);
                    AddressPoiActivity282.startIntent(SearchActivity282.this, poiModel);
                }

                @Override
                public void onReject() {
                }
            });
        }
    }

    private void initSearchViews() {

        //点击返回按钮
        viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭键盘
                PublicUtil.closeKeyboard(viewBinding.etSearch, SearchActivity282.this);
                finish();
            }
        });


        //点击搜索按钮
        viewBinding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(false);
            }
        });

        //点击删除输入内容按钮
        viewBinding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which hides the clear button and the
                // result views.
                viewBinding.etSearch.setText("");
            }
        });

        //输入框监听
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                viewBinding.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Each edit starts a domestic search at once. search drops blank text and queues
                // the call if a request is busy, so fast typing sends at most one follow-up
                // request per reply.
                if (!isSearchInternational)
                    search(false);
                // Empty text hides the header, the empty view and the list, since search returned
                // early and no reply will update them.
                if (s.length() == 0) {
                    viewBinding.resultHeader.setVisibility(View.GONE);
                    viewBinding.emptyView.setVisibility(View.GONE);
                    viewBinding.resultLayout.setVisibility(View.GONE);
                }
            }
        });

        //虚拟键盘搜索按钮监听
        viewBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                //判断是否是“完成”键或回车键
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //如果是确定类按钮 就关闭键盘
                    PublicUtil.closeKeyboard(viewBinding.etSearch, SearchActivity282.this);
                    search(false);
                    // Returning true marks the done or enter key as handled; any other action
                    // returns false.
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Reads the cached street-view list for the current type and requests it only when the cache
     * is missing or empty. The source sent is google for type 2, 720yun for type 3 and baidu
     * otherwise, with type 2 also passed as a flag.
     */
    private void requestData() {
        List<ScenicSpotVO> cachedSpots = (List<ScenicSpotVO>) LocalCache.get(type==2?"worldStreet":type==3?"720yunStreet":"baiduStreet", new TypeToken<List<ScenicSpotVO>>() {
        }.getType());
        if (cachedSpots == null || cachedSpots.isEmpty()) {
            showProgress();
            StreetViewListAPI.getStreetListNew("", type==2?"google":type==3?"720yun":"baidu" , type==2, pageIndex, new StreetMessageEvent.StreetViewListMessageEvent2());
        }
    }

    /**
     * Only one search is in flight at a time. Blank or whitespace-only text is dropped; a call
     * during a request searches the text once that request has answered.
     */
    private void search(boolean isLoadMore) {
        // A fresh search asks for the first page, load-more for the page after the one shown.
        int page = isLoadMore ? pageIndexSearch + 1 : 0;
        // Load-more reuses the stored text, so edits in the box do not change which query is
        // paged.
        String content = isLoadMore ? searchedContent : viewBinding.etSearch.getText().toString();
        if (TextUtils.isEmpty(content.trim()))
            return;
        // A busy call only sets the flag. The reply handler then searches the box's current text
        // as a fresh search, so a queued load-more becomes a page-0 search.
        if (isRequesting) {
            searchAgain = true;
            return;
        }
        isRequesting = true;
        // Page and text are committed only once the request is actually sent, so a dropped or
        // queued call leaves them describing the results on screen.
        pageIndexSearch = page;
        searchedContent = content;
        showProgress();
        SearchAPI.searchBaiduWorldApi(isSearchInternational, content, "", pageIndexSearch, new StreetMessageEvent.SearchDomesticListMessageEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processStreetViewListData(StreetMessageEvent.SearchDomesticListMessageEvent event) {
        hideProgress();
        // Cleared first so that the replay at the end can send a new request.
        isRequesting = false;
        if (event.success) {
            List<PoiModel> poiModels = event.response.getData();
            // An empty later page keeps the places already shown.
            if (pageIndexSearch == 0 && (poiModels == null || poiModels.isEmpty())) {
                viewBinding.resultLayout.setVisibility(View.GONE);
                viewBinding.emptyView.setVisibility(View.VISIBLE);
                viewBinding.resultHeader.setVisibility(View.GONE);
                viewBinding.refreshLayout.finishRefresh();
                viewBinding.refreshLayout.finishLoadMore();
                ToastUtils.show(this, "没有搜索到结果", Toast.LENGTH_SHORT);
            } else {
                // The first page replaces the list, and later pages are appended to it.
                if (pageIndexSearch == 0) {
                    searchAddressAdapter.setShowNavigation(isSearchInternational);
                    searchAddressAdapter.updateAddresses(poiModels);
                    viewBinding.refreshLayout.finishRefresh();
                } else {
                    searchAddressAdapter.appendAddresses(poiModels);
                    viewBinding.refreshLayout.finishLoadMore();
                }
                viewBinding.resultLayout.setVisibility(View.VISIBLE);
                viewBinding.emptyView.setVisibility(View.GONE);
                viewBinding.resultHeader.setVisibility(View.VISIBLE);
                // Example: a fresh search returning 20 places keeps load-more on, and a next page
                // of 7 turns it off.
                viewBinding.refreshLayout.setEnableLoadMore(poiModels.size() >= pageSize);
            }
        } else {
                viewBinding.resultLayout.setVisibility(View.GONE);
                viewBinding.emptyView.setVisibility(View.VISIBLE);
                viewBinding.resultHeader.setVisibility(View.GONE);
                viewBinding.refreshLayout.finishRefresh();
                viewBinding.refreshLayout.finishLoadMore();
                ToastUtils.show(this, "没有搜索到结果", Toast.LENGTH_SHORT);
        }
        // Replays a single queued search with the box's current text; blank text is dropped there.
        if (searchAgain) {
            searchAgain = false;
            search(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 0;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        search(true);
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
    public void onRightImageClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad is shown in adContainer on each resume.
        adControl.showAd(viewBinding.adContainer, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The keyboard is closed on destroy as well as on the back button.
        PublicUtil.closeKeyboard(viewBinding.etSearch, this);
    }

    public void s234ets() {}

    public void s2et3s() {}

    public void s2ets() {}

    public void s344ets() {}

    public void s34ets() {}

    public void sldfjls() {}
}
