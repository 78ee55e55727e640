package com.tordania.stream.kmp.app.db;

import org.litepal.crud.DataSupport;

/** A cart row: a product and its quantity, kept in the local database. */
public class DatabaseOrders extends DataSupport {
    private int id;
    private int idProduct;
    private int quantity;

    public int getId() {
        return id;
    }

    public int getIdProduct() {
        return idProduct;
    }

    public void setIdProduct(int idProduct) {
        this.idProduct = idProduct;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
