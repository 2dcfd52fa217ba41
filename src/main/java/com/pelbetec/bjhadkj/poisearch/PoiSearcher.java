/*
 * Runs a paged place search off the main thread and reports the outcome by posting the caller's
 * BaseMessageEvent on EventBus. It builds either a worldwide or a city-bound search URL through
 * ScenicNavigator and fetches it with HttpUtil. It then parses the JSON into SearchBaiduPoiModel
 * and converts each result into a PoiModel tagged with the world flag.
 */
package com.pelbetec.bjhadkj.poisearch;

import com.braleto.sdjj282.bean.PoiModel;
import com.braleto.sdjj282.bean.SearchBaiduPoiModel;
import com.pelbetec.bjhadkj.util.ScenicNavigator;
import com.pelbetec.bjhadkj.event.BaseMessageEvent;
import com.braleto.sdjj282.net.AppExecutors;
import com.braleto.sdjj282.net.DataResponse;
import com.braleto.sdjj282.net.util.GsonUtil;
import com.yingyongduoduo.ad.net.HttpUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PoiSearcher {

    public static void searchPoi(boolean world, String name, String city, int page, BaseMessageEvent messageEvent) {
        AppExecutors.runNetworkIO(() -> {
            try {
                // page is 1-based; the place service pages from 0, 20 places a page.
                String paging = "&page_num=" + (page - 1) + "&page_size=20";
                String response;
                if (world) {
                    response = HttpUtil.get(ScenicNavigator.getWorldSearchUrl(name) + paging);
                } else {
                    response = HttpUtil.get(ScenicNavigator.getSearchUrl(name, city) + paging);
                }
                SearchBaiduPoiModel baiduPoiBean = GsonUtil.fromJson(response, SearchBaiduPoiModel.class);
                // Only a parsed body with status 0 and a non-null result list reaches the success
                // path. A null parse, any other status, a null list or any exception falls through
                // to the failure post below.
                if (baiduPoiBean != null && baiduPoiBean.getStatus() == 0) {
                    // 正常请求
                    List<SearchBaiduPoiModel.ResultBean> resultBeans = baiduPoiBean.getResult();
                    if (resultBeans != null) {
                        List<PoiModel> poiBeans = new ArrayList<>();
                        for (int i = 0; i < resultBeans.size(); i++) {
                            PoiModel poiBean = new PoiModel();
                            SearchBaiduPoiModel.ResultBean baiduPoiItemBean = resultBeans.get(i);
                            // Null entries are skipped, so the returned list can be shorter than
                            // the raw result list.
                            if (baiduPoiItemBean != null) {
                                poiBean.setName(baiduPoiItemBean.getName());
                                poiBean.setAddress(baiduPoiItemBean.getAddress());
                                // Without a location the coordinates are left at the PoiModel
                                // defaults instead of failing the item.
                                if (baiduPoiItemBean.getLocation() != null) {
                                    poiBean.setLatitude(baiduPoiItemBean.getLocation().getLat());
                                    poiBean.setLongitude(baiduPoiItemBean.getLocation().getLng());
                                }
                                poiBean.setCity(baiduPoiItemBean.getCity());
                                poiBean.setWorld(world);
                                poiBeans.add(poiBean);
                            }
                        }
                        // An empty page still posts a response holding an empty list, but with
                        // success false. For example, 0 converted places gives success false and 3
                        // gives true.
                        messageEvent.success = poiBeans.size() != 0;
                        DataResponse dataResponse = new DataResponse();
                        dataResponse.setData(poiBeans);
                        messageEvent.response = dataResponse;
                        EventBus.getDefault().post(messageEvent);
                        // The return keeps the failure post below from also firing for this
                        // search.
                        return;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // On failure the same event object is marked unsuccessful, with result "search", and
            // posted without a response being set here. Like the success post, it is posted from
            // the network thread.
            messageEvent.success = false;
            messageEvent.result = "search";
            EventBus.getDefault().post(messageEvent);

        });
    }


}
