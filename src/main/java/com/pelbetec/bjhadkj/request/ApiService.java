package com.pelbetec.bjhadkj.request;

import com.braleto.sdjj282.net.ApiResponse;
import com.pelbetec.network.BaseDto;
import com.braleto.sdjj282.net.DataResponse;
import com.braleto.sdjj282.net.PagedList;
import com.pelbetec.network.common.dto.RegisterUserDto;
import com.pelbetec.network.common.dto.SearchScenicSpotDto;
import com.braleto.sdjj282.net.common.vo.LoginVO;
import com.braleto.sdjj282.net.common.vo.ProductVO;
import com.braleto.sdjj282.net.common.vo.ScenicSpotVO;
import com.pelbetec.network.common.dto.MergeFeatureFromOrderDto;
import com.pelbetec.network.common.dto.ProductListDto;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 接口请求
 */
public interface ApiService {


    /**
     * 用户登录
     */
    @POST("/xly/webcloud/user/login")
    Observable<DataResponse<LoginVO>> login(@Body RegisterUserDto loginDto);

    /**
     * 用户注册
     */
    @POST("/xly/webcloud/user/register")
    Observable<ApiResponse> register(@Body RegisterUserDto userDto);

    /**
     * /config/configs 获取配置参数
     */
    @POST("/xly/webcloud/config/configs")
    Observable<DataResponse<Map<String, String>>> configs(@Body BaseDto appDto);

    /**
     * 搜索景区列表
     */
    @POST("/xly/webcloud/mapvr/search_scenicspots")
    Observable<DataResponse<PagedList<ScenicSpotVO>>> getSearchScenicspots(@Body SearchScenicSpotDto scenicSpotDto);

    /**
     * VIP 商品列表
     */
    @POST("/xly/webcloud/product/products")
    Observable<DataResponse<List<ProductVO>>> products(@Body ProductListDto productListDto);

    /**
     * 下单：productId、payType，返回订单号和微信支付参数
     */
    @POST("/xly/webcloud/order/create")
    Observable<DataResponse<Map<String, String>>> createOrder(@Body Map<String, Object> order);

    /**
     * 已支付订单的权益加到用户上
     */
    @POST("/xly/webcloud/user/merge_feature_from_order")
    Observable<DataResponse<LoginVO>> mergeFeatureFromOrder(@Body MergeFeatureFromOrderDto orderDto);
}
