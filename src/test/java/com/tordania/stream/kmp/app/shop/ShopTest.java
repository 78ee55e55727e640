/*
 * Drives the shop, cart and orders screens under Robolectric against the stub API server and the
 * local LitePal cart table. Before each test the stub data is reset and budi is signed in. put
 * seeds cart rows, and the screens are then built. list waits for rows and lays them out, and row,
 * text and amount read what they show. order taps the order button, confirms its dialog and runs
 * the main looper. Each test then checks ApiServer.data.orders, the cart table, a toast or the
 * alert message. The stub's order list starts with one entry, so a refused order leaves its size
 * at 1 and a new order lands at index 1.
 */
package com.tordania.stream.kmp.app.shop;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.tordania.stream.kmp.app.R;
import com.tordania.stream.kmp.app.TestSupport;
import com.tordania.stream.kmp.app.db.DatabaseOrders;
import com.tordania.stream.kmp.app.ui.pemesanan.PemesananActivity;
import com.tordania.stream.kmp.app.ui.shop.KeranjangActivity;
import com.tordania.stream.kmp.app.ui.shop.ShopCategoryListActivity;
import com.tordania.stream.kmp.app.widget.VacancyFormInputView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Cart, shop, orders, and the cart's quantity rules. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Before
    public void setUp() {
        // The servers are reset before signing in, so every test starts from the same seeded users
        // and orders whatever an earlier test stored.
        TestSupport.freshServers();
        TestSupport.signIn("budi@contoh.id");
    }

    @Test
    public void shopPutsTappedProductIntoCart() {
        ShopCategoryListActivity shop = Robolectric.buildActivity(ShopCategoryListActivity.class).setup().get();
        // Waits for all four shop rows, since the products arrive asynchronously.
        RecyclerView list = list(shop, 4);
        assertEquals("Perlengkapan - Seragam Latihan", text(row(list, 0), R.id.title));
        assertEquals("Rp 150.000", text(row(list, 0), R.id.detail));

        // A second tap on the same product must raise the saved quantity from 1 to 2 instead of
        // adding another cart row.
        row(list, 0).performClick();
        assertEquals("Seragam Latihan masuk keranjang", ShadowToast.getTextOfLatestToast());
        assertEquals(1, cart(1).get(0).getQuantity());
        row(list, 0).performClick();
        assertEquals(1, cart(1).size());
        assertEquals(2, cart(1).get(0).getQuantity());
    }

    @Test
    public void cartShowsShippingAndPlacesOrder() {
        // Two units of product 1 at 150,000 and one of product 3.
        put(1, 2);
        put(3, 1);
        KeranjangActivity k = Robolectric.buildActivity(KeranjangActivity.class).setup().get();
        RecyclerView list = list(k, 2);
        // Shipping cost is filled in asynchronously, so the test waits for it before reading any
        // totals.
        TestSupport.await(() -> text(k, R.id.pengiriman_price).length() > 0);
        assertEquals("Seragam Latihan", text(row(list, 0), R.id.nama));
        assertEquals("Rp 150.000", text(row(list, 0), R.id.price));
        assertEquals("2", text(row(list, 0), R.id.quantity));
        assertEquals("Jakarta Barat", ((Spinner) k.findViewById(R.id.city)).getSelectedItem());
        // Bandung (origin) to Jakarta Barat: another province, 1 kg by JNE OKE.
        assertEquals("Rp 12.000", text(k, R.id.pengiriman_price));
        // The total adds a random number to goods and shipping: 2 × 150,000 + 75,000 = 375,000,
        // plus 12,000 shipping, leaves only the random part, expected between 111 and 998.
        int random = amount(k, R.id.total_price) - 375000 - 12000;
        assertTrue("randomNumber " + random, random >= 111 && random <= 998);

        // With no delivery location the order is refused by an alert, and the server still holds
        // only its seeded order.
        order(k);
        assertEquals("Lokasi Pengiriman Tidak Boleh Kosong.", alertMessage());
        assertEquals(1, ApiServer.data.orders.size());

        ((VacancyFormInputView) k.findViewById(R.id.lokasi_input)).setInputText("Jl. Melati 5");
        // Ticks the voucher box so that the code typed next is sent with the order.
        k.findViewById(R.id.check_voucher).performClick();
        ((VacancyFormInputView) k.findViewById(R.id.voucher_input)).setInputText("HEMAT10");
        order(k);
        // The screen finishes only after the server accepts the order.
        TestSupport.await(k::isFinishing);
        ApiServer.Order o = ApiServer.data.orders.get(1);
        assertEquals("Jl. Melati 5, Jakarta Barat", o.lokasi_pengiriman);
        // The stored total is goods only (2 × 150,000 + 75,000): neither shipping nor the random
        // number is included.
        assertEquals(375000, o.total_price);
        assertEquals(10000, o.voucher);
        assertEquals(2, o.lines.size());
        assertEquals(2, o.lines.get(0).qlt);
        assertEquals(300000, o.lines.get(0).total_price);
        assertEquals(3, o.lines.get(1).id_product);
        // A placed order empties the local cart table.
        assertTrue(DataSupport.findAll(DatabaseOrders.class).isEmpty());
        assertEquals("Data Berhasil Di Pesan. Anda dapat potongan VOUCHER Senilai : 10000", ShadowToast.getTextOfLatestToast());
        assertEquals(PemesananActivity.class.getName(), TestSupport.nextStarted(k).getComponent().getClassName());
    }

    @Test
    public void ordersListShowsThisUsersOrders() {
        // Two orders are added: one for the signed-in user (id_user 1) and one for sari, which
        // must not be listed.
        ApiServer.Order mine = new ApiServer.Order(), other = new ApiServer.Order();
        mine.id = 2;
        mine.id_user = 1;
        mine.tanggal = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        mine.lokasi_pengiriman = "Jl. Melati 5, Jakarta Barat";
        mine.total_price = 375000;
        other.id = 3;
        other.id_user = ApiServer.byEmail("sari@contoh.id").id_user;
        ApiServer.data.orders.add(mine);
        ApiServer.data.orders.add(other);

        PemesananActivity p = Robolectric.buildActivity(PemesananActivity.class).setup().get();
        RecyclerView list = list(p, 2);
        // Two rows are expected: the new order #2 first, then the seeded order #1; sari's order is
        // left out.
        assertEquals("Pesanan #2 - " + mine.tanggal, text(row(list, 0), R.id.title));
        // The detail joins the location and the formatted price on two lines.
        assertEquals("Jl. Melati 5, Jakarta Barat\nRp 375.000", text(row(list, 0), R.id.detail));
        assertEquals("Pesanan #1 - 2024-05-02", text(row(list, 1), R.id.title));
    }

    @Test
    public void cartQuantityRules() {
        // Product 2 is saved twice, but the cart shows two rows in all, so both product 2 rows
        // become one list row; deleting that row later removes both.
        put(2, 1);
        put(2, 3);
        put(4, 1);
        KeranjangActivity k = Robolectric.buildActivity(KeranjangActivity.class).setup().get();
        RecyclerView list = list(k, 2);

        // Minus takes product 4 from 1 to 0, and a second minus keeps it at 0 rather than going
        // negative; the 0 is also saved.
        row(list, 1).findViewById(R.id.min_button).performClick();
        // Fetched, measured and laid out again so that the rebound row shows the new quantity.
        list = list(k, 2);
        assertEquals("0", text(row(list, 1), R.id.quantity));
        row(list, 1).findViewById(R.id.min_button).performClick();
        list = list(k, 2);
        assertEquals("0", text(row(list, 1), R.id.quantity));
        assertEquals(0, cart(4).get(0).getQuantity());
        // Only one item decoration remains after the list has been refreshed.
        assertEquals(1, list.getItemDecorationCount());

        ((VacancyFormInputView) k.findViewById(R.id.lokasi_input)).setInputText("Jl. Melati 5");
        order(k);
        // A row with quantity 0 blocks the order even though a location is set.
        assertEquals("Terdapat Produk dengan quantity 0", alertMessage());
        assertEquals(1, ApiServer.data.orders.size());

        // Deleting the merged product 2 row clears every product 2 row from the table and leaves
        // Botol Minum alone.
        row(list, 0).findViewById(R.id.delete_button).performClick();
        list = list(k, 1);
        assertTrue(cart(2).isEmpty());
        assertEquals("Botol Minum", text(row(list, 0), R.id.nama));

        // The last product deleted, another city: the total counts the shipping alone.
        row(list, 0).findViewById(R.id.plus_button).performClick();
        TestSupport.await(() -> amount(k, R.id.total_price) > 45000);
        row(list(k, 1), 0).findViewById(R.id.delete_button).performClick();
        // With the cart empty the total reads a bare "0" without the currency prefix.
        assertEquals("0", text(k, R.id.total_price));
        TestSupport.await(() -> text(k, R.id.pengiriman_price).length() > 0);
        ((Spinner) k.findViewById(R.id.city)).setSelection(1);
        // Picking the second city reloads shipping; the total then has to be below 8,000, because
        // the shipping is 7,000 and the random part is at most 998.
        TestSupport.await(() -> text(k, R.id.pengiriman_price).equals("Rp 7.000"));
        assertTrue(amount(k, R.id.total_price) < 7000 + 1000);
    }

    @Test
    public void untickedVoucherIsNotSent() {
        put(3, 1);
        KeranjangActivity k = Robolectric.buildActivity(KeranjangActivity.class).setup().get();
        // Waits until shipping is shown and the total has passed product 3's 75,000.
        TestSupport.await(() -> text(k, R.id.pengiriman_price).length() > 0 && amount(k, R.id.total_price) > 75000);
        ((VacancyFormInputView) k.findViewById(R.id.lokasi_input)).setInputText("Jl. Melati 5");
        k.findViewById(R.id.check_voucher).performClick();
        ((VacancyFormInputView) k.findViewById(R.id.voucher_input)).setInputText("HEMAT10");
        // The second tap unticks the box, so the typed code must not be sent: the stored code is
        // empty and the discount is 0.
        k.findViewById(R.id.check_voucher).performClick();
        order(k);
        TestSupport.await(k::isFinishing);
        assertEquals("", ApiServer.data.orders.get(1).voucher_code);
        assertEquals(0, ApiServer.data.orders.get(1).voucher);
    }

    @Test
    public void productWithoutPriceIsNotOrdered() {
        // Product 99 gets no price, and the alert checked below refuses the order.
        put(99, 1);
        KeranjangActivity k = Robolectric.buildActivity(KeranjangActivity.class).setup().get();
        ((VacancyFormInputView) k.findViewById(R.id.lokasi_input)).setInputText("Jl. Melati 5");
        order(k);
        assertEquals("Harga produk tidak tersedia.", alertMessage());
        assertEquals(1, ApiServer.data.orders.size());
    }

    /**
     * Each call saves a new row, even for a product already in the cart.
     */
    private static void put(int product, int quantity) {
        DatabaseOrders row = new DatabaseOrders();
        row.setIdProduct(product);
        row.setQuantity(quantity);
        row.save();
    }

    private static List<DatabaseOrders> cart(int product) {
        // LitePal takes the query argument as a string.
        return DataSupport.where("idProduct = ?", String.valueOf(product)).find(DatabaseOrders.class);
    }

    /** The screen's list once it holds that many rows, laid out. */
    private static RecyclerView list(Activity screen, int rows) {
        // Reads the public inner RecyclerView of the stub UltimateRecyclerView.
        RecyclerView list = ((UltimateRecyclerView) screen.findViewById(R.id.ultimate_recycler_view)).mRecyclerView;
        TestSupport.await(() -> list.getAdapter().getItemCount() == rows);
        // Robolectric lays nothing out by itself, and RecyclerView creates view holders only
        // during layout, so without this row() would find no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // Returns null's itemView, and so throws, if the position was not laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Object parent, int id) {
        // Takes either a screen or a row view as the parent to search.
        View v = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** Taps the order button and confirms its dialog (the dialog answers through the looper). */
    private static void order(KeranjangActivity k) {
        k.findViewById(R.id.bayar_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's answer is posted to the main looper, so idling runs the order code before
        // the caller checks anything.
        shadowOf(getMainLooper()).idle();
    }

    private static int amount(Activity screen, int id) {
        // Strips every non-digit: "Rp 12.000" gives 12000 and "0" gives 0; a text with no digits
        // would fail to parse.
        return Integer.parseInt(text(screen, id).replaceAll("\\D", ""));
    }

    private static String alertMessage() {
        // Reads the message of the most recent dialog, which may be one left from an earlier step.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
