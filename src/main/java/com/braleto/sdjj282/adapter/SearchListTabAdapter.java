/*
 * Shows scenic spots as tiles with a title, a poster and a VIP badge, and hands a tapped tile's
 * item to a TabClickListener. The image URL prefix, the pay requirement and the MAP_VR permission
 * are final fields read once from CacheUtils in the constructor, so every bind uses those values
 * for the adapter's whole life. setItems replaces the list and appendItems extends it, and both
 * redraw all rows.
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

public class SearchListTabAdapter extends RecyclerView.Adapter<SearchListTabAdapter.TabViewHolder> {

    /**
     * setItems keeps the caller's list object, so a later appendItems adds into it. Null yields
     * zero items.
     */
    public List<ScenicSpotVO> items;
    public final TabClickListener listener;
    public final String imageUrlPrefix;
    public final boolean needPay;
    public final boolean canUseMapVr;

    public SearchListTabAdapter(TabClickListener listener) {
        this.listener = listener;

        imageUrlPrefix = CacheUtils.getConfig("mapvr_image_url_prefix", "https://cdn.example/panorama/");
        needPay = CacheUtils.isNeedPay();
        canUseMapVr = CacheUtils.canUse(FeatureEnum.MAP_VR);

    }


    private void onItemClick(ScenicSpotVO item, View view) {
        if (listener != null) {
            listener.onItemSelected(item);
        }
    }

    /**
     * 追加景点
     */
    public void appendItems(List<ScenicSpotVO> addresses) {
        // Null or empty input returns without touching the list or redrawing.
        if (addresses == null || addresses.isEmpty()) {
            return;
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(addresses);
        notifyDataSetChanged();
    }

    public void setItems(List<ScenicSpotVO> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NotNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_street_view, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull TabViewHolder holder, int position) {
        ScenicSpotVO item = items.get(position);


        //加载图片
        holder.nameView.setText(item.getTitle());

        // The poster URL is the prefix followed by the item's poster path. The badge after it is
        // visible only when MAP_VR cannot be used, payment is needed and the item is VIP, so
        // needPay being false hides every badge. INVISIBLE keeps the badge's space.
        ImageLoadUtils.loadImage(holder.posterView.getContext(), imageUrlPrefix + item.getPoster(), holder.posterView);

        // vip判断
        //判断是否需要vip
        holder.vipFlag.setVisibility(!canUseMapVr && needPay && item.isVip() ? View.VISIBLE : View.INVISIBLE);

        // The whole tile takes the click, and the lambda captures this bind's item.
        holder.itemView.setOnClickListener((v) -> onItemClick(item, v));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public interface TabClickListener {
        void onItemSelected(ScenicSpotVO item);
    }


    public static class TabViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView posterView;
        public ImageView vipFlag;


        public TabViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            posterView = itemView.findViewById(R.id.iv_icon);
            vipFlag = itemView.findViewById(R.id.ivVipFlag);

        }

    }
}
