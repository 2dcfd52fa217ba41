package com.pelbetec.bjhadkj.request;

import com.pelbetec.network.ApiResponse;
import com.pelbetec.network.BaseDto;
import com.pelbetec.network.DataResponse;
import com.pelbetec.network.PagedList;
import com.pelbetec.network.common.dto.RegisterUserDto;
import com.pelbetec.network.common.dto.SearchScenicSpotDto;
import com.pelbetec.network.common.vo.LoginVO;
import com.pelbetec.network.common.vo.ScenicSpot;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.x.a_2;
import retrofit2.x.o;

/**
 * 接口请求
 */
public interface ApiService {


    /**
     * 用户登录
     */
    @o("/xly/webcloud/user/login")
    Observable<DataResponse<LoginVO>> login(@a_2 RegisterUserDto loginDto);

    /**
     * 用户注册
     */
    @o("/xly/webcloud/user/register")
    Observable<ApiResponse> register(@a_2 RegisterUserDto userDto);

    /**
     * /config/configs 获取配置参数
     */
    @o("/xly/webcloud/config/configs")
    Observable<DataResponse<Map<String, String>>> configs(@a_2 BaseDto appDto);

    /**
     * 搜索景区列表
     */
    @o("/xly/webcloud/mapvr/search_scenicspots")
    Observable<DataResponse<PagedList<ScenicSpot>>> getSearchScenicspots(@a_2 SearchScenicSpotDto scenicSpotDto);
}
