/*
 * Searches street-view scenic spots from one of three sources, chosen by the int "type" extra,
 * where 2 and 3 pick their own sources and any other value falls back to the default. On start it
 * sends a request for the source's recommended list only when no non-empty copy is cached, and
 * caches the reply. Keyword searches go through search(), which sends a paged request; its reply
 * comes back as an EventBus event on the main thread and fills a two-column grid. The isRequesting
 * flag lets only one search be in flight and decides whether the recommend reply may hide
 * progress.
 */
package com.braleto.sdjj282.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.common.core.utils.LocalCache;

import com.google.gson.reflect.TypeToken;
import com.braleto.sdjj282.BaseActivity;
import com.braleto.sdjj282.adapter.SearchListTabAdapter;
import com.pelbetec.bjhadkj.event.StreetMessageEvent;
import com.braleto.sdjj282.databinding.ActivitySearchStreetBinding;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.PagedList;
import com.braleto.sdjj282.net.StreetViewListAPI;
import com.braleto.sdjj282.net.common.vo.ScenicSpotVO;
import com.braleto.sdjj282.net.constants.FeatureEnum;
import com.braleto.sdjj282.net.util.PublicUtil;
import com.zalroro.siweisjdt.R;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MainTabSearchStreetActivity282 extends BaseActivity<ActivitySearchStreetBinding> implements OnLoadMoreListener, OnRefreshListener,
        View.OnClickListener{

    private SearchListTabAdapter searchAdapter;
    /**
     * Read from the intent in initViewjj282 before any request; 2 and 3 select their own source,
     * cache key and hint, and every other value uses the default ones.
     */
    private int type = 1;
    /**
     * Set when search() sends a request and cleared only by getSearchStreetListEvent, so a second
     * search in the meantime is dropped.
     */
    private boolean isRequesting;

    /**
     * Zero-based page of the current search; 0 makes the reply replace the grid items and any
     * higher value makes it append them.
     */
    private int pageIndex = 0;
    /**
     * A reply with fewer items than this is taken as the last page and turns load-more off.
     */
    private int pageSize = 20;
    /** The keyword of the results shown, that load-more pages on. */
    private String mKeyword = "";

    /**
     * A VIP spot opens only when payment is not required or the MAP_VR feature can still be used;
     * otherwise the VIP dialog shows and nothing opens.
     */
    private void openScenicSpot(ScenicSpotVO scenicSpotVO) {
        if (scenicSpotVO.isVip() && CacheUtils.isNeedPay()) {
            if (!CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                showVipDialog();
                return;
            }
        }

        WebActivity282.startMe(this, scenicSpotVO);
    }

    private void initRecyclerView() {
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        searchAdapter = new SearchListTabAdapter(this::openScenicSpot);
        viewBinding.recyclerView.setAdapter(searchAdapter);
        viewBinding.refreshLayout.setOnRefreshListener(this);
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off, so the layout starts only load-more; onRefresh stays wired for
        // the listener.
        viewBinding.refreshLayout.setEnableRefresh(false);
    }

    private void initSearchViews() {
        viewBinding.ivClear.setOnClickListener(this);
        viewBinding.ivSearch.setOnClickListener(this);
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the field hides all three result sections but keeps the adapter's
                // items, which show again with the next reply.
                viewBinding.ivClear.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
                if (editable.length() == 0) {
                    viewBinding.resultTitle.setVisibility(View.GONE);
                    viewBinding.emptyView.setVisibility(View.GONE);
                    viewBinding.resultContainer.setVisibility(View.GONE);
                }
            }
        });
        viewBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // An IME action may arrive with a null keyEvent, so the key code is read only
                // after the null check; returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_DONE || keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    PublicUtil.closeKeyboard(viewBinding.etSearch, MainTabSearchStreetActivity282.this);
                    search(false);
                    return true;
                }
                return false;
            }
        });
    }

    private void requestData() {
        // This mapping must match the one in getStreetListEvent, or the cached list is written
        // under one key and read under another.
        String key = type == 2 ? "worldStreet" : type == 3 ? "720yunStreet" : "baiduStreet";
        List<ScenicSpotVO> scenicSpotVOS = (List<ScenicSpotVO>) LocalCache.get(key, new TypeToken<List<ScenicSpotVO>>() {}.getType());
        // Nothing cached yet: fetch the recommended list so it gets cached
        if (scenicSpotVOS == null || scenicSpotVOS.isEmpty()) {
            showProgress();
            // An empty keyword on page 0 asks for the recommended list; the boolean is true only
            // for type 2, and the reply goes to getStreetListEvent.
            StreetViewListAPI.getStreetListNew("", type == 2 ? "google" : type == 3 ? "720yun" : "baidu", type == 2, 0, new StreetMessageEvent.StreetViewListSearchRecommendMessageEvent());
        }
    }

    private void search(boolean isMore) {
        // A new search always restarts from the first page.
        if (!isMore) {
            pageIndex = 0;
        }

        // Load-more reuses the keyword of the results on screen, so editing the field does not
        // change which search is paged.
        String keyword = isMore ? mKeyword : viewBinding.etSearch.getText().toString();
        // A blank or whitespace-only keyword sends nothing.
        if (TextUtils.isEmpty(keyword.trim())) {
            return;
        }

        // Checked after the blank test, so a blank keyword never sets the flag.
        if (isRequesting) return;
        isRequesting = true;
        mKeyword = keyword;
        showProgress();
        StreetViewListAPI.getStreetListNew(keyword, type == 2 ? "google" : type == 3 ? "720yun" : "baidu", type == 2, pageIndex, new StreetMessageEvent.SearchStreetViewListMessageEvent());
    }

    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, MainTabSearchStreetActivity282.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * The flag and progress are cleared before the null checks, so a reply without content still
     * allows the next search.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSearchStreetListEvent(StreetMessageEvent.SearchStreetViewListMessageEvent searchStreetViewListMessageEvent) {
        hideProgress();
        isRequesting = false;
        if (searchStreetViewListMessageEvent != null) {
            PagedList<ScenicSpotVO> pagedList = searchStreetViewListMessageEvent.response.getData();
            if (pagedList != null && pagedList.getContent() != null) {
                List<ScenicSpotVO> list = pagedList.getContent();
                // For example, the first page of 20 replaces the items, then load-more sets
                // pageIndex to 1 and the next page is appended, giving 40.
                if (pageIndex == 0) {
                    searchAdapter.setItems(list);
                } else {
                    searchAdapter.appendItems(list);
                }

                if (list != null) {
                    // An empty later page keeps the results already shown.
                    viewBinding.resultTitle.setVisibility(searchAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                    viewBinding.emptyView.setVisibility(searchAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                    viewBinding.resultContainer.setVisibility(searchAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                    // With pageSize 20, a page of 20 keeps load-more on and a page of 13 turns it
                    // off.
                    viewBinding.refreshLayout.setEnableLoadMore(list.size() >= pageSize);
                }
            }
            // Both finish calls run even when the reply has no content, so the layout never stays
            // in its loading state.
            viewBinding.refreshLayout.finishLoadMore();
            viewBinding.refreshLayout.finishRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.StreetViewListSearchRecommendMessageEvent streetViewListMessageEvent) {
        // A search still running keeps its progress until its own reply.
        if (!isRequesting) hideProgress();

        if (streetViewListMessageEvent != null) {
            PagedList<ScenicSpotVO> pagedList = streetViewListMessageEvent.response.getData();
            if (pagedList != null && pagedList.getContent() != null) {
                List<ScenicSpotVO> list = pagedList.getContent();
                String key = type == 2 ? "worldStreet" : type == 3 ? "720yunStreet" : "baiduStreet";
                // Only a non-null content list is stored; the grid is not touched by this reply.
                LocalCache.put(key, list);
            }
        }
    }

    @Override
    public void initViewjj282() {
        super.initViewjj282();

        if (getIntent() != null) {
            // Without the extra, type stays at the default of 1.
            type = getIntent().getIntExtra("type", 1);
        }

        // Type 3 and type 2 get their own hints and every other type the default one.
        viewBinding.etSearch.setHint(getString(type == 3 ? R.string.ar_input_text : type == 2 ? R.string.input_gwjg_text : R.string.input_gnjg));

        viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initRecyclerView();
        initSearchViews();
        // Runs after type is read, so the cache key and source match the chosen type.
        requestData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClear: {
                // Clearing the text fires afterTextChanged, which hides the result sections.
                viewBinding.etSearch.setText("");
                break;
            }
            case R.id.ivSearch: {
                search(false);
                break;
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Increased before search(true), which keeps it, so the reply is appended as the next
        // page.
        pageIndex++;
        search(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // search(false) resets the page as well, so this reset is repeated on purpose-free paths
        // alike.
        pageIndex = 0;
        search(false);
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
        // The banner is asked for on every resume, into adContainer of this layout.
        adControl.showBannerAd(viewBinding.adContainer, this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_street;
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

}
