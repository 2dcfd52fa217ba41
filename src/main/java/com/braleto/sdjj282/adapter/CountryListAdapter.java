/*
 * Binds a list of CountryVO into cards that show the short name, a remote picture and a fixed
 * panorama badge, and reports a card tap through CountryClickListener. Callers assign countries
 * directly, and the adapter calls no notify method itself, so the caller has to call one after
 * changing it.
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
import com.braleto.sdjj282.net.common.vo.CountryVO;
import com.zalroro.siweisjdt.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CountryListAdapter extends RecyclerView.Adapter<CountryListAdapter.CountryViewHolder> {
    /**
     * Null counts as empty: getItemCount returns 0, so onBindViewHolder is never reached.
     */
    public List<CountryVO> countries;
    public CountryClickListener listener;

    public CountryListAdapter(CountryClickListener listener) {
        this.listener = listener;
        CacheUtils.isNeedPay();
    }

    public interface CountryClickListener {
        void onCountryClick(CountryVO country);
    }

    /**
     * The tapped view is not passed on; with no listener a tap does nothing.
     */
    private void notifyListener(CountryVO info, View view) {
        if (listener != null) {
            listener.onCountryClick(info);
        }
    }

    @Override
    public int getItemCount() {
        return countries == null ? 0 : countries.size();
    }

    /**
     * Looks up the four views once per inflated row, so each bind reuses them.
     */
    public static class CountryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView iconView;
        public ImageView flagView;
        public CardView itemLayout;

        public CountryViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            iconView = itemView.findViewById(R.id.iv_icon);
            flagView = itemView.findViewById(R.id.ivIconFlag);
            itemLayout = itemView.findViewById(R.id.item_layout);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull CountryViewHolder holder, int position) {
        // The lambda captures this position's CountryVO. A recycled holder gets a new listener on
        // its next bind, so a tap reports the item last bound there.
        CountryVO countryVO = countries.get(position);
        holder.nameView.setText(countryVO.getShortName());
        ImageLoadUtils.loadImage(holder.iconView.getContext(), countryVO.getPicimage(), holder.iconView);
        // The badge is the same drawable on every row.
        holder.flagView.setImageResource(R.mipmap.ic_item_panorama);
        holder.itemLayout.setOnClickListener(v -> notifyListener(countryVO, v));
    }

    @NonNull
    @NotNull
    @Override
    public CountryViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country_list, parent, false);
        return new CountryViewHolder(view);
    }
}
