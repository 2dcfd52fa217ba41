/*
 * Shows scenic spots as rows with a title, up to two poster images and a VIP badge, and passes a
 * tapped row's item to an ItemClickListener. The image URL prefix, the pay requirement and the
 * MAP_VR permission are read from CacheUtils once in the constructor and reused by every bind.
 * setItems replaces the list and appendItems extends it. onBindViewHolder then fills a
 * MainSearchHolder for each position and gives any item with an empty name one from the shared
 * NameGenerator.
 */
package com.braleto.sdjj282.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import b.o.a.h.ImageLoadUtils;
import b.o.a.h.NameGenerator;

import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.common.vo.ScenicSpotPosterVO;
import com.braleto.sdjj282.net.common.vo.ScenicSpotVO;
import com.braleto.sdjj282.net.constants.FeatureEnum;
import com.bumptech.glide.Glide;
import com.zalroro.siweisjdt.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MainSearchAdapter extends RecyclerView.Adapter<MainSearchAdapter.MainSearchHolder> {


    /**
     * When set through setItems this is the caller's own list object, so appendItems adds into
     * that same list. It stays null until the first setItems or non-empty append, and getItemCount
     * then reports zero.
     */
    public List<ScenicSpotVO> items;
    
    public ItemClickListener listener;
    
    /**
     * setItems replaces this generator but appendItems keeps it, so appended items draw names from
     * the same generator as the items already shown.
     */
    public NameGenerator nameGenerator = new NameGenerator();

    public String imageUrlPrefix;
    
    public boolean needPay;
    public boolean canUseMapVr;

    public MainSearchAdapter(ItemClickListener listener) {
        this.listener = listener;
        // These config values are read only here, so a later change in CacheUtils reaches the rows
        // only through a new adapter.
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
        this.nameGenerator = new NameGenerator();
        notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public MainSearchHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hometown, parent, false);
        return new MainSearchHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull MainSearchHolder holder, int position) {

        ScenicSpotVO item = items.get(position);
        // The generated name is written back into the item, so a later rebind of the same position
        // keeps it instead of generating a new one.
        if (TextUtils.isEmpty(item.getName())) {
            item.setName(this.nameGenerator.generate());//生成名字
        }
        holder.titleView.setText(item.getTitle());
        // 加载图片
        loadPosters(holder.imageView1, holder.imageView2, item.getPosters());

        // The badge shows only when all three hold: MAP_VR is unavailable, payment is needed and
        // the item is VIP. For example, false, true and true gives VISIBLE, while canUseMapVr
        // being true hides it whatever the other two are. INVISIBLE keeps the badge's space in the
        // layout.
        holder.vipFlagView.setVisibility(!canUseMapVr && needPay && item.isVip() ? View.VISIBLE : View.INVISIBLE);
        //点击事件
        holder.itemLayout.setOnClickListener(v -> onItemClick(item, v));
    }

    /**
     * 加载图片
     */
    public final void loadPosters(ImageView image1, ImageView image2, List<ScenicSpotPosterVO> posters) {
        try {
            // Both views are cleared first, so a recycled holder never keeps the previous row's
            // images when this item has fewer posters or an empty URL.
            Glide.with(image1.getContext()).clear(image1);
            Glide.with(image2.getContext()).clear(image2);
            if (posters == null || posters.size() == 0) {
                return;
            }
            String url1 = posters.get(0).getUrl();
            if (!TextUtils.isEmpty(url1)) {
                ImageLoadUtils.loadImage(image1.getContext(), imageUrlPrefix + url1, image1);
            }
            // With exactly one poster, image2 stays cleared, and posters beyond the second are
            // ignored.
            if (posters.size() <= 1) {
                return;
            }
            String url2 = posters.get(1).getUrl();
            if (!TextUtils.isEmpty(url2)) {
                ImageLoadUtils.loadImage(image1.getContext(), imageUrlPrefix + url2, image2);
            }
        } catch (Exception e) {
            // Any failure while loading is printed and swallowed, leaving the views as far as
            // loading got.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class MainSearchHolder extends RecyclerView.ViewHolder {

        public ImageView imageView1;
        public ImageView imageView2;
        public ImageView vipFlagView;
        public TextView titleView;
        public CardView itemLayout;

        public MainSearchHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            imageView1 = itemView.findViewById(R.id.image1);
            imageView2 = itemView.findViewById(R.id.image2);
            vipFlagView = itemView.findViewById(R.id.ivVipFlag);
            titleView = itemView.findViewById(R.id.tvAddress);
            itemLayout = itemView.findViewById(R.id.item_layout);

        }

    }

    public interface ItemClickListener {
        void onItemSelected(ScenicSpotVO vo);
    }
}
