package com.braleto.sdjj282.net;

import com.braleto.sdjj282.net.common.vo.ScenicSpotVO;
import com.pelbetec.bjhadkj.event.BaseMessageEvent;
import com.pelbetec.network.CommonInterceptor;
import com.pelbetec.network.common.dto.SearchScenicSpotDto;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the client of the app's server and runs its requests on the network threads. The base
 * URL is the JVM property api.base.url, by default the app's server.
 */
public class NRequestManager {
    public static final String DEFAULT_BASE_URL = "https://api.service.example";

    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    public static String getBaseUrl() {
        return System.getProperty("api.base.url", DEFAULT_BASE_URL);
    }

    /**
     * A service of the app's server; its methods run the request at once, so call them on a
     * network thread.
     */
    public static synchronized <T> T create(Class<T> service) {
        String baseUrl = getBaseUrl();
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .addInterceptor(new CommonInterceptor())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(new CommonCallAdapterFactory())
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit.create(service);
    }

    /**
     * Runs request on a network thread, puts its answer in event (response, success) and posts
     * event on the EventBus.
     */
    public static <T> void post(Callable<DataResponse<T>> request, BaseMessageEvent<T> event) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<T> response = call(request);
            event.response = response;
            event.success = response.success();
            EventBus.getDefault().post(event);
        });
    }

    public static <T> DataResponse<T> call(Callable<DataResponse<T>> request) {
        return call(request, new DataResponse<>());
    }

    /**
     * The answer of request, or failure with CODE_NETWORK_ERROR when it could not be made.
     */
    public static <R extends ApiResponse> R call(Callable<R> request, R failure) {
        try {
            R response = request.call();
            if (response != null) {
                return response;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        failure.setCode(ApiResponse.CODE_NETWORK_ERROR);
        failure.setMessage("网络连接失败，请检查网络");
        return failure;
    }

    /**
     * Asks for one page of scenic spots and hands callBack the spots, with the first VIP spot
     * taken out and passed apart; (null, null) when the request failed. Runs on a network thread.
     */
    public static void getStreetListNew(SearchScenicSpotDto dto, MainDataCallBack callBack) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<PagedList<ScenicSpotVO>> response =
                    call(() -> create(InterfaceManager.MapVRInterface.class).searchScenicSpots(dto));
            List<ScenicSpotVO> list = null;
            ScenicSpotVO vipItem = null;
            if (response.success() && response.getData() != null && response.getData().getContent() != null) {
                list = new ArrayList<>(response.getData().getContent());
                for (ScenicSpotVO spot : list) {
                    if (spot.isVip()) {
                        vipItem = spot;
                        break;
                    }
                }
                list.remove(vipItem);
            }
            callBack.callBackData(list, vipItem);
        });
    }

    public interface MainDataCallBack {
        void callBackData(List<ScenicSpotVO> list, ScenicSpotVO vipItem);
    }
}
