/*
 * Builds its own layout in code, loads the products for sale when created, and turns a tap on the
 * pay button into a server order and then a WeChat payment request. The orderNo field links the
 * two halves: sendToWeChat stores it, and onPayEvent falls back on it when WeChat's answer has no
 * order number. The activity is registered with EventBus from onCreate until onDestroy, so
 * onPayEvent only runs in that span. Results leave the screen as status text and PayResultEvent
 * posts.
 */
package com.pelbetec.bjhadkj.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.DataResponse;
import com.braleto.sdjj282.net.common.vo.LoginVO;
import com.braleto.sdjj282.net.common.vo.ProductVO;
import com.braleto.sdjj282.net.constants.FeatureEnum;
import com.braleto.sdjj282.net.event.PayEvent;
import com.braleto.sdjj282.net.event.PayResultEvent;
import com.pelbetec.bjhadkj.adapter.PayAdapter;
import com.pelbetec.bjhadkj.request.ApiClient;
import com.pelbetec.bjhadkj.request.ApiException;
import com.pelbetec.bjhadkj.request.ResultCallback;
import com.pelbetec.bjhadkj.util.ToastUtil;
import com.pelbetec.network.common.dto.MergeFeatureFromOrderDto;
import com.pelbetec.network.common.dto.ProductListDto;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * VIP purchase: lists the server's products for the VIP feature, creates an order for the chosen
 * one and pays it in WeChat. WeChat's answer (PayEvent from WXPayEntryActivity) has the server add
 * the paid order's features to the user; a PayResultEvent tells the other screens either way.
 */
public class PayActivity extends AppCompatActivity {
    /**
     * Holds the product list; loadProducts fills it and pay reads the chosen product from it.
     */
    private PayAdapter adapter;
    private TextView statusText;
    /**
     * Disabled while an order is being created so a second tap cannot start another order; the
     * order request's onFinish enables it again.
     */
    private Button payButton;
    /**
     * Order number of the last request sent to WeChat, null until sendToWeChat runs; onPayEvent
     * uses it when the event's own number is empty.
     */
    private String orderNo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(buildViews());
        // Registered before any request starts so that a PayEvent can reach onPayEvent; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        loadProducts();
    }

    @Override
    protected void onDestroy() {
        // Without this, EventBus would keep a reference to the destroyed activity and still
        // deliver PayEvents to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private LinearLayout buildViews() {
        // 16 dp in pixels: at a density of 2.0 this is 32 px, and the status line uses half of it.
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(this);
        title.setText("开通VIP会员");
        title.setTextSize(20);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        adapter = new PayAdapter(this);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Height 0 with weight 1 lets the list take whatever height the title, status line and
        // button leave.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        statusText = new TextView(this);
        statusText.setTextColor(Color.parseColor("#D03030"));
        statusText.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(statusText);
        payButton = new Button(this);
        payButton.setText("微信支付");
        payButton.setOnClickListener(v -> pay());
        root.addView(payButton);
        return root;
    }

    private void loadProducts() {
        statusText.setText("正在加载套餐…");
        // Asks only for the MAP_VR products; the button stays usable meanwhile, because pay checks
        // the selection itself.
        ApiClient.subscribeDataResponse(this, false, ApiClient.getApiService().products(new ProductListDto(FeatureEnum.MAP_VR)),
                new ResultCallback<DataResponse<List<ProductVO>>>() {
                    @Override
                    public void onSuccess(DataResponse<List<ProductVO>> response) {
                        List<ProductVO> products = response.getData();
                        // A null or empty list leaves the adapter without products.
                        if (products == null || products.isEmpty()) {
                            statusText.setText("暂无可购买的套餐");
                            return;
                        }
                        statusText.setText("");
                        // The first product starts out chosen.
                        products.get(0).setChecked(true);
                        adapter.setProducts(products).setSelected(products.get(0));
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        statusText.setText("套餐加载失败");
                    }
                });
    }

    private void pay() {
        // Guests are sent to LoginActivity and nothing is ordered; the tap has to be repeated
        // after logging in.
        if (!CacheUtils.isLogin()) {
            ToastUtil.show("请先登录");
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        ProductVO product = adapter.getSelected();
        if (product == null) {
            ToastUtil.show("请选择套餐");
            return;
        }
        payButton.setEnabled(false);
        statusText.setText("正在创建订单…");
        // The body names the product and the payment channel; sendToWeChat reads the WeChat fields
        // from the server's reply.
        Map<String, Object> order = new HashMap<>();
        order.put("productId", product.getId());
        order.put("payType", "WXPAY");
        ApiClient.subscribeDataResponse(this, true, ApiClient.getApiService().createOrder(order),
                new ResultCallback<DataResponse<Map<String, String>>>() {
                    @Override
                    public void onFinish() {
                        payButton.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(DataResponse<Map<String, String>> response) {
                        sendToWeChat(response.getData());
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        statusText.setText("创建订单失败");
                    }
                });
    }

    private void sendToWeChat(Map<String, String> order) {
        // A reply without data counts as a failed order.
        if (order == null) {
            statusText.setText("创建订单失败");
            return;
        }
        // Kept in the field before the request goes out, because WeChat's answer only arrives
        // later through onPayEvent.
        orderNo = order.get("orderNo");
        // The app id comes from the cached login config under wxappId, with the order's appId as
        // the second argument; the same id registers the app and goes into the request.
        String appId = CacheUtils.getLoginData().getConfig("wxappId", order.get("appId"));
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = order.get("partnerId");
        req.prepayId = order.get("prepayId");
        req.packageValue = order.get("packageValue");
        req.nonceStr = order.get("nonceStr");
        req.timeStamp = order.get("timeStamp");
        req.sign = order.get("sign");
        req.extData = orderNo;
        // sendReq only tells whether the request reached WeChat; the outcome of the payment comes
        // later as a PayEvent.
        if (api.sendReq(req)) {
            statusText.setText("请在微信中完成支付");
        } else {
            statusText.setText("未安装微信或微信版本过低，无法支付");
            // Posted so other screens learn of the failure, just as when WeChat itself reports
            // one.
            EventBus.getDefault().post(new PayResultEvent(false, "未能发起微信支付"));
        }
    }

    /**
     * WeChat's answer: only a paid order gets its features added, by the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        // An unsuccessful payment shows WeChat's message and tells other screens; no server call
        // is made.
        if (!event.isSucceed()) {
            statusText.setText(event.getMsg());
            EventBus.getDefault().post(new PayResultEvent(false, event.getMsg()));
            return;
        }
        // Example: an event with orderNo "" or null uses the number stored by sendToWeChat, while
        // an event with its own number uses that one.
        String paidOrder = TextUtils.isEmpty(event.getOrderNo()) ? orderNo : event.getOrderNo();
        statusText.setText("正在确认支付结果…");
        ApiClient.subscribeDataResponse(this, true, ApiClient.getApiService().mergeFeatureFromOrder(new MergeFeatureFromOrderDto(paidOrder)),
                new ResultCallback<DataResponse<LoginVO>>() {
                    @Override
                    public void onSuccess(DataResponse<LoginVO> response) {
                        // The cache is updated before the success event is posted, so screens that
                        // react to it read the new login data.
                        CacheUtils.setLoginData(response.getData());
                        EventBus.getDefault().post(new PayResultEvent(true, "开通成功"));
                        ToastUtil.show("开通成功");
                        finish();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // A failed merge is shown as an unfinished payment, even though WeChat
                        // reported success.
                        statusText.setText("支付未完成");
                        EventBus.getDefault().post(new PayResultEvent(false, "支付未完成"));
                    }
                });
    }
}
