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

    public static void resetCheckedOf(PayShopItemAdapter adapter) {
        adapter.clearChecked();
    }

    public static ProductVO getSelectedProductOf(PayShopItemAdapter adapter) {
        return adapter.selectedProduct;
    }

    public static ProductVO setSelectedProductOf(PayShopItemAdapter adapter, ProductVO product) {
        adapter.selectedProduct = product;
        return product;
    }

    public static List getProductList(PayShopItemAdapter adapter) {
        return adapter.products;
    }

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
        ViewHolder h = ((ViewHolder) holder);
        ProductVO item = products.get(position);
        //设置价格
        ViewHolder.getCountSecondText(h).setText("" + new DecimalFormat("0").format(item.getPrice()));
        ViewHolder.getCountText(h).setTextColor(item.isChecked() ? Color.parseColor("#DE4040") : Color.parseColor("#ffffff"));
        ViewHolder.getCountSecondText(h).setTextColor(item.isChecked() ? Color.parseColor("#DE4040") : Color.parseColor("#ffffff"));
        //设置权益描述
        ViewHolder.getLeftText(h).setTextColor(item.isChecked() ? Color.parseColor("#7A390D") : Color.parseColor("#ffffff"));
        ViewHolder.getLeftText(h).setText(describeFeatures(item));

        ViewHolder.getRootLayout(h).setSelected(item.isChecked());
    }


    //点击事件
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView leftText;
        public final TextView countSecondText;
        public TextView countText;
        public ConstraintLayout rootLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            leftText = (TextView) itemView.findViewById(R.id.tvLeft);
            countSecondText = (TextView) itemView.findViewById(R.id.tvCNum2);
            countText = (TextView) itemView.findViewById(R.id.tvCNum);
            rootLayout = (ConstraintLayout) itemView.findViewById(R.id.rootV);
            if (!itemView.hasOnClickListeners()) {
                itemView.setOnClickListener(this);
            }
        }

        public static TextView getCountSecondText(ViewHolder holder) {
            return holder.countSecondText;
        }

        public static TextView getCountText(ViewHolder holder) {
            return holder.countText;
        }

        public static TextView getLeftText(ViewHolder holder) {
            return holder.leftText;
        }

        public static ConstraintLayout getRootLayout(ViewHolder holder) {
            return holder.rootLayout;
        }

        @Override
        public void onClick(View v) {
            if (getAdapterPosition() < 0) {
                return;
            }
            resetCheckedOf(PayShopItemAdapter.this);
            setSelectedProductOf(PayShopItemAdapter.this, (ProductVO) getProductList(PayShopItemAdapter.this).get(getAdapterPosition()));
            getSelectedProductOf(PayShopItemAdapter.this).setChecked(true);
            notifyDataSetChanged();

        }

    }
}
