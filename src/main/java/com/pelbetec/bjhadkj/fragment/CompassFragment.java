/*
 * Compass screen: an OrientationListener created in initView reports headings, which are moved to
 * the UI thread and pushed to the compass view along with a direction name and a rounded degree
 * label. Listening runs only between onResume and onPause. A lock button toggles the view's lock
 * state; while locked, the view still gets new angles but the text label stops changing.
 */
package com.pelbetec.bjhadkj.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.pelbetec.bjhadkj.base.BaseFragment;
import com.pelbetec.bjhadkj.databinding.ActivityCompassBinding;
import com.zalroro.siweisjdt.R;

import java.util.Objects;

import lib.app.core.util.OrientationListener;

public class CompassFragment extends BaseFragment<ActivityCompassBinding> {

    private OrientationListener compassHelper;
    private float degree;

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.pel_activity_compass;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    protected void initView() {
        compassHelper = new OrientationListener(context);
        compassHelper.setOnOrientationListener(createListener());
        bindClick();
    }

    private OrientationListener.OnOrientationListener createListener() {
        return this::onOrientationChanged;
    }

    private void bindClick() {
        binding.lockText.setOnClickListener(this::onLockClick);
    }

    private void onOrientationChanged(final float degree) {
        // The listener callback hops to the UI thread before touching views; requireNonNull throws
        // if the fragment is no longer attached to an activity.
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> updateDegree(degree));
    }

    private void onLockClick(View v) {
        binding.compassView.setLock(!binding.compassView.isLock());
        // The label names the action the next tap performs: 解锁 while locked, 锁定 while unlocked.
        binding.lockText.setText(binding.compassView.isLock() ? "解锁" : "锁定");
    }

    private void updateDegree(float degree) {
        applyDegree(degree);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopCompass();
    }

    private void startCompass() {
        if (compassHelper != null) {
            compassHelper.start();
        }
    }

    /**
     * Skips readings whose rounded change is zero. For example, stored 10.2 and new 10.4 gives
     * round(-0.2)=0, so nothing refreshes; new 10.8 gives round(-0.6)=-1, so it refreshes. A
     * stored 0, the field's initial value, always accepts the new reading.
     */
    private void applyDegree(float newDegree) {
        // 角度取整后无变化时不刷新
        if (degree == 0f || Math.abs(Math.round(degree - newDegree)) != 0) {
            degree = newDegree;
            binding.compassView.setmDegree(degree);
            String directionName= getDirectionName(degree);
            if (!binding.compassView.isLock()) {
                // The view already has the new angle; only the text is frozen while locked.
                binding.directionText.setText(directionName + Math.round(degree) + "\u00B0");
            }
        }
    }

    /**
     * Maps a heading to one of eight 45° sectors centred on the compass points. For example, 30
     * gives 东北, while 337.5 and 350 give 北. Any value up to 22.5, including negatives, gives 北;
     * NaN matches no branch and returns the empty string.
     */
    private String getDirectionName(float degree) {
        String direction = "";
        if (22.5 < degree && degree <= 67.5){
            direction = "东北";
        }else if(67.5 < degree && degree <= 112.5){
            direction = "东";
        }else if(112.5 < degree && degree <= 157.5){
            direction = "东南";
        }else if(157.5 < degree && degree <= 202.5){
            direction = "南";
        }else if(202.5 < degree && degree <= 247.5){
            direction = "西南";
        }else if(247.5 < degree && degree <= 292.5){
            direction = "西";
        }else if(292.5 < degree && degree < 337.5){
            direction = "西北";
        }else if(22.5 >= degree || degree >= 337.5){
            direction = "北";
        }
        return direction;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with stopCompass in onPause, so the sensor listener runs only while the fragment
        // is resumed; both guard against initView not having created the helper yet.
        startCompass();
    }

    private void stopCompass() {
        if (compassHelper != null) {
            compassHelper.stop();
        }
    }
}
