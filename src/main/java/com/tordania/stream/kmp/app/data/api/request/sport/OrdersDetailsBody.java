/*
 * Carries three Integer lists, id_product, qlt and total_price, with an order id and a user id;
 * the constructor keeps the list references without copying, so later changes to those lists show
 * through.
 */
package com.tordania.stream.kmp.app.data.api.request.sport;

import java.util.List;

public class OrdersDetailsBody {
    public final int id_orders;
    public final int id_user;
    public final List<Integer> id_product;
    public final List<Integer> qlt;
    public final List<Integer> total_price;

    public OrdersDetailsBody(int id_orders, int id_user, List<Integer> id_product, List<Integer> qlt, List<Integer> total_price) {
        this.id_orders = id_orders;
        this.id_user = id_user;
        this.id_product = id_product;
        this.qlt = qlt;
        this.total_price = total_price;
    }
}
