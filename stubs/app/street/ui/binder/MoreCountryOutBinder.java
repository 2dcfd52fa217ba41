// Stand-in for the maker's app.street.ui.binder.MoreCountryOutBinder (a BRVAH item binder): shows
// a MoreCountryAdapterBean as rows of country chips, five to a row, the checked one highlighted.
// The chips' `adapter` is public so that the screen can swap the list (e.g. with its "更多 ∨" /
// "收起 ∧" entries); it takes a bean's list when a new bean is bound. A tap on any chip, toggle
// entries included, calls the listener with that CountryVO.
package app.street.ui.binder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.braleto.sdjj282.bean.MoreCountryAdapterBean;
import com.braleto.sdjj282.net.common.vo.CountryVO;

public class MoreCountryOutBinder extends BaseItemBinder<MoreCountryAdapterBean, BaseViewHolder> {

    public interface OnCountryClickListener {
        void onCountryClick(CountryVO country);
    }

    /** Holds CountryVO items; typed Object as the screen reads and writes it. */
    public final BaseQuickAdapter<Object, BaseViewHolder> adapter = new BaseQuickAdapter<Object, BaseViewHolder>(0) {
        @NonNull
        @Override
        protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            FrameLayout cell = new FrameLayout(context);
            int pad = SpotAdapter.dp(context, 4);
            cell.setPadding(pad, pad, pad, pad);
            cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView chip = new TextView(context);
            chip.setGravity(Gravity.CENTER);
            chip.setTextSize(13);
            chip.setSingleLine(true);
            chip.setEllipsize(TextUtils.TruncateAt.END);
            chip.setPadding(0, SpotAdapter.dp(context, 6), 0, SpotAdapter.dp(context, 6));
            cell.addView(chip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(cell);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, Object item) {
            CountryVO country = (CountryVO) item;
            TextView chip = (TextView) ((FrameLayout) holder.itemView).getChildAt(0);
            chip.setText(country.getName());
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(SpotAdapter.dp(chip.getContext(), 14));
            background.setColor(country.isCheck() ? Color.rgb(0x19, 0x76, 0xD2) : Color.rgb(0xEE, 0xEE, 0xEE));
            chip.setBackground(background);
            chip.setTextColor(country.isCheck() ? Color.WHITE : Color.rgb(0x33, 0x33, 0x33));
        }
    };
    private MoreCountryAdapterBean bound;

    public MoreCountryOutBinder(OnCountryClickListener listener) {
        adapter.setOnItemClickListener((a, view, position) -> {
            if (listener != null) {
                listener.onCountryClick((CountryVO) adapter.getItem(position));
            }
        });
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        RecyclerView chips = new RecyclerView(context);
        chips.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = SpotAdapter.dp(context, 8);
        chips.setPadding(pad, 0, pad, 0);
        chips.setLayoutManager(new GridLayoutManager(context, 5));
        chips.setNestedScrollingEnabled(false);
        chips.setAdapter(adapter);
        return new BaseViewHolder(chips);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MoreCountryAdapterBean item) {
        if (item != bound) {
            bound = item;
            adapter.setList(item.list);
        }
    }
}
