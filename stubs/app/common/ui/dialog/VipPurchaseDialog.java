// Stand-in for the maker's VIP purchase dialog (app.common.ui.dialog.VipPurchaseDialog): lists the
// server's VIP products (PayShopItemAdapter), creates an order for the chosen one and pays it
// through the WeChat open SDK. WXPayEntryActivity's PayEvent then has the server add the paid
// features (only for a paid order), and a PayResultEvent tells the screens. Without WeChat nothing
// is paid and the user stays as before.
package app.common.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braleto.sdjj282.adapter.PayShopItemAdapter;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.DataResponse;
import com.braleto.sdjj282.net.InterfaceManager.PayInterface;
import com.braleto.sdjj282.net.NRequestManager;
import com.braleto.sdjj282.net.common.vo.LoginVO;
import com.braleto.sdjj282.net.common.vo.ProductVO;
import com.braleto.sdjj282.net.constants.FeatureEnum;
import com.braleto.sdjj282.net.event.PayEvent;
import com.braleto.sdjj282.net.event.PayResultEvent;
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

public class VipPurchaseDialog extends SimpleDialog {
    private final PayShopItemAdapter adapter;
    private final TextView status;
    private final Button payButton;
    private String orderNo;

    public VipPurchaseDialog(Context context) {
        super(context);
        addTitle("开通VIP会员");
        addText("VIP会员可查看全部街景、放大地图和保存地图。", 14);
        adapter = new PayShopItemAdapter(context);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        content.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        status = addStatus();
        Button[] buttons = addButtons("微信支付", "取消");
        payButton = buttons[0];
        payButton.setOnClickListener(v -> pay());
        buttons[1].setOnClickListener(v -> dismiss());
        setOnDismissListener(d -> {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadProducts();
    }

    private void loadProducts() {
        showStatus(status, "正在加载套餐…");
        runRequest(() -> NRequestManager.call(() -> NRequestManager.create(PayInterface.class)
                .products(new ProductListDto(FeatureEnum.MAP_VR))), answer -> {
            List<ProductVO> products = answer.getData();
            if (!answer.success() || products == null || products.isEmpty()) {
                showStatus(status, answer.success() ? "暂无可购买的套餐" : answer.getMessage());
                return;
            }
            showStatus(status, "");
            adapter.clearChecked();
            adapter.setProducts(products).selectProduct(products.get(0));
        });
    }

    private void pay() {
        ProductVO product = adapter.getSelectedProduct();
        if (!CacheUtils.isTokenValid()) {
            showStatus(status, "请先登录");
            return;
        }
        if (product == null) {
            showStatus(status, "请选择套餐");
            return;
        }
        payButton.setEnabled(false);
        showStatus(status, "正在创建订单…");
        Map<String, Object> body = new HashMap<>();
        body.put("productId", product.getId());
        body.put("payType", "WXPAY");
        runRequest(() -> NRequestManager.call(() -> NRequestManager.create(PayInterface.class).createOrder(body)), answer -> {
            payButton.setEnabled(true);
            if (!answer.success() || answer.getData() == null) {
                showStatus(status, TextUtils.isEmpty(answer.getMessage()) ? "创建订单失败" : answer.getMessage());
                return;
            }
            Map<String, String> order = answer.getData();
            orderNo = order.get("orderNo");
            String appId = CacheUtils.getLoginData().getConfig("wxappId", order.get("appId"));
            IWXAPI api = WXAPIFactory.createWXAPI(getContext(), appId);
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
            if (api.sendReq(req)) {
                showStatus(status, "请在微信中完成支付");
            } else {
                showStatus(status, "未安装微信或微信版本过低，无法支付");
                EventBus.getDefault().post(new PayResultEvent(false, "未能发起微信支付"));
            }
        });
    }

    /**
     * WeChat's answer (from WXPayEntryActivity): a paid order's features are added to the user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        if (!event.isSucceed()) {
            showStatus(status, event.getMsg());
            EventBus.getDefault().post(new PayResultEvent(false, event.getMsg()));
            return;
        }
        String paidOrder = TextUtils.isEmpty(event.getOrderNo()) ? orderNo : event.getOrderNo();
        showStatus(status, "正在确认支付结果…");
        runRequest(() -> NRequestManager.call(() -> NRequestManager.create(PayInterface.class)
                .mergeFeatureFromOrder(new MergeFeatureFromOrderDto(paidOrder))), answer -> {
            if (answer.success() && answer.getData() != null) {
                CacheUtils.setLoginData(answer.getData());
                EventBus.getDefault().post(new PayResultEvent(true, "开通成功"));
                dismiss();
            } else {
                showStatus(status, answer.getMessage());
                EventBus.getDefault().post(new PayResultEvent(false, answer.getMessage()));
            }
        });
    }
}
