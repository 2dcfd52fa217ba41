package com.braleto.sdjj282.net;

import com.braleto.sdjj282.net.common.vo.CountryVO;
import com.braleto.sdjj282.net.common.vo.LoginVO;
import com.braleto.sdjj282.net.common.vo.ProductVO;
import com.braleto.sdjj282.net.common.vo.ScenicSpotVO;
import com.braleto.sdjj282.net.event.AutoLoginEvent;
import com.pelbetec.network.BaseDto;
import com.pelbetec.network.common.dto.DeleteUserBySelfDto;
import com.pelbetec.network.common.dto.MergeFeatureFromOrderDto;
import com.pelbetec.network.common.dto.ProductListDto;
import com.pelbetec.network.common.dto.RegisterUserDto;
import com.pelbetec.network.common.dto.SearchScenicSpotDto;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The requests of the app's server (see CommonCallAdapterFactory: each method runs at once and
 * returns the answer, so call them on a network thread), and the login flows built on them.
 */
public class InterfaceManager {

    public interface LoginInterface {

        @POST("/xly/webcloud/user/register")
        ApiResponse register(@Body RegisterUserDto dto);

        @POST("/xly/webcloud/user/login")
        DataResponse<LoginVO> login(@Body RegisterUserDto dto);

        @POST("/xly/webcloud/config/configs")
        DataResponse<Map<String, String>> configs(@Body BaseDto dto);

        @POST("/xly/webcloud/user/delete_by_self")
        ApiResponse deleteUserBySelf(@Body DeleteUserBySelfDto dto);

        /**
         * Loads the app configs, then posts an AutoLoginEvent telling whether they came.
         */
        static void loadConfigs() {
            AppExecutors.runNetworkIO(() -> EventBus.getDefault().post(new AutoLoginEvent(fetchConfigs())));
        }

        /**
         * Loads the configs and logs in with the saved credentials, then posts an AutoLoginEvent.
         * Credentials that the server refuses are forgotten (the user shows as logged out).
         */
        static void Login(String userName, String password) {
            AppExecutors.runNetworkIO(() -> {
                boolean configsLoaded = fetchConfigs();
                DataResponse<LoginVO> response = doLogin(userName, password);
                if (!response.success() && response.getCode() != ApiResponse.CODE_NETWORK_ERROR) {
                    CacheUtils.exitLogin();
                }
                boolean answered = response.getCode() != ApiResponse.CODE_NETWORK_ERROR;
                EventBus.getDefault().post(new AutoLoginEvent(configsLoaded && answered));
            });
        }

        /**
         * Logs in again after the login expired; when the server no longer knows the user, it is
         * registered again with the same credentials first.
         */
        static void registerLogin(String userName, String password) {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<LoginVO> response = doLogin(userName, password);
                if (!response.success() && response.getCode() != ApiResponse.CODE_NETWORK_ERROR
                        && doRegister(userName, password).success()) {
                    doLogin(userName, password);
                }
            });
        }

        /**
         * Runs a login on the calling (network) thread; on success the credentials and the answer
         * are saved.
         */
        static DataResponse<LoginVO> doLogin(String userName, String password) {
            DataResponse<LoginVO> response = NRequestManager.call(
                    () -> NRequestManager.create(LoginInterface.class).login(new RegisterUserDto(userName, password)));
            if (response.success() && response.getData() != null) {
                CacheUtils.setUserNamePassword(userName, password);
                CacheUtils.setLoginData(response.getData());
            }
            return response;
        }

        /**
         * Runs a registration on the calling (network) thread.
         */
        static ApiResponse doRegister(String userName, String password) {
            return NRequestManager.call(
                    () -> NRequestManager.create(LoginInterface.class).register(new RegisterUserDto(userName, password)),
                    new ApiResponse());
        }

        static boolean fetchConfigs() {
            DataResponse<Map<String, String>> response = NRequestManager.call(
                    () -> NRequestManager.create(LoginInterface.class).configs(new BaseDto()));
            if (response.success() && response.getData() != null) {
                CacheUtils.setConfigs(response.getData());
            }
            return response.success();
        }
    }

    public interface MapVRInterface {

        @POST("/xly/webcloud/mapvr/search_scenicspots")
        DataResponse<PagedList<ScenicSpotVO>> searchScenicSpots(@Body SearchScenicSpotDto dto);

        @POST("/xly/webcloud/mapvr/countries")
        DataResponse<List<CountryVO>> countries(@Body BaseDto dto);
    }

    public interface PayInterface {

        @POST("/xly/webcloud/product/products")
        DataResponse<List<ProductVO>> products(@Body ProductListDto dto);

        /**
         * Body: productId, payType. Answer: the order number and the WeChat pay parameters.
         */
        @POST("/xly/webcloud/order/create")
        DataResponse<Map<String, String>> createOrder(@Body Map<String, Object> body);

        @POST("/xly/webcloud/user/merge_feature_from_order")
        DataResponse<LoginVO> mergeFeatureFromOrder(@Body MergeFeatureFromOrderDto dto);
    }
}
