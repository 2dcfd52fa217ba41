/*
 * Lists strings one per row, each with a close button that passes its word to an
 * OnSearchHistoryDeleteListener; the adapter itself removes nothing from its items.
 */
package com.pelbetec.bjhadkj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalroro.siweisjdt.R;

import java.util.List;

public class HistoryAdapter extends BaseListAdapter<String> {

    public interface OnSearchHistoryDeleteListener {

        void onSearchHistoryDelete(String word);

    }

    public void setOnSearchHistoryDeleteListener(OnSearchHistoryDeleteListener listener) {
        this.listener = listener;
    }

    public HistoryAdapter(Context context, List<String> elements) {
        super(context, elements);
    }

    private OnSearchHistoryDeleteListener listener;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when given; ViewCache keeps child lookups in the row's tag, so
        // findViewById runs once per row and id.
        View view = (convertView == null) ? this.getInflater().inflate(R.layout.item_search_address_history, parent, false) : convertView;
        TextView tvName = ViewCache.findView(view, R.id.text_start);
        ImageView ivClose = ViewCache.findView(view, R.id.btn_close);
        tvName.setText(this.getItems().get(position));
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The word is read when the button is tapped, not when the row was bound, so
                    // it is whatever sits at this position then; with no listener the tap does
                    // nothing.
                    listener.onSearchHistoryDelete(getItems().get(position));
                }
            }
        });
        return view;
    }

}
