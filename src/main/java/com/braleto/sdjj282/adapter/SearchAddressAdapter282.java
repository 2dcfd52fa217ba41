/*
 * Lists points of interest with a name, an optional address line and an icon, and reports a tapped
 * row to an AddressClickListener. updateAddresses replaces the list and appendAddresses extends
 * it, and both redraw all rows. setShowNavigation picks the icon every row shows, but it takes
 * effect only when rows are next bound.
 */
package com.braleto.sdjj282.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braleto.sdjj282.bean.PoiModel;
import com.zalroro.siweisjdt.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchAddressAdapter282 extends RecyclerView.Adapter<SearchAddressAdapter282.AddressViewHolder> {

    public final AddressClickListener listener;
    public boolean showNavigation = false;
    /**
     * When set through updateAddresses this is the caller's list object, so appendAddresses adds
     * into it. Null gives a count of zero.
     */
    public List<PoiModel> addresses;

    public SearchAddressAdapter282(AddressClickListener listener) {
        this.listener = listener;
    }

    /**
     * 添加新地址
     */
    public void appendAddresses(List<PoiModel> addresses) {
        // Null or empty input changes nothing and skips the redraw.
        if (addresses == null || addresses.isEmpty()) {
            return;
        }
        if (this.addresses == null) {
            this.addresses = new ArrayList<>();
        }

        this.addresses.addAll(addresses);

        notifyDataSetChanged();
    }

    /**
     * 更新地址
     */
    public void updateAddresses(List<PoiModel> addresses) {
        this.addresses = addresses;

        notifyDataSetChanged();
    }


    @NonNull
    @NotNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_address, parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull AddressViewHolder holder, int position) {
        final PoiModel poi = addresses.get(position);

        holder.nameView.setText(poi.getName());
        // GONE removes the address line's space when there is no address, so the name sits alone
        // in the row. The text is still set either way.
        holder.addressView.setVisibility(TextUtils.isEmpty(poi.getAddress()) ? View.GONE : View.VISIBLE);
        holder.addressView.setText(poi.getAddress());

        // The flag is read at bind time, so after setShowNavigation the icon changes only on rows
        // bound afterwards.
        holder.iconView.setImageResource(showNavigation ? R.mipmap.ic_navigation : R.mipmap.ic_item_panorama_new);

        // The anonymous listener captures this bind's poi and is replaced on every rebind.
        holder.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPoiSelected(poi);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }

    /**
     * 设置是否显示导航图标
     */
    public SearchAddressAdapter282 setShowNavigation(boolean mShowNavigation) {
        // Does not notify, so existing rows follow the new value only if it is set before the list
        // or followed by a redraw.
        this.showNavigation = mShowNavigation;

        return this;
    }


    public static class AddressViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView addressView;
        public ImageView iconView;
        public View rowView;

        public AddressViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.ivIcon);
            TextView distanceView = itemView.findViewById(R.id.tvDistance);
            nameView = itemView.findViewById(R.id.tv_name);
            addressView = itemView.findViewById(R.id.tv_address);
            rowView = itemView.findViewById(R.id.rl_item);
        }

    }

    public interface AddressClickListener {
        void onPoiSelected(PoiModel poi);
    }
}
