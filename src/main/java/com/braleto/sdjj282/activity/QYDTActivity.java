/*
 * Lists regional maps from the bundled asset "chinaMap.txt" in a two-column grid. The asset is
 * read and parsed on an RxJava io thread. getItems then tags each map in the first subgroup of the
 * first group with fixed group metadata, and the list reaches the adapter on the main thread.
 * Tapping a downloaded map opens MapDetailsActivity with the item as JSON. Otherwise
 * DownloadDialog downloads it first, opens it on success and deletes its local file on failure.
 * PDF maps are never opened.
 */
package com.braleto.sdjj282.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import lib.common.core.dialog.DownloadDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.braleto.sdjj282.BaseActivity;
import com.braleto.sdjj282.adapter.QYDTMapAdapter;
import com.braleto.sdjj282.bean.LoadMData;
import com.braleto.sdjj282.bean.MapGroup;
import com.braleto.sdjj282.databinding.ActivityQudtBinding;
import com.braleto.sdjj282.net.util.GsonUtil;
import com.braleto.sdjj282.net.util.PublicUtil;
import com.zalroro.siweisjdt.R;

import java.util.ArrayList;
import java.util.List;

public class QYDTActivity extends BaseActivity<ActivityQudtBinding> {

    public QYDTMapAdapter qydtMapAdapter;
    public Disposable subscribe;
    /**
     * This list is filled by getItems and handed to the adapter as it is.
     */
    private List<MapGroup.MapSubGroup.MapListBean> mapItems = new ArrayList<>();

    private void gotoDetails(MapGroup.MapSubGroup.MapListBean item) {
        // Tapping a PDF item does nothing here.
        if (!item.isPdf()) {
            MapDetailsActivity.startIntent(QYDTActivity.this, GsonUtil.toJson(item));
        }
    }

    @Override
    public boolean isUserADControljj282() {
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_qudt;
    }

    /**
     * This wrapper lets loadData serve as the Rx map function.
     */
    private LoadMData loadMapData(String filename) throws Exception {

        return loadData(filename);
    }

    public List<MapGroup.MapSubGroup.MapListBean> getItems(List<MapGroup> mapGroups) {
        // Only the first subgroup of the first group is used, so both lists must be non-empty, or
        // get(0) throws.
        MapGroup.MapSubGroup mapSubGroup = mapGroups.get(0).getSubGroupList().get(0);
        List<MapGroup.MapSubGroup.MapListBean> mapList = mapSubGroup.getMapList();
        for (int i = 0; i < mapList.size(); i++) {
            MapGroup.MapSubGroup.MapListBean mapListBean = mapList.get(i);
            mapListBean.setGroupName("国内各省地图高清画幅下载查看");
            mapListBean.setParentId("1fe5616we1f56ew156fwe1");
            mapListBean.setParentGroupName("中国地图");
            mapListBean.setGroupId("2");
            // The order is the position in the list, so the third map gets 2, while the group,
            // parent and map type are the same fixed values for every item.
            mapListBean.setOrderInGroup(i);
            mapListBean.setMapType(1);
            // Items are appended, so calling this again would list each map twice.
            mapItems.add(mapListBean);
        }
        return mapItems;
    }

    @Override
    public void initViewjj282() {
        super.initViewjj282();
        setTitle("区域地图");

        qydtMapAdapter = new QYDTMapAdapter(this, 1, new QYDTMapAdapter.MapClickListener() {
            @Override
            public void onMapSelected(final MapGroup.MapSubGroup.MapListBean map) {

                if (map.isDownloaded()) {
                    QYDTActivity.this.gotoDetails(map);
                } else {
                    DownloadDialog.create(QYDTActivity.this, map, new DownloadDialog.DownloadResultListener() {
                        @Override
                        public void onDownloadResult(boolean success) {
                            if (success) {
                                QYDTActivity.this.gotoDetails(map);
                            } else {
                                // Removes whatever the failed download left at the map's local
                                // path.
                                map.getLocalStorageFile().delete();
                            }
                        }
                    }, 1).show();
                }
            }

        });

        // just emits the asset name, the parsing runs on the io scheduler, and the result arrives
        // on the main thread, where the adapter may be updated; the Disposable is kept so
        // onDestroy can cancel it.
        subscribe = Observable.just("chinaMap.txt").
                map(this::loadMapData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoadMData>() {
                    @Override
                    public void accept(LoadMData loadData) throws Exception {
                        qydtMapAdapter.setBeans(getItems(loadData.getGroupList()));
                    }
                });
        // Two columns per row.
        viewBinding.mapList.setLayoutManager(new GridLayoutManager(this, 2));
        viewBinding.mapList.setAdapter(qydtMapAdapter);
    }

    public LoadMData loadData(String filename) {

        try {
            // Any read or parse exception is only logged, and an empty LoadMData is returned
            // instead, so this method never throws.
            String json = PublicUtil.readAssets(this, filename);
            return GsonUtil.fromJson(json, LoadMData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new LoadMData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscribe != null) {
            // Disposing the subscription stops a late result from reaching the adapter after the
            // screen is gone.
            subscribe.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is requested again on every resume.
        adControl.showBannerAd(viewBinding.adContainer, this);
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
