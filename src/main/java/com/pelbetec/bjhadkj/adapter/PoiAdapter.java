/*
 * Lists places in a ListView, each row showing the name, a strip of tags and, when a current
 * location is known, the distance to the place. Tapping a row's go-here button hands that place to
 * an OnPoiSelectListener through setPoiEnd. Rows are recycled, so fillAddressTags clears and
 * rebuilds the tag strip on every bind.
 */
package com.pelbetec.bjhadkj.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.braleto.sdjj282.MyOApplication;
import com.braleto.sdjj282.bean.PoiModel;
import com.pelbetec.bjhadkj.bean.TypePoi;
import com.pelbetec.bjhadkj.view.WarpLayoutLxz;
import com.braleto.sdjj282.net.util.PublicUtil;
import com.zalroro.siweisjdt.R;

import java.util.List;

public class PoiAdapter extends BaseListAdapter<PoiModel> {

    private void onPoiClicked(PoiModel poi, View v) {
        if (listener != null) {
            listener.setPoiEnd(poi);
        }
    }

    public void setOnSelectPoiListener(OnPoiSelectListener listener) {
        this.listener = listener;
    }

    private void fillAddressTags(Context context, ViewGroup vg, PoiModel poi) {
        if (poi == null) { return; }
        TypePoi typePoi = poi.getTypePoi();
        // Cleared first because a recycled row still holds the previous place's tags.
        vg.removeAllViews();
        // Stations split their address on semicolons and get one white tag per piece, so an
        // address of A;B yields two tags; any other type gets a single grey tag showing its name.
        if (typePoi == TypePoi.BUS_STATION || typePoi == TypePoi.SUBWAY_STATION) {
            String[] lines = poi.getAddress().split(";");
            for (int i = 0; i < lines.length; i++) {
                TextView tv = new TextView(context);
                tv.setText(lines[i]);
                tv.setTextSize(PublicUtil.dip2Px(context, 4.0F));
                tv.setMaxLines(1);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(Color.parseColor("#FFFFFF"));
                tv.setBackground(context.getResources().getDrawable(R.drawable.oval_theme_selector));
                vg.addView(tv);
            }
        } else {
            TextView tv = new TextView(context);
            tv.setText(poi.getName());
            tv.setTextSize(PublicUtil.dip2Px(context, 4.0F));
            tv.setTextColor(Color.parseColor("#9397A5"));
            tv.setMaxLines(1);
            tv.setGravity(Gravity.CENTER);
            vg.addView(tv);
        }
    }

    public interface OnPoiSelectListener {

        void setPoiEnd(PoiModel poi);

    }

    public PoiAdapter(Context context, List<PoiModel> elements) {
        super(context, elements);
    }

    private OnPoiSelectListener listener;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = (convertView == null) ? this.getInflater().inflate(R.layout.pel_item_search_address, parent, false) : convertView;
        WarpLayoutLxz wl = ViewCache.findView(view, R.id.oneLineContainer);
        TextView tvName = ViewCache.findView(view, R.id.text_name);
        TextView tvInfo = ViewCache.findView(view, R.id.text_info);
        LinearLayout btnGoHere = ViewCache.findView(view, R.id.btnGoHere);
        int distance = 0;
        final PoiModel end = this.getItems().get(position);
        tvName.setText(end.getName());
        fillAddressTags(context, wl, end);
        // Distance is shown only when the application holds a current PoiModel and the item is not
        // a bus or subway line.
        if (MyOApplication.getInstance().getPoiModel() != null && (end.getTypePoi() != TypePoi.BUS_LINE && end.getTypePoi() != TypePoi.SUBWAY_LINE)) {
            // DistanceUtil returns metres as a double, and the cast truncates the fraction.
            distance = (int) DistanceUtil.getDistance(new LatLng(MyOApplication.getInstance().getPoiModel().getLatitude(), MyOApplication.getInstance().getPoiModel().getLongitude()), new LatLng(end.getLatitude(), end.getLongitude()));
            tvInfo.setVisibility(View.VISIBLE);
            // 1 to 999 metres shows in metres; 1000 or more shows whole kilometres by integer
            // division, so 2500 becomes 2公里; zero or less hides the label.
            if (1000 > distance && distance > 0)
                tvInfo.setText(distance + "米");
            else if (1000 <= distance)
                tvInfo.setText((distance / 1000) + "公里");
            else tvInfo.setVisibility(View.GONE);
        } else {
            tvInfo.setVisibility(View.GONE);
        }

        // The lambda captures this row's PoiModel at bind time, so a recycled row reports the
        // place it now shows.
        btnGoHere.setOnClickListener(v -> onPoiClicked(end, v));
        return view;
    }

}
