/*
 * Shows map entries in a grid, each with a title and a thumbnail, and reports a tapped entry to a
 * MapClickListener. Binding stores the entry as the row view's tag, and the holder's click handler
 * reads it back from there, so a tap always reports the entry last bound to that row.
 */
package com.braleto.sdjj282.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;

import com.braleto.sdjj282.bean.MapGroup;
import com.zalroro.siweisjdt.R;

import java.util.ArrayList;
import java.util.List;

public class QYDTMapAdapter extends RecyclerView.Adapter {
    public Context context = null;
    public MapClickListener listener;
    public List<MapGroup.MapSubGroup.MapListBean> beans = null;

    public QYDTMapAdapter(Context context, int displayWidth, MapClickListener listener) {
        this.context = context;
        this.listener = listener;
        // Starting with an empty list lets getItemCount run before setBeans is called.
        this.beans = new ArrayList<>();
    }

    public void setBeans(List<MapGroup.MapSubGroup.MapListBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MapGroup.MapSubGroup.MapListBean mapListBean = beans.get(position);
        MapViewHolder mapViewHolder = (MapViewHolder) holder;

        mapViewHolder.titleView.setText(mapListBean.getTitle());
        mapViewHolder.itemView.setTag(mapListBean);

        String groupId = mapListBean.getGroupId();
        String parentGroupName = mapListBean.getParentGroupName();

        // The thumbnail URL is derived from the entry's group id and parent group name. Glide
        // decodes it at a 68dp square and shows the group placeholder until it loads.
        Glide.with(context).load(mapListBean.getThumbnailUrl(groupId, parentGroupName)).override(SizeUtils.dp2px(68f), SizeUtils.dp2px(68f)).
                placeholder(R.mipmap.ic_map_placeholder_group).
                into(mapViewHolder.imageView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_map, parent, false);
        return new MapViewHolder(view);
    }


    /**
     * This is an inner class, so onClick can reach the adapter's listener.
     */
    public class MapViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public TextView titleView;

        public MapViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.title);
            this.imageView = itemView.findViewById(R.id.image);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the entry from the tag set in onBindViewHolder instead of looking it up by
            // position.
            MapGroup.MapSubGroup.MapListBean mapListBean = (MapGroup.MapSubGroup.MapListBean) v.getTag();
            listener.onMapSelected(mapListBean);
        }
    }


    public interface MapClickListener {
        void onMapSelected(MapGroup.MapSubGroup.MapListBean bean);
    }
}
