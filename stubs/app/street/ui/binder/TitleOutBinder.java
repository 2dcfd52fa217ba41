// Stand-in for the maker's app.street.ui.binder.TitleOutBinder (a BRVAH item binder): shows a
// TitleItemEntity as a bold section title, with a "更多 >" link when showMore is set; the link
// calls the listener.
package app.street.ui.binder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.braleto.sdjj282.bean.TitleItemEntity;

public class TitleOutBinder extends BaseItemBinder<TitleItemEntity, TitleOutBinder.TitleHolder> {

    public interface OnMoreClickListener {
        void onMoreClick();
    }

    static class TitleHolder extends BaseViewHolder {
        final TextView name;
        final TextView more;

        TitleHolder(View view, TextView name, TextView more) {
            super(view);
            this.name = name;
            this.more = more;
        }
    }

    private final OnMoreClickListener listener;

    public TitleOutBinder(OnMoreClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(SpotAdapter.dp(context, 12), SpotAdapter.dp(context, 12), SpotAdapter.dp(context, 12), SpotAdapter.dp(context, 6));
        TextView name = new TextView(context);
        name.setTextSize(17);
        name.setTypeface(Typeface.DEFAULT_BOLD);
        name.setTextColor(Color.rgb(0x22, 0x22, 0x22));
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView more = new TextView(context);
        more.setText("更多 >");
        more.setTextSize(14);
        more.setTextColor(Color.rgb(0x19, 0x76, 0xD2));
        more.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMoreClick();
            }
        });
        row.addView(more);
        return new TitleHolder(row, name, more);
    }

    @Override
    public void convert(@NonNull TitleHolder holder, TitleItemEntity item) {
        holder.name.setText(item.name);
        holder.more.setVisibility(item.showMore ? View.VISIBLE : View.GONE);
    }
}
