// Part of the stand-ins for the maker's app.street.ui.binder item binders: the list of scenic spot
// cards that the banner and the spot grid show, built in code. A card is the poster (Glide, URL =
// config "mapvr_image_url_prefix" + poster, as the app's own adapters build it), a "VIP" badge on
// VIP spots while the MAP_VR feature is locked, and the title; a tap calls the listener.
package app.street.ui.binder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.common.vo.ScenicSpotVO;
import com.braleto.sdjj282.net.constants.FeatureEnum;

class SpotAdapter extends BaseQuickAdapter<ScenicSpotVO, SpotAdapter.SpotHolder> {

    interface OnSpotClickListener {
        void onSpotClick(ScenicSpotVO spot);
    }

    static class SpotHolder extends BaseViewHolder {
        final ImageView poster;
        final TextView vip;
        final TextView title;

        SpotHolder(View view, ImageView poster, TextView vip, TextView title) {
            super(view);
            this.poster = poster;
            this.vip = vip;
            this.title = title;
        }
    }

    private final int posterHeightDp;

    SpotAdapter(int posterHeightDp, OnSpotClickListener listener) {
        super(0);
        this.posterHeightDp = posterHeightDp;
        setOnItemClickListener((adapter, view, position) -> {
            if (listener != null) {
                listener.onSpotClick(getItem(position));
            }
        });
    }

    static int dp(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    @NonNull
    @Override
    protected SpotHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(dp(context, 6), dp(context, 6), dp(context, 6), dp(context, 6));
        card.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout frame = new FrameLayout(context);
        ImageView poster = new ImageView(context);
        poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
        poster.setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0));
        frame.addView(poster, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, posterHeightDp)));
        TextView vip = new TextView(context);
        vip.setText("VIP");
        vip.setTextSize(11);
        vip.setTypeface(Typeface.DEFAULT_BOLD);
        vip.setTextColor(Color.rgb(0x5D, 0x40, 0x37));
        vip.setBackgroundColor(Color.rgb(0xFF, 0xC1, 0x07));
        vip.setPadding(dp(context, 6), dp(context, 1), dp(context, 6), dp(context, 1));
        frame.addView(vip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        card.addView(frame);

        TextView title = new TextView(context);
        title.setTextSize(14);
        title.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setPadding(0, dp(context, 4), 0, 0);
        card.addView(title);
        return new SpotHolder(card, poster, vip, title);
    }

    @Override
    protected void convert(@NonNull SpotHolder holder, ScenicSpotVO spot) {
        holder.title.setText(spot.getTitle());
        String prefix = CacheUtils.getConfig("mapvr_image_url_prefix", "https://static.example/mapvr/");
        Glide.with(holder.poster.getContext()).load(prefix + spot.getPoster()).into(holder.poster);
        boolean locked = spot.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR);
        holder.vip.setVisibility(locked ? View.VISIBLE : View.GONE);
    }
}
