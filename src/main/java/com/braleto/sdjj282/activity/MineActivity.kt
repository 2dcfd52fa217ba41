/*
 * Shows the user's login and membership state on a profile screen and sends taps on its rows to
 * dialogs or other screens. loginVipStatueSet is the single place that redraws this state, using
 * the cached user name and whether the MAP_VR feature can be used. It runs when views are first
 * set up, on every resume, after login, logout or account-deletion dialogs report success, and
 * when a payment event on the main thread reports success. onClick picks its action by view id,
 * and several actions first check whether a user name is cached.
 */
package com.braleto.sdjj282.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import app.common.ui.dialog.ConfirmDialog
import app.common.ui.dialog.DeleteAccountDialog
import app.common.ui.dialog.LoginDialog
import app.common.ui.dialog.OpenVipDialog

import com.braleto.sdjj282.BaseActivity
import com.braleto.sdjj282.databinding.ActivityMineBinding
import com.braleto.sdjj282.net.CacheUtils
import com.braleto.sdjj282.net.constants.FeatureEnum
import com.braleto.sdjj282.net.event.PayEvent
import com.braleto.sdjj282.net.event.PayResultEvent
import com.zalroro.siweisjdt.R

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("SetTextI18n")
class MineActivity : BaseActivity<ActivityMineBinding>(), View.OnClickListener {

    /**
     * Redraws the header from two cached facts. For example, a cached name "abc" without MAP_VR
     * access gives "用户名: abc", the label "普通用户" on the red background, both account rows visible
     * and the upgrade row shown. Both branches set the same views, so calling it again after a
     * state change leaves no stale value.
     */
    private fun loginVipStatueSet() {
        val vip = CacheUtils.canUse(FeatureEnum.MAP_VR)//会员状态
        // TextUtils.isEmpty treats null and "" alike, so a missing name counts as logged out.
        val loggedOut = TextUtils.isEmpty(CacheUtils.getUserPassword().userName)//是否登录
        if (!loggedOut) {//已经登录
            viewBinding.clickOutLogin.setVisibility(View.VISIBLE)
            viewBinding.tvUserName.setText("用户名: " + CacheUtils.getUserPassword().userName)
            viewBinding.tvLoginHeaderStatue.setText(if (vip) "VIP会员" else "普通用户")
            viewBinding.tvLoginHeaderStatue.setBackgroundResource(if (vip) R.drawable.shape_bg_btn_mine_login_selecter else R.drawable.red_btn_mine_exit)
            viewBinding.clickLogOut.setVisibility(View.VISIBLE)
            // A logged-in member hides the upgrade row, while every other state keeps it visible.
            viewBinding.linLoginNotVip.setVisibility( if (!vip) View.VISIBLE else View.GONE)
            viewBinding.imgAlg3.setImageResource(R.mipmap.header_selecter)
        } else {
            //未登录
            viewBinding.linLoginNotVip.setVisibility(View.VISIBLE)
            viewBinding.clickOutLogin.setVisibility(View.GONE)
            viewBinding.clickLogOut.setVisibility(View.GONE)

            viewBinding.tvUserName.setText("还未登录？")
            viewBinding.tvLoginHeaderStatue.setText("去登录/注册")
            viewBinding.tvLoginHeaderStatue.setBackgroundResource(R.drawable.shape_bg_btn_mine_login)
            viewBinding.imgAlg3.setImageResource(R.mipmap.header_n)
        }
    }

    override fun initViewjj282() {
        super.initViewjj282()
        viewBinding.yj.setOnClickListener(this)
        viewBinding.clickXZSM.setOnClickListener(this)
        viewBinding.clickYHXY.setOnClickListener(this)
        viewBinding.clickYSZC.setOnClickListener(this)
        viewBinding.clickFXYY.setOnClickListener(this)
        viewBinding.clickGYWM.setOnClickListener(this)
        viewBinding.clickLogOut.setOnClickListener(this)
        viewBinding.imgBack.setOnClickListener(this)
        viewBinding.clickOutLogin.setOnClickListener(this)
        viewBinding.tvLoginHeaderStatue.setOnClickListener(this)
        viewBinding.imgAlg3.setOnClickListener(this)

        loginVipStatueSet()
        viewBinding.linLoginNotVip.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view throws here because of !!. Ids not matched below do nothing.
        when (v!!.id) {
            R.id.clickFXYY -> startActivity(Intent(this, ShareAppActivity282::class.java))//分享应用
            R.id.clickGYWM -> startActivity(Intent(this, About282Activity::class.java))//关于我们
            R.id.clickLogOut -> {//注销账户
                val exitDialog = DeleteAccountDialog(this)
                exitDialog.setOnDeleteSuccessListener {//注销成功
                    loginVipStatueSet()
                }
                exitDialog.show()
            }
            R.id.clickOutLogin -> {
                val dialog = ConfirmDialog(this, 2)
                // exitLogin must run before the redraw, so that the redraw reads the cleared
                // cache.
                dialog.setOnConfirmListener {
                    CacheUtils.exitLogin()
                    loginVipStatueSet()
                }
                dialog.show()
            }
            R.id.clickXZSM -> startActivity(Intent(this, AimDescriptionsActivity282::class.java))//须知声明
            R.id.clickYHXY -> HttpPrivacy2Activity.startIntent(this, 1)
            R.id.clickYSZC -> HttpPrivacy2Activity.startIntent(this, 2)
            R.id.imgBack -> finish()
            // The avatar and the header label share one handler. Once a user name is cached,
            // tapping either does nothing.
            R.id.img_alg3,R.id.tvLoginHeaderStatue -> {
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
                    val loginDialog = LoginDialog(this)
                    loginDialog.setOnLoginSuccessListener {
                        loginVipStatueSet()
                    }
                    loginDialog.show()
                }
            }
            R.id.yj -> {
                //意见反馈
                startActivity(Intent(this, FeedBackActivity::class.java))
            }
            // A logged-out user is only offered login here. After a successful login the header is
            // redrawn, but the VIP dialog needs a second tap.
            R.id.linLoginNotVip -> {
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
                    val loginDialog = LoginDialog(this)
                    loginDialog.setOnLoginSuccessListener {
                        loginVipStatueSet()
                    }
                    loginDialog.show()
                } else {
                    OpenVipDialog(this).show()
                }
            }
        }
    }

    override fun isUserADControljj282(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()

        // Redrawing on each resume picks up login or membership changes made while this screen was
        // hidden.
        loginVipStatueSet()
        adControl.showBannerAd( viewBinding.adContainer,this)
    }

    /**
     * 支付事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payEvent(payEvent: PayEvent) {
        try {
            // Only a successful payment triggers a redraw, and any exception during it is
            // swallowed.
            if (payEvent.isSucceed) {
                loginVipStatueSet()
            }
        } catch (e: Exception) {
        }

    }

    /**
     * 支付事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payResultEvent(payResultEvent: PayResultEvent?) {
        try {
            // The event is nullable here, so a null event is ignored like a failed one.
            if (payResultEvent != null && payResultEvent.isSuccess) {
                loginVipStatueSet()
            }
        } catch (e: Exception) {
        }

    }

    override fun isUserEventjj282(): Boolean {
        return true
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_mine
    }

}
