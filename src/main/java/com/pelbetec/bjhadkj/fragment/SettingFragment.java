/*
 * Settings screen whose header shows the cached login and MAP_VR state. Its rows open the
 * feedback, share, about, login, agreement and privacy screens, or handle logout and account
 * deletion. refreshLoginState is the one method that redraws the header. It runs on every resume,
 * after a LoginSucceedEvent or PayResultEvent arrives on the main thread, after a confirmed logout
 * and after a successful deletion. Logout and deletion show a toast and stop when the user is not
 * logged in.
 */
package com.pelbetec.bjhadkj.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.pelbetec.bjhadkj.activity.AboutActivity;
import com.pelbetec.bjhadkj.activity.FeedbackActivity;
import com.pelbetec.bjhadkj.activity.LoginActivity;
import com.pelbetec.bjhadkj.activity.ShareActivity;
import com.pelbetec.bjhadkj.dialog.ConfirmDialog2;
import com.pelbetec.bjhadkj.base.BaseFragment;
import com.pelbetec.bjhadkj.databinding.FragmentSettingBinding;
import com.pelbetec.bjhadkj.util.ToastUtil;
import com.pelbetec.bjhadkj.event.LoginSucceedEvent;
import com.braleto.sdjj282.activity.HttpPrivacy2Activity;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.constants.FeatureEnum;
import com.braleto.sdjj282.net.event.PayResultEvent;
import com.zalroro.siweisjdt.R;

import app.common.ui.dialog.DeleteAccountDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingFragment extends BaseFragment<FragmentSettingBinding> implements View.OnClickListener {

    private void closeActivity(View view) {
        getActivity().finish();
    }

    /**
     * 刷新登陆状态
     */
    private void refreshLoginState() {
        boolean isLogin = CacheUtils.isLogin();
        // VIP status is the MAP_VR feature permission, the same flag that limits map zoom and
        // street view; it picks the badge only when logged in.
        boolean isVip = CacheUtils.canUse(FeatureEnum.MAP_VR);
        String account = CacheUtils.getUserPassword().getUserName();
        binding.ivAvatar.setImageResource(isLogin ? R.drawable.head_login_icon :
                R.drawable.head_not_login_icon);
        // Logged in, the header shows the label followed by the account name; logged out, it shows
        // a login prompt.
        String accountText = isLogin ? "用户名：" + account : "还未登录？";
        binding.tvUserName.setText(accountText);
        if (isLogin) {
            binding.tvUserType.setImageResource(isVip ? R.drawable.vip_type_icon :
                    R.drawable.login_type_icon);
        } else {
            binding.tvUserType.setImageResource(R.drawable.not_login_type_icon);
        }
        // When logged out, llDeleteAccount keeps its layout space (INVISIBLE) while llExit is
        // removed (GONE), so the rows below shift only for llExit.
        binding.llDeleteAccount.setVisibility(isLogin ? View.VISIBLE : View.INVISIBLE);
        binding.llExit.setVisibility(isLogin ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initView() {
        // ivBack closes the host activity directly; every other view is routed through onClick by
        // view id.
        binding.ivBack.setOnClickListener(this::closeActivity);
        binding.llFeedback.setOnClickListener(this);
        binding.llDeleteAccount.setOnClickListener(this);
        binding.llExit.setOnClickListener(this);
        binding.llPrivacy.setOnClickListener(this);
        binding.llUserAgreement.setOnClickListener(this);
        binding.llShare.setOnClickListener(this);
        binding.llAbout.setOnClickListener(this);
        binding.tvUserType.setOnClickListener(this);
    }

    /**
     * Refreshes the header as soon as a login finishes, without waiting for onResume.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucceed(LoginSucceedEvent event) {
        refreshLoginState();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llFeedback:
                startActivity(new Intent(rootView.getContext(), FeedbackActivity.class));
                break;

            case R.id.llShare:
                openActivity(ShareActivity.class);
                break;

            case R.id.llAbout:
                openActivity(AboutActivity.class);
                break;

            case R.id.tvUserType:
                // Only logged-out users are sent to the login screen; tapping the badge while
                // logged in does nothing.
                if (!CacheUtils.isLogin()) {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;

            case R.id.llUserAgreement:
                // The number selects the page HttpPrivacy2Activity shows: 1 for the user agreement
                // row and 2 for the privacy row.
                HttpPrivacy2Activity.startIntent(getContext(), 1);
                break;

            case R.id.llPrivacy:
                HttpPrivacy2Activity.startIntent(getContext(), 2);
                break;

            case R.id.llExit:
                // Login is checked again at click time, because the cached state can change after
                // the last refresh.
                if (!CacheUtils.isLogin()) {
                    ToastUtil.show("请先登录");
                    return;
                }
                ConfirmDialog2.Builder builder =
                        new ConfirmDialog2.Builder(context,
                                "退出提示",
                                "是否退出登录？",
                                "退出");
                builder.setCancelText("取消");
                builder.setOnConfirmListener(new ConfirmDialog2.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Logout happens only on confirm; the refresh that follows hides the exit
                        // row and the delete row.
                        CacheUtils.exitLogin();
                        refreshLoginState();
                    }
                });
                builder.show(false);
                break;
            case R.id.llDeleteAccount:
                if (!CacheUtils.isLogin()) {
                    ToastUtil.show("请先登录");
                    return;
                }
                DeleteAccountDialog confirmDialog = new DeleteAccountDialog(rootView.getContext());
                // The dialog asks the password and deletes the account; the header is refreshed
                // afterwards through this callback.
                confirmDialog.setOnDeleteSuccessListener(this::refreshLoginState);
                confirmDialog.show();
                break;
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume picks up changes made in the login screen or other screens
        // opened from here.
        refreshLoginState();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResultEvent(PayResultEvent event) {
        // A payment result can change the MAP_VR permission, which switches the badge between the
        // VIP and plain login icons.
        refreshLoginState();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_setting;
    }
}
