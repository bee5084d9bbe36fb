/*
 * Shows a list of ProductVO items as selectable payment options in a RecyclerView, styling each
 * row from the product's own checked flag. A tap on a row clears the flag on every product, sets
 * it on the tapped one, records it as checkedProduct and redraws the whole list. Each row's title
 * is built from the product's features, and its amount is the price with trailing zeros removed.
 * The list is null until setDatas is called, and the item count is then zero.
 */
package com.ly.tool.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ly.tool.R;
import com.ly.tool.net.common.vo.ProductVO;
import com.ly.tool.util.Linq;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final PayAdapterListener payAdapterListener;
    /**
     * Set by a row tap, or by setCheckedProduct, which does not change any product's checked flag.
     */
    private ProductVO checkedProduct;
    private List<ProductVO> datas;

    public ProductVO getCheckedProduct() {
        return checkedProduct;
    }

    public ProductAdapter setCheckedProduct(ProductVO checkedProduct) {
        this.checkedProduct = checkedProduct;
        return this;
    }

    /**
     * The list is kept by reference and fully redrawn; row taps change the checked flags of its
     * elements.
     */
    public ProductAdapter setDatas(List<ProductVO> datas) {
        this.datas = datas;
        notifyDataSetChanged();
        return this;
    }

    public List<ProductVO> getDatas() {
        return datas;
    }

    public ProductAdapter(Context context, PayAdapterListener payAdapterListener) {
        this.context = context;
        this.payAdapterListener = payAdapterListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product, parent, false);
        return new ProductAdapter.ViewHolder(view);
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ProductVO product = datas.get(position);
        // Every style below follows product.getChecked(), not checkedProduct, so the two can
        // differ after setCheckedProduct.
        viewHolder.itemRoot.setBackgroundResource(product.getChecked() ? R.drawable.item_pay_selected : R.drawable.item_pay_default);
        viewHolder.ivTitleIcon.setImageResource(product.getChecked() ? R.drawable.pay_item_title_selected : R.drawable.pay_item_title_default);
        viewHolder.tvUnit.setTextColor(product.getChecked() ? Color.parseColor("#331A1D") : Color.parseColor("#626466"));
        viewHolder.tvMoney.setTextColor(product.getChecked() ? Color.parseColor("#331A1D") : Color.parseColor("#626466"));
        viewHolder.tvTime.setTextColor(product.getChecked() ? Color.parseColor("#331A1D") : Color.parseColor("#626466"));
        viewHolder.view.setBackgroundColor(product.getChecked() ? Color.parseColor("#FD9751") : Color.parseColor("#FCE7CD"));
        viewHolder.ivCheck.setImageResource(product.getChecked() ? R.drawable.pay_item_check : R.drawable.pay_item_uncheck);
        viewHolder.tvTime.setText("订阅" + getProductFeatureStr(product) + "VIP会员");
        // stripTrailingZeros and toPlainString turn 19.90 into "19.9" and 20.00 into "20", never
        // scientific notation.
        viewHolder.tvMoney.setText(product.getPrice().stripTrailingZeros().toPlainString());
    }

    /**
     * Joins one line per feature with newlines: a feature limited by both count and time with
     * amountDesc "3", expireLength 1 and a unit whose desc is D gives "3次1D", and one with neither
     * limit gives the fixed permanent label.
     */
    private String getProductFeatureStr(ProductVO vo) {
        return Linq.of(vo.getProductFeatures()).map(el -> {
            StringBuilder stringBuilder = new StringBuilder();
            if (el.isLimitAmount()) {
                stringBuilder.append(el.getAmountDesc() + "次");
            }
            if (el.isLimitExpireTime()) {
                stringBuilder.append(el.getExpireLength() + el.getExpireUnit().getDesc());
            }
            if (!el.isLimitAmount() && !el.isLimitExpireTime()) {
                stringBuilder.append("永久会员");
            }
            return stringBuilder.toString();
        }).join("\n");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound before setDatas.
        return datas == null ? 0 : datas.size();
    }


    public interface PayAdapterListener {
        void onCheckMoney(String price);
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final View itemRoot;
        private final TextView tvTime;
        private final TextView tvMoney;
        private final TextView tvUnit;
        private final ImageView ivTitleIcon;
        private final ImageView ivCheck;

        private final View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemRoot = itemView.findViewById(R.id.itemRoot);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvMoney = itemView.findViewById(R.id.tvMoney);
            tvUnit = itemView.findViewById(R.id.tvUnit);
            ivTitleIcon = itemView.findViewById(R.id.ivTitleIcon);
            ivCheck = itemView.findViewById(R.id.ivCheck);
            view = itemView.findViewById(R.id.view);
            // The listener is attached only when the inflated row has none of its own, so an
            // existing click handler takes precedence.
            if (!itemView.hasOnClickListeners()) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // The flags are cleared first so that only the tapped product stays checked.
            clearChecked();
            // The position is read at click time, so a row that has moved since binding still maps
            // to the right product.
            checkedProduct = datas.get(getAdapterPosition());
            checkedProduct.setChecked(true);
            notifyDataSetChanged();
        }
    }


    /**
     * A null list is skipped.
     */
    private void clearChecked() {
        if (datas != null) {
            for (ProductVO data : datas) {
                data.setChecked(false);
            }
        }
    }
}
