/*
 * Binds cart rows from two sources: the products list holds server data with prices, while
 * quantities come from a separate list of local cart rows matched by product id. Each bind looks
 * up the product's cart row, formats its price and wires four click handlers that report back to
 * the AdapterActionShopListener. The listener, not the adapter, changes quantities; the adapter
 * only shows what it is given.
 */
package com.tordania.stream.kmp.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.tordania.stream.kmp.app.R;
import com.tordania.stream.kmp.app.data.api.entity.sport.ProductEntity;
import com.tordania.stream.kmp.app.db.DatabaseOrders;
import com.tordania.stream.kmp.app.utils.PriceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart rows: each product with the server's price and the quantity of its cart row, and the
 * buttons that change that row.
 */
public class AdapterKeranjang extends UltimateViewAdapter<AdapterKeranjang.Holder> {
    private final List<ProductEntity> products = new ArrayList<>();
    /**
     * Held by reference, not copied; it starts empty, so a bind before setDataOrdersDB shows
     * quantity 0 instead of failing.
     */
    private List<DatabaseOrders> dataOrdersDB = new ArrayList<>();
    private AdapterActionShopListener listener;

    public static class Holder extends UltimateRecyclerviewViewHolder {
        final TextView nama;
        final TextView price;
        final TextView quantity;
        final View plus;
        final View minus;
        final View delete;

        Holder(View itemView) {
            super(itemView);
            nama = (TextView) itemView.findViewById(R.id.nama);
            price = (TextView) itemView.findViewById(R.id.price);
            quantity = (TextView) itemView.findViewById(R.id.quantity);
            plus = itemView.findViewById(R.id.plus_button);
            minus = itemView.findViewById(R.id.min_button);
            delete = itemView.findViewById(R.id.delete_button);
        }
    }

    public void setAdapterActionListener(AdapterActionShopListener listener) {
        this.listener = listener;
    }

    /**
     * Does not notify the view, so new quantities appear only when rows are bound again, for
     * example after add or clear.
     */
    public void setDataOrdersDB(List<DatabaseOrders> dataOrdersDB) {
        this.dataOrdersDB = dataOrdersDB;
    }

    /**
     * Appends, so calling add twice with the same products shows them twice; call clear first to
     * replace the list.
     */
    public void add(List<ProductEntity> listData) {
        products.addAll(listData);
        notifyDataSetChanged();
    }

    public void clear() {
        products.clear();
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_keranjang, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final ProductEntity product = products.get(position);
        // The listener gets the id as text, for example 42 becomes "42".
        final String idProduct = String.valueOf(product.id_product);
        // A linear scan takes the first cart row with this product id and leaves 0 when none
        // matches; for product 7 and rows (3, qty 2), (7, qty 5) it shows 5.
        int quantity = 0;
        for (DatabaseOrders order : dataOrdersDB) {
            if (order.getIdProduct() == product.id_product) {
                quantity = order.getQuantity();
                break;
            }
        }
        holder.nama.setText(product.nama);
        holder.price.setText(String.format(holder.itemView.getContext().getString(R.string.string_money_format),
                PriceUtils.priceWithDecimal(product.price)));
        holder.quantity.setText(String.valueOf(quantity));
        holder.plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAddQuantity(idProduct);
            }
        });
        holder.minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onMinQuantity(idProduct);
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDeleteProduct(idProduct);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when this row was bound.
                listener.onItemClickListener(position, product);
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        return products.size();
    }
}
