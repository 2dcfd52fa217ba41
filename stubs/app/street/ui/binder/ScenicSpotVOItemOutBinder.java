// Stand-in for the maker's app.street.ui.binder.ScenicSpotVOItemOutBinder (a BRVAH item binder):
// shows a ScenicSpotVOListAdapterBean as a 2-column grid of spot cards. The grid's `adapter` is
// public so that the screen can replace (setList) or page (addData) the spots; it takes a bean's
// list when a new bean is bound, so a rebind keeps the pages added since. A tap calls the listener.
package app.street.ui.binder;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.braleto.sdjj282.bean.ScenicSpotVOListAdapterBean;
import com.braleto.sdjj282.net.common.vo.ScenicSpotVO;

public class ScenicSpotVOItemOutBinder extends BaseItemBinder<ScenicSpotVOListAdapterBean, BaseViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(ScenicSpotVO spot);
    }

    public final BaseQuickAdapter<ScenicSpotVO, ? extends BaseViewHolder> adapter;
    /** The list's type as the screen gives it (1 domestic, 2 foreign, 3 VR); all show one grid. */
    private final int type;
    private ScenicSpotVOListAdapterBean bound;

    public ScenicSpotVOItemOutBinder(OnItemClickListener listener, int type) {
        this.adapter = new SpotAdapter(110, listener::onItemClick);
        this.type = type;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        grid.setPadding(SpotAdapter.dp(context, 6), 0, SpotAdapter.dp(context, 6), 0);
        grid.setLayoutManager(new GridLayoutManager(context, 2));
        grid.setNestedScrollingEnabled(false);
        grid.setAdapter(adapter);
        return new BaseViewHolder(grid);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ScenicSpotVOListAdapterBean item) {
        if (item != bound) {
            bound = item;
            adapter.setList(item.list);
        }
    }
}
