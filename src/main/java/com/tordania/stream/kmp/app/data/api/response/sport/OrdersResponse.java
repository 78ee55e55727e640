package com.tordania.stream.kmp.app.data.api.response.sport;

/**
 * value: the new order's id; voucher: the amount of its voucher, 0 for none.
 */
public class OrdersResponse {
    public int value;
    public int voucher;
}
