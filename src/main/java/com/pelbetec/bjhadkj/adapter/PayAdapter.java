/*
 * Shows purchasable products as selectable cards in a RecyclerView and tracks one choice. The
 * choice is held twice: in the selected field and in each ProductVO's checked flag, which drives
 * the card styling. A tap clears every flag, marks the tapped product, reports it to the listener
 * and rebinds all rows. The setters return the adapter so calls can be chained.
 */
package com.pelbetec.bjhadkj.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braleto.sdjj282.net.Linq;
import com.braleto.sdjj282.net.common.vo.ProductVO;
import com.zalroro.siweisjdt.R;

import java.util.List;

public class PayAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnProductSelectListener {

        void onProductSelected(ProductVO product);

    }

    private List<ProductVO> products;
    /**
     * setSelected changes only this field; it sets no checked flag and rebinds nothing, so the
     * highlighted card can differ from it until the next tap.
     */
    private ProductVO       selected;
    private Context         context;
    private OnProductSelectListener listener;

    public PayAdapter(Context context) {
        this.context = context;
    }

    private void clearChecked() {
        if (products == null) { return; }
        for (ProductVO product : products) {
            product.setChecked(false);
        }
    }

    /**
     * Turns each feature into one line and joins the lines with newlines. A feature limited by
     * amount contributes its amount description, one limited by time appends its length and unit
     * description directly after with no separator, and one with neither limit becomes the fixed
     * text 终身.
     */
    private String buildFeatureText(ProductVO product) {
        return Linq.of(product.getProductFeatures())
            .map(productFeatureVO -> {
                StringBuilder builder = new StringBuilder();
                if (productFeatureVO.isLimitAmount()) {
                    builder.append(productFeatureVO.getAmountDesc());
                }
                if (productFeatureVO.isLimitExpireTime()) {
                    builder.append(productFeatureVO.getExpireLength() + productFeatureVO.getExpireUnit().getDesc());
                }
                if (!productFeatureVO.isLimitAmount() && !productFeatureVO.isLimitExpireTime()) {
                    return "终身";
                }
                return builder.toString();
            })
            .join("\n");
    }

    public ProductVO getSelected() {
        return this.selected;
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    public PayAdapter setSelected(ProductVO product) {
        this.selected = product;
        return this;
    }

    public PayAdapter setProducts(List<ProductVO> products) {
        this.products = products;
        notifyDataSetChanged();
        return this;
    }

    public PayAdapter setOnProductSelectListener(OnProductSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView unitView;
        private View     wrapperView;
        private TextView featuresView;
        private TextView priceView;
        private View     markerView;

        public ViewHolder(View itemView) {
            super(itemView);
            unitView = itemView.findViewById(R.id.tvUnit);
            wrapperView = itemView.findViewById(R.id.ll_product_wrapper);
            featuresView = itemView.findViewById(R.id.tv_product_features);
            priceView = itemView.findViewById(R.id.tv_current_price);
            markerView = itemView.findViewById(R.id.tvMarker);
            // The row listener is attached only if the inflated view has none yet.
            if (!itemView.hasOnClickListeners()) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // A negative position means the holder is no longer bound to an item, so the tap is
            // ignored.
            if (getAdapterPosition() < 0) { return; }
            // Clearing first keeps at most one product checked; the full rebind at the end then
            // restyles both the old and the new card.
            clearChecked();
            selected = products.get(getAdapterPosition());
            selected.setChecked(true);
            if (listener != null) {
                listener.onProductSelected(selected);
            }
            notifyDataSetChanged();
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder productHolder = (ViewHolder) holder;
        ProductVO product = products.get(position);
        // stripTrailingZeros drops trailing zeros from the price, so 12.50 shows as 12.5.
        productHolder.priceView.setText(product.getPrice().stripTrailingZeros() + "");
        productHolder.featuresView.setText(buildFeatureText(product));


        // All styling here follows the checked flag: a checked card gets the check background, a
        // visible marker and white text, the others the plain background, a hidden marker and the
        // other colour.
        productHolder.wrapperView.setBackgroundResource(
            product.isChecked()
                ? R.drawable.pay_item_check_icon
                : R.drawable.pay_item_details
        );


        productHolder.markerView.setVisibility(
            product.isChecked()
                ? View.VISIBLE
                : View.GONE
        );


        productHolder.priceView.setTextColor(Color.parseColor(product.isChecked() ? "#FFFFFF":"#5E56E5"));
        productHolder.unitView.setTextColor(Color.parseColor(product.isChecked()  ? "#FFFFFF":"#5E56E5"));
        productHolder.featuresView.setTextColor(Color.parseColor(product.isChecked() ? "#FFFFFF":"#5E56E5"));


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pay, parent, false);
        return new ViewHolder(view);
    }

}
