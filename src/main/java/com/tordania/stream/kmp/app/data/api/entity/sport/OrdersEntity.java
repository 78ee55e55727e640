package com.tordania.stream.kmp.app.data.api.entity.sport;

/**
 * An order of the user as the orders list shows it.
 */
public class OrdersEntity {
    public int id;
    public String tanggal;
    public String lokasi_pengiriman;
    public int total_price;
}
