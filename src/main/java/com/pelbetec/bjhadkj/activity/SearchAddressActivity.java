/*
 * Searches points of interest by keyword, shows paged results and keeps a keyword history. Text
 * edits, the search button and history taps all lead to search(key, isNext). It passes the key,
 * mCity and mPage to PoiSearcher together with a SearchBaiduPoiEvent. Results arrive through the
 * EventBus subscriber, and setSearchResult either sets them in mResultAdapter or appends them,
 * depending on mPage. Load-more raises mPage before searching, so that page is the one requested.
 * Picking a result opens PoiActivity, and history is read from and written to CacheConfig, then
 * reloaded into HistoryAdapter after each change.
 */
package com.pelbetec.bjhadkj.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.pelbetec.bjhadkj.adapter.HistoryAdapter;
import com.pelbetec.bjhadkj.adapter.PoiAdapter;
import com.pelbetec.bjhadkj.base.BaseActivity;
import com.pelbetec.bjhadkj.bean.CacheConfig;
import com.braleto.sdjj282.bean.PoiModel;
import com.pelbetec.bjhadkj.databinding.ActivitySearchAddressBinding;
import com.pelbetec.bjhadkj.dialog.ConfirmDialog2;
import com.pelbetec.bjhadkj.util.ToastUtil;
import com.pelbetec.bjhadkj.event.SearchBaiduPoiEvent;
import com.pelbetec.bjhadkj.poisearch.PoiSearcher;
import com.pelbetec.bjhadkj.view.ListViewMore;
import com.braleto.sdjj282.net.DataResponse;
import com.braleto.sdjj282.net.util.PublicUtil;
import com.zalroro.siweisjdt.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索地址
 *
 */
public class SearchAddressActivity extends BaseActivity<ActivitySearchAddressBinding> implements TextView.OnEditorActionListener,
        AdapterView.OnItemClickListener, TextWatcher, PoiAdapter.OnPoiSelectListener, View.OnClickListener, ListViewMore.OnLoadMoreListener, HistoryAdapter.OnSearchHistoryDeleteListener {
    /**
     * Passed unchanged to PoiSearcher and PoiActivity. Nothing here assigns it, so it stays false.
     */
    private boolean isSearchWorld = false;
    private String mCity;
    /**
     * The 1-based page of the current query. A new search resets it to 1 and onLoadMore raises it.
     * setSearchResult also uses it to decide between replacing and appending.
     */
    private int mPage = 1;
    private PoiAdapter mResultAdapter;
    private HistoryAdapter searchAddressHistoryAdapter;

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit, so each change that leaves non-empty trimmed text starts a fresh
        // page-1 search. Clearing the field starts no search.
        String key = viewBinding.etSearch.getText().toString().trim();
        if (key.length() != 0) {
            search(key);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public Bundle getExtras() {
        return getIntent() != null ? getIntent().getExtras() : null;
    }

    private void getHistoryKeyword() {
        List<String> keyList = CacheConfig.getSearchHistoryKeyword();
        // A list whose first entry is null or empty counts as no history and takes the same path
        // as a null list.
        if (keyList != null && !keyList.isEmpty() && keyList.get(0) != null && !keyList.get(0).isEmpty()) {
            // The adapter is built once and reused. Later calls replace its items and refresh the
            // view.
            if (searchAddressHistoryAdapter == null) {
                searchAddressHistoryAdapter = new HistoryAdapter(this, keyList);
                searchAddressHistoryAdapter.setOnSearchHistoryDeleteListener(this);
                viewBinding.listHistory.setAdapter(searchAddressHistoryAdapter);
            } else {
                searchAddressHistoryAdapter.replaceItems(keyList, true);
                searchAddressHistoryAdapter.notifyDataSetChanged();
            }
        } else if (searchAddressHistoryAdapter == null) {
            searchAddressHistoryAdapter = new HistoryAdapter(this, null);
            viewBinding.listHistory.setAdapter(searchAddressHistoryAdapter);
        } else {
            searchAddressHistoryAdapter.replaceItems(null, true);
            searchAddressHistoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        String keyword = null;
        Bundle bundle = getExtras();
        if (bundle != null) {
            keyword = bundle.getString("keyword");
        }
        // A city already held in mCity is kept; otherwise the cached city is used.
        if (mCity == null || mCity.isEmpty()) {
            mCity = CacheConfig.getCity();
        }
        getHistoryKeyword();
        setSearchTip(0);
        if (keyword != null && !keyword.isEmpty()) {
            // setText fires afterTextChanged, which already calls search with this key before the
            // explicit call below.
            viewBinding.etSearch.setText(keyword);
            viewBinding.etSearch.setSelection(keyword.length());
            search(keyword);
        }
    }

    @Override
    protected void initView() {
        // The guard keeps a repeated initView from registering twice. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewBinding.llReturn.setOnClickListener(this);
        viewBinding.tvSearch.setOnClickListener(this);
        viewBinding.etSearch.setOnEditorActionListener(this);
        viewBinding.etSearch.addTextChangedListener(this);
        viewBinding.listResult.setOnLoadMoreListener(this);
        viewBinding.listResult.setOnItemClickListener(this);
        viewBinding.listHistory.setOnItemClickListener(this);
        viewBinding.tvClearAll.setOnClickListener(this);
        viewBinding.ivDeleteAll.setOnClickListener(this);
        // initData runs last, after the listeners are attached, so a keyword extra reaches both
        // the text watcher and the results list.
        initData();
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_address;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivDeleteAll:
            case R.id.tvClearAll:
                ConfirmDialog2.Builder builder = new ConfirmDialog2.Builder(context, "删除提示", "确定要清空历史记录吗？", "确定");
                builder.setCancelText("取消");
                builder.setCallback(new ConfirmDialog2.Callback() {

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        // Storing null and then reloading sends getHistoryKeyword into its empty
                        // branch, which leaves the history list with no items.
                        CacheConfig.setSearchHistoryKeyword(null);
                        getHistoryKeyword();
                    }
                });
                builder.show(false);
                return;
            case R.id.llReturn:
                finish();
                return;
            case R.id.tvSearch:
                search(viewBinding.etSearch.getText().toString().trim());
                return;
            default:
                return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done or Enter only hides the keyboard and consumes the action. No search starts here,
        // because typing has already triggered one.
        if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            PublicUtil.closeKeyboard(viewBinding.etSearch, this);
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (R.id.list_result == parent.getId()) {
            // Positions at or beyond the adapter count are skipped, but the current text is still
            // saved to history and the keyboard still closes.
            if (position < mResultAdapter.getCount()) {
                route(position, mResultAdapter.getItems().get(position));
            }
            CacheConfig.addSearchHistoryKeyword(viewBinding.etSearch.getText().toString().trim());
            PublicUtil.closeKeyboard(viewBinding.etSearch, this);
        } else if (R.id.list_history == parent.getId()) {
            // The keyword is read back through the list's adapter, and null or empty entries are
            // ignored.
            String historyKeyword = (String) viewBinding.listHistory.getAdapter().getItem(position);
            if (historyKeyword == null || historyKeyword.isEmpty()) {
                return;
            }
            viewBinding.etSearch.setText(historyKeyword);
            viewBinding.etSearch.setSelection(historyKeyword.length());
            search(historyKeyword);
            PublicUtil.closeKeyboard(viewBinding.etSearch, this);
        }
    }

    @Override
    public void onLoadMore() {
        // mPage is raised before the search, and isNext true skips the reset to 1. For example,
        // after page 1 shows 20 items, scrolling requests page 2.
        mPage++;
        search(viewBinding.etSearch.getText().toString().trim(), true);
    }

    @Override
    public void onSearchHistoryDelete(String key) {
        CacheConfig.deleteSearchHistoryKeyword(key);
        getHistoryKeyword();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which the view updates below need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchBaiduPoiEvent(SearchBaiduPoiEvent event) {
        setSearchTip(1);
        if (event.success) {
            setSearchResult(event.response);
        } else {
            onNoData();
        }
    }

    @Override
    public void setPoiEnd(PoiModel poiEndBean) {
        LogUtils.d("setPoiEnd");
        // This is PoiAdapter's selection callback. route ignores its position argument.
        route(0, poiEndBean);
    }

    public void setPoiStart(PoiModel poiStartBean) {
    }

    private void onNoData() {
        // On page 1 the message means the query found nothing; on a later page it means the list
        // has run out. Both cases turn off further loading.
        if (1 == mPage) {
            ToastUtil.show("未搜索到相关信息，换个关键词试试");
        } else {
            ToastUtil.show("没有更多内容了");
        }
        viewBinding.listResult.setCanLoad(false);
    }

    private void route(int position, PoiModel poiEnd) {
        PublicUtil.closeKeyboard(viewBinding.etSearch, this);
        PoiActivity.startIntent(this, poiEnd, this.isSearchWorld);
    }

    private void search(String key) {
        search(key, false);
    }

    /**
     * The page resets to 1 before the empty check, so even an empty key resets paging. The search
     * is made in the last located city. Only non-empty keys reach history.
     */
    private void search(String key, boolean isNext) {
        if (!isNext) {
            mPage = 1;
        }
        if (key.isEmpty()) {
            ToastUtil.show("请输入地址名称");
            return;
        }
        PoiSearcher.searchPoi(isSearchWorld, key, mCity, mPage, new SearchBaiduPoiEvent());
        CacheConfig.addSearchHistoryKeyword(key);
    }

    private void setSearchResult(DataResponse<List<PoiModel>> response) {
        List<PoiModel> list = response.getData();
        // If the field is empty, the returned list is cleared in place. A response that lands
        // after the text was erased then shows nothing.
        if (viewBinding.etSearch.getText().toString().isEmpty()) {
            list.clear();
        }
        // 20 counts as a full page. 20 results keep load-more on, while 13 turn it off.
        if (list.size() < 20) {
            viewBinding.listResult.setCanLoad(false);
        } else {
            viewBinding.listResult.setCanLoad(true);
        }
        // The first response in the activity's life creates the adapter whatever mPage is. After
        // that, page 1 replaces the items and scrolls to the top, and later pages append.
        if (mResultAdapter == null) {
            mResultAdapter = new PoiAdapter(this, list);
            mResultAdapter.setOnSelectPoiListener(this);
            viewBinding.listResult.setAdapter(mResultAdapter);
        } else if (1 == mPage) {
            mResultAdapter.setItems(list);
            mResultAdapter.notifyDataSetChanged();
            viewBinding.listResult.setSelection(0);
        } else if (1 < mPage) {
            mResultAdapter.addItems(list);
            mResultAdapter.notifyDataSetChanged();
        }
        // History stays visible until the adapter holds at least one result.
        if (mResultAdapter.getCount() > 0) {
            showSearchResultView();
        }
    }

    private void setSearchTip(int type) {

    }

    private void showSearchResultView() {
        viewBinding.llHistory.setVisibility(View.GONE);
    }
}
