/*
 * Lists the shop's products through BaseListActivity and keeps the cart in a local LitePal table.
 * requestData fetches the products. title and detail show the category, the name and the grouped
 * price. A tap either adds a DatabaseOrders row for the product or raises the quantity in its
 * existing row.
 */
package com.tordania.stream.kmp.app.ui.shop;

import android.widget.Toast;

import com.tordania.stream.kmp.app.R;
import com.tordania.stream.kmp.app.data.api.entity.sport.ProductEntity;
import com.tordania.stream.kmp.app.db.DatabaseOrders;
import com.tordania.stream.kmp.app.ui.BaseListActivity;
import com.tordania.stream.kmp.app.utils.PriceUtils;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * The shop's products; a tap puts one into the cart.
 */
public class ShopCategoryListActivity extends BaseListActivity {

    @Override
    public String getPageTitle() {
        return "Shop";
    }

    @Override
    protected void requestData() {
        service.getProduct(listCallback());
    }

    @Override
    public String title(Object item) {
        // Gives, for example, the category, then " - ", then the product's nama.
        return ((ProductEntity) item).category + " - " + ((ProductEntity) item).nama;
    }

    @Override
    public String detail(Object item) {
        return String.format(getString(R.string.string_money_format), PriceUtils.priceWithDecimal(((ProductEntity) item).price));
    }

    /**
     * A product already in the cart gets one more; else it goes in with quantity 1.
     */
    @Override
    public void onItemClickListener(int position, Object model) {
        ProductEntity product = (ProductEntity) model;
        // Looks up the cart row by idProduct; the id is passed as text because LitePal's where
        // takes string arguments.
        List<DatabaseOrders> rows = DataSupport.where("idProduct = ?", String.valueOf(product.id_product)).find(DatabaseOrders.class);
        DatabaseOrders order;
        if (rows.isEmpty()) {
            order = new DatabaseOrders();
            order.setIdProduct(product.id_product);
            order.setQuantity(1);
        } else {
            // Only the first match is updated, so with one row per product repeated taps raise its
            // quantity 1, 2, 3.
            order = rows.get(0);
            order.setQuantity(order.getQuantity() + 1);
        }
        // save inserts the new row or updates the row that was found.
        order.save();
        Toast.makeText(this, product.nama + " masuk keranjang", Toast.LENGTH_SHORT).show();
    }
}
