/*
 * Shows ScenicSpotVO rows with a title, a poster image and a VIP badge, and passes a row tap to
 * ScenicSpotClickListener. The image URL prefix and two feature flags are read from CacheUtils
 * once, in the constructor, and used for every bind. addItem puts one spot at the top and addItems
 * appends a batch, each followed by a full refresh.
 */
package com.braleto.sdjj282.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import b.o.a.h.ImageLoadUtils;

import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.common.vo.ScenicSpotVO;
import com.braleto.sdjj282.net.constants.FeatureEnum;
import com.zalroro.siweisjdt.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DataListAdapter extends RecyclerView.Adapter<DataListAdapter.DataViewHolder> {
    public List<ScenicSpotVO> scenicSpots;
    public final ScenicSpotClickListener listener;
    public final String imagePrefix;
    public final boolean payEnabled;
    public final boolean vrEnabled;

    /**
     * The config is read once: a change in CacheUtils after construction shows up only in a new
     * adapter.
     */
    public DataListAdapter(ScenicSpotClickListener listener) {
        this.listener = listener;
        this.imagePrefix = CacheUtils.getConfig("mapvr_image_url_prefix", "https://static.example/mapvr/");
        this.payEnabled = CacheUtils.isNeedPay();
        this.vrEnabled = CacheUtils.canUse(FeatureEnum.MAP_VR);
    }

    public interface ScenicSpotClickListener {
        void onScenicSpotClick(ScenicSpotVO scenicSpot);
    }

    private void notifyListener(ScenicSpotVO info, View view) {
        if (listener != null) {
            listener.onScenicSpotClick(info);
        }
    }

    @Override
    public int getItemCount() {
        return scenicSpots == null ? 0 : scenicSpots.size();
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public ImageView vipFlagView;

        public DataViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_name);
            iconView = itemView.findViewById(R.id.iv_icon);
            vipFlagView = itemView.findViewById(R.id.ivVipFlag);
        }
    }

    @NonNull
    @NotNull
    @Override
    public DataViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_internall_list, parent, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull DataViewHolder holder, int position) {
        ScenicSpotVO info = this.scenicSpots.get(position);
        holder.titleView.setText(info.getTitle());
        // The poster is appended to the prefix as plain text; for example, a prefix ending in
        // "/mapvr/" plus "a.jpg" gives ".../mapvr/a.jpg".
        ImageLoadUtils.loadImage(holder.iconView.getContext(), imagePrefix + info.getPoster(), holder.iconView);
        // The badge shows only when the MAP_VR feature is off, pay is on and the spot is VIP. For
        // example, vr false, pay true and vip true shows it, while vr true hides it for every
        // spot. INVISIBLE keeps the badge's space, so rows stay aligned.
        holder.vipFlagView.setVisibility(!vrEnabled && payEnabled && info.isVip()
                ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            notifyListener(info, v);
        });
    }

    public void addItem(ScenicSpotVO item) {
        if (this.scenicSpots == null) {
            this.scenicSpots = new ArrayList<>();
        }

        // Index 0 puts the newest item first. There is no duplicate check, so adding the same spot
        // twice shows it twice.
        this.scenicSpots.add(0, item);
        notifyDataSetChanged();
    }

    public void addItems(List<ScenicSpotVO> items) {
        // A null or empty batch returns early, with no refresh.
        if (items == null || items.isEmpty()) {
            return;
        }

        if (this.scenicSpots == null) {
            this.scenicSpots = new ArrayList<>();
        }

        // New items go after the existing ones, in the given order; notifyDataSetChanged redraws
        // every row, not just the new range.
        this.scenicSpots.addAll(items);
        notifyDataSetChanged();
    }
}
