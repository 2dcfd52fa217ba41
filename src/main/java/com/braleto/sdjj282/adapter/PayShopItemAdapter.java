/*
 * Lists purchasable products with a price and a feature summary and lets the user check one of
 * them. The checked state lives on each ProductVO, and selectedProduct points at the chosen one. A
 * row tap clears every flag, marks the tapped product and redraws all rows, and onBindViewHolder
 * colors each row from that flag. setProducts and selectProduct return the adapter for chaining,
 * and only setProducts triggers a redraw.
 */
package com.braleto.sdjj282.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.braleto.sdjj282.net.Linq;
import com.braleto.sdjj282.net.common.vo.ProductVO;
import com.zalroro.siweisjdt.R;

import java.text.DecimalFormat;
import java.util.List;

public class PayShopItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ProductVO selectedProduct;
    public List<ProductVO> products;
    public final Context context;

    public PayShopItemAdapter(Context context) {
        this.context = context;

    }

    /**
     * Resets the checked flag on every product, but selectedProduct is left pointing at its old
     * value.
     */
    public final void clearChecked() {
        if (products != null) {
            for (ProductVO pro :
                    products) {
                pro.setChecked(false);
            }
        }
    }

    public ProductVO getSelectedProduct() {
        return selectedProduct;
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pay_vip, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Builds one line per feature: the amount text if the amount is limited, then the expiry
     * length followed by its unit's description if expiry is limited, with no separator between
     * the two. A feature limited in neither way gets the fixed text 终身. For example, a feature
     * limited only by expiry with length 3 yields "3" followed by the unit text.
     */
    public final String describeFeatures(ProductVO productVO) {
        return Linq.of(productVO.getProductFeatures())
                .map(feature -> {
                    StringBuilder sb = new StringBuilder();
                    if (feature.isLimitAmount()) {
                        sb.append(feature.getAmountDesc());
                    }
                    if (feature.isLimitExpireTime()) {
                        sb.append(feature.getExpireLength() + feature.getExpireUnit().getDesc());
                    }
                    if (!(feature.isLimitAmount() || feature.isLimitExpireTime())) {
                        sb.append("终身");
                    }
                    return sb.toString();
                }).join("\n");
    }

    /**
     * Marks the given product without clearing other flags or redrawing. Null sets selectedProduct
     * to null and changes no flag.
     */
    public PayShopItemAdapter selectProduct(ProductVO product) {
        selectedProduct = product;
        if (selectedProduct != null) {
            selectedProduct.setChecked(true);
        }

        return this;
    }

    public PayShopItemAdapter setProducts(List<ProductVO> products) {
        this.products = products;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        // The price below is formatted with DecimalFormat("0"), which drops fractions using
        // half-even rounding, so 29.9 shows as 30, 19.5 as 20 and 18.5 as 18.
        ProductVO item = products.get(position);
        //设置价格
        h.countSecondText.setText("" + new DecimalFormat("0").format(item.getPrice()));
        // countText gets only its color here, and it matches the price text's color.
        h.countText.setTextColor(item.isChecked() ? Color.parseColor("#DE4040") : Color.parseColor("#ffffff"));
        h.countSecondText.setTextColor(item.isChecked() ? Color.parseColor("#DE4040") : Color.parseColor("#ffffff"));
        //设置权益描述
        h.leftText.setTextColor(item.isChecked() ? Color.parseColor("#7A390D") : Color.parseColor("#ffffff"));
        // Each feature's text becomes its own line, so a product with three features shows three
        // lines here.
        h.leftText.setText(describeFeatures(item));

        // Selected state follows the checked flag, so any selected-state styling in the layout
        // tracks it.
        h.rootLayout.setSelected(item.isChecked());
    }


    //点击事件
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView leftText;
        public final TextView countSecondText;
        public TextView countText;
        public ConstraintLayout rootLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            leftText = itemView.findViewById(R.id.tvLeft);
            countSecondText = itemView.findViewById(R.id.tvCNum2);
            countText = itemView.findViewById(R.id.tvCNum);
            rootLayout = itemView.findViewById(R.id.rootV);
            // The holder registers itself only if the inflated row has no click listener yet.
            if (!itemView.hasOnClickListeners()) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // A negative position means the row is no longer tied to an item, so the tap is
            // ignored rather than indexing products.
            if (getAdapterPosition() < 0) {
                return;
            }
            clearChecked();
            selectedProduct = products.get(getAdapterPosition());
            selectedProduct.setChecked(true);
            // A full redraw is needed because the previously checked row, wherever it is, must
            // also lose its highlight.
            notifyDataSetChanged();

        }

    }
}
