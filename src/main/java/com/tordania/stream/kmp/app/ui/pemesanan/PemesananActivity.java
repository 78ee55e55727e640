/*
 * Lists the signed-in user's orders by filling in the hooks of BaseListActivity. requestData
 * fetches the orders for the stored user's id and hands them to listCallback, and title and detail
 * turn one order into its two text lines.
 */
package com.tordania.stream.kmp.app.ui.pemesanan;

import com.tordania.stream.kmp.app.R;
import com.tordania.stream.kmp.app.data.api.entity.sport.OrdersEntity;
import com.tordania.stream.kmp.app.ui.BaseListActivity;
import com.tordania.stream.kmp.app.utils.PriceUtils;

/**
 * The user's orders: number, date, address and total.
 */
public class PemesananActivity extends BaseListActivity {

    @Override
    public String getPageTitle() {
        return "Pemesanan";
    }

    @Override
    protected void requestData() {
        service.getOrders(accountPreferences.getUser().id_user, listCallback());
    }

    @Override
    public String title(Object item) {
        OrdersEntity order = (OrdersEntity) item;
        // Gives "Pesanan #12 - " followed by the order's tanggal field exactly as stored.
        return "Pesanan #" + order.id + " - " + order.tanggal;
    }

    @Override
    public String detail(Object item) {
        OrdersEntity order = (OrdersEntity) item;
        // The address goes on the first line. The total goes on the second, grouped by PriceUtils
        // and put into the money format string, so a total of 150000 fills it with "150.000".
        return order.lokasi_pengiriman + "\n"
                + String.format(getString(R.string.string_money_format), PriceUtils.priceWithDecimal(order.total_price));
    }
}
