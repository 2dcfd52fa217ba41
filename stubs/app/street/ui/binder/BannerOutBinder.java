// Stand-in for the maker's app.street.ui.binder.BannerOutBinder (a BRVAH item binder): shows a
// BannerScenicSpotVOListAdapterBean as a banner, one full-width spot card per page, swiped
// sideways; a tap calls the listener with that spot.
package app.street.ui.binder;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.braleto.sdjj282.bean.BannerScenicSpotVOListAdapterBean;
import com.braleto.sdjj282.net.common.vo.ScenicSpotVO;

public class BannerOutBinder extends BaseItemBinder<BannerScenicSpotVOListAdapterBean, BannerOutBinder.BannerHolder> {

    public interface OnBannerClickListener {
        void onBannerClick(ScenicSpotVO spot);
    }

    static class BannerHolder extends BaseViewHolder {
        final SpotAdapter adapter;

        BannerHolder(RecyclerView view, SpotAdapter adapter) {
            super(view);
            this.adapter = adapter;
        }
    }

    private final OnBannerClickListener listener;
    /** The list's type as the screen gives it (1 domestic, 2 foreign); all show one banner. */
    private final int type;

    public BannerOutBinder(OnBannerClickListener listener, int type) {
        this.listener = listener;
        this.type = type;
    }

    @NonNull
    @Override
    public BannerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        RecyclerView pager = new RecyclerView(context);
        pager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pager.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(pager);
        SpotAdapter adapter = new SpotAdapter(180, listener::onBannerClick);
        pager.setAdapter(adapter);
        return new BannerHolder(pager, adapter);
    }

    @Override
    public void convert(@NonNull BannerHolder holder, BannerScenicSpotVOListAdapterBean item) {
        holder.adapter.setList(item.list);
    }
}
