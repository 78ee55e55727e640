package com.tordania.stream.kmp.app.adapter;

/**
 * Hears the quantity and delete buttons of a cart row.
 */
public interface AdapterActionShopListener extends AdapterActionListener {
    void onAddQuantity(String idProduct);

    void onMinQuantity(String idProduct);

    void onDeleteProduct(String idProduct);
}
