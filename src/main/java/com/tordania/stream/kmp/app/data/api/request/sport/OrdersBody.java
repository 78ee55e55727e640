/*
 * Order header payload: user id, item count and price total as ints, plus lokasi_pengiriman text
 * and a voucher string.
 */
package com.tordania.stream.kmp.app.data.api.request.sport;

public class OrdersBody {
    public final int id_user;
    public final int total_item;
    /**
     * total_price is an int, so a total above Integer.MAX_VALUE cannot be held.
     */
    public final int total_price;
    public final String lokasi_pengiriman;
    public final String voucher;

    public OrdersBody(int id_user, int total_item, int total_price, String lokasi_pengiriman, String voucher) {
        this.id_user = id_user;
        this.total_item = total_item;
        this.total_price = total_price;
        this.lokasi_pengiriman = lokasi_pengiriman;
        this.voucher = voucher;
    }
}
