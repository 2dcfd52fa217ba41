/*
 * Shows recommended scenic spots as rows with a title and a rounded poster image, and hands a
 * tapped item to a RecommendClickListener. The image URL prefix is read from CacheUtils once in
 * the constructor and put before each item's poster path when binding.
 */
package com.braleto.sdjj282.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import b.o.a.h.ImageLoadUtils;

import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.common.vo.ScenicSpotVO;
import com.zalroro.siweisjdt.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 推荐列表
 */
public class RecommendListAdapter extends RecyclerView.Adapter<RecommendListAdapter.RecommendViewHolder> {


    /**
     * Null until assigned, and getItemCount then reports zero.
     */
    public List<ScenicSpotVO> items;
    public RecommendClickListener listener;
    public String imageUrlPrefix;


    public RecommendListAdapter(RecommendClickListener listener) {
        this.listener = listener;

        imageUrlPrefix = CacheUtils.getConfig("mapvr_image_url_prefix", "https://cdn.example/panorama/");
        CacheUtils.isNeedPay();
    }


    /**
     * Does nothing when no listener was given.
     */
    private void onItemClick(ScenicSpotVO item, View view) {
        if (listener != null) {
            listener.onItemSelected(item);
        }
    }

    @NotNull
    @Override
    public RecommendViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend, parent, false);
        return new RecommendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecommendViewHolder holder, int position) {
        ScenicSpotVO item = items.get(position);
        holder.nameView.setText(item.getTitle());

        // The full URL is the config prefix followed by the poster path, loaded with a corner
        // value of 8.
        ImageLoadUtils.loadRoundImage(holder.iconView.getContext(), imageUrlPrefix + item.getPoster(), holder.iconView, 8);

        // The lambda captures this bind's item, and each rebind replaces the listener, so a
        // recycled row reports its current item.
        holder.itemLayout.setOnClickListener((v) -> onItemClick(item, v));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class RecommendViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView iconView;

        public CardView itemLayout;

        public RecommendViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_name);
            iconView = itemView.findViewById(R.id.iv_icon);
            itemLayout = itemView.findViewById(R.id.item_layout);
        }
    }

    public interface RecommendClickListener {
        void onItemSelected(ScenicSpotVO item);
    }
}
