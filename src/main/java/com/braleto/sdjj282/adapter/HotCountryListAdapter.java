/*
 * Lists CountryVO names as plain text rows and reports a tap through HotCountryClickListener.
 * Unlike CountryListAdapter, it shows getName instead of getShortName, loads no images, and only
 * the name text is clickable.
 */
package com.braleto.sdjj282.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braleto.sdjj282.net.common.vo.CountryVO;
import com.zalroro.siweisjdt.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HotCountryListAdapter extends RecyclerView.Adapter<HotCountryListAdapter.HotCountryViewHolder> {
    /**
     * Assigned directly by callers; null shows no rows, and the adapter calls no notify method
     * when this list is replaced.
     */
    public List<CountryVO> countries;
    public HotCountryClickListener listener;

    public HotCountryListAdapter(HotCountryClickListener listener) {
        this.listener = listener;
    }

    public interface HotCountryClickListener {
        void onCountryClick(CountryVO country);
    }

    /**
     * Only the CountryVO is passed on, not the tapped view; a null listener makes the tap do
     * nothing.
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

    public static class HotCountryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public HotCountryViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull HotCountryViewHolder holder, int position) {
        CountryVO countryVO = countries.get(position);
        holder.nameView.setText(countryVO.getName());
        // The listener sits on the TextView, so taps on the row outside the text's bounds are not
        // reported.
        holder.nameView.setOnClickListener(v -> notifyListener(countryVO, v));
    }

    @NonNull
    @NotNull
    @Override
    public HotCountryViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row to parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_country, parent, false);
        return new HotCountryViewHolder(view);
    }
}
