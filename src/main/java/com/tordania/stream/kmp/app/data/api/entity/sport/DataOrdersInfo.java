package com.tordania.stream.kmp.app.data.api.entity.sport;

/**
 * One line of an order: a product, its quantity and their price.
 */
public class DataOrdersInfo {
    public final int id_product;
    public final int qlt;
    public final int totalPrice;

    public DataOrdersInfo(ProductEntity product, int qlt, int totalPrice) {
        this.id_product = product.id_product;
        this.qlt = qlt;
        this.totalPrice = totalPrice;
    }
}
