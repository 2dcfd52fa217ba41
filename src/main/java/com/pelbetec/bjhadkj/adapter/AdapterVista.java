/*
 * Shows scenic spots in a RecyclerView, each row holding a title, a rounded poster loaded with
 * Glide and an optional VIP badge. The owner supplies spots through setSpots, which rebinds every
 * row, and learns of taps through OnItemClickListener. The image URL prefix and the two
 * entitlement flags come from CacheUtils once, in the constructor, and every row uses them.
 */
package com.pelbetec.bjhadkj.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.common.vo.ScenicSpotVO;
import com.braleto.sdjj282.net.constants.FeatureEnum;
import com.zalroro.siweisjdt.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterVista extends RecyclerView.Adapter<AdapterVista.SpotViewHolder> {

    static class SpotViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView posterView;
        private View itemView;
        private View vipView;

        public SpotViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvName);
            posterView = itemView.findViewById(R.id.ivIcon);
            vipView = itemView.findViewById(R.id.vipLayout);
            // The holder's own itemView field is bound to the item_layout child, and that child,
            // not the inflated root, receives the tap listener in onBindViewHolder.
            this.itemView = itemView.findViewById(R.id.item_layout);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ScenicSpotVO spot);
    }

    private OnItemClickListener listener;
    private List<ScenicSpotVO> spots;
    private String imageUrlPrefix;
    private boolean   needPay;
    private boolean   canUseMapVr;

    public AdapterVista(OnItemClickListener listener) {
        this.listener = listener;
        // These three values are read only here, so a config or entitlement change after
        // construction shows up only in a newly created adapter.
        this.imageUrlPrefix = CacheUtils.getConfig("mapvr_image_url_prefix", "https://cdn.example/static/mapvr/");
        this.needPay = CacheUtils.isNeedPay();
        this.canUseMapVr = CacheUtils.canUse(FeatureEnum.MAP_VR);
    }

    public List<ScenicSpotVO> getSpots() {
        // Null or empty data yields a fresh empty list, so callers never get null, but a non-empty
        // result is the same list passed to setSpots.
        if (spots == null || spots.isEmpty()) {
            return new ArrayList<>();
        }
        return spots;
    }

    private void onSpotClicked(ScenicSpotVO spot, View v) {
        if (this.listener != null) {
            this.listener.onItemClick(spot);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterVista.SpotViewHolder holder, int position) {
        ScenicSpotVO spot = spots.get(position);
        holder.titleView.setText(spot.getTitle());
        Glide.with(holder.posterView)
            .load(imageUrlPrefix + spot.getPoster())
            .transform(new GranularRoundedCorners(20.0F, 20.0F, 20.0F, 20.0F))
            .into(holder.posterView);
        // The badge shows only when paying is required, the spot is VIP and the user cannot use
        // MAP_VR; for example needPay true, isVip true and canUseMapVr false shows it, and
        // flipping any one of them hides it.
        boolean showVip = needPay && spot.isVip() && !canUseMapVr;
        holder.vipView.setVisibility(showVip ? View.VISIBLE : View.GONE);
        // Set on every bind so a recycled holder reports the spot it currently shows.
        holder.itemView.setOnClickListener(v -> onSpotClicked(spot, v));
    }

    @NonNull
    @Override
    public AdapterVista.SpotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vista, parent, false);
        return new SpotViewHolder(view);
    }

    public void setSpots(List<ScenicSpotVO> spots) {
        this.spots = spots;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return spots == null ? 0 : spots.size();
    }

}
