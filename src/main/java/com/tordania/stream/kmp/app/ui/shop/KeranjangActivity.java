/*
 * Shows the shopping cart kept in the local LitePal table DatabaseOrders, prices it through the
 * product service, adds a JNE shipping cost for the chosen city, and places the order. onCreate
 * loads the city list and then the stored cart. Choosing a city requests a cost, while the cart's
 * product ids are joined into one string to ask the server for prices, and that reply fills the
 * adapter and the total. The adapter's quantity and delete callbacks write to the table and then
 * reload the whole cart, so the table holds the counts. Paying posts an order, then its detail
 * lines, clears the table and opens PemesananActivity.
 */
package com.tordania.stream.kmp.app.ui.shop;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordania.stream.kmp.app.Injector;
import com.tordania.stream.kmp.app.R;
import com.tordania.stream.kmp.app.adapter.AdapterActionShopListener;
import com.tordania.stream.kmp.app.adapter.AdapterKeranjang;
import com.tordania.stream.kmp.app.data.api.entity.sport.CityEntity;
import com.tordania.stream.kmp.app.data.api.entity.sport.ConfigEntity;
import com.tordania.stream.kmp.app.data.api.entity.sport.CostEntity;
import com.tordania.stream.kmp.app.data.api.entity.sport.DataOrdersInfo;
import com.tordania.stream.kmp.app.data.api.entity.sport.ProductEntity;
import com.tordania.stream.kmp.app.data.api.request.sport.OrdersBody;
import com.tordania.stream.kmp.app.data.api.request.sport.OrdersDetailsBody;
import com.tordania.stream.kmp.app.data.api.response.sport.CityResponse;
import com.tordania.stream.kmp.app.data.api.response.sport.CostResponse;
import com.tordania.stream.kmp.app.data.api.response.sport.OrdersResponse;
import com.tordania.stream.kmp.app.data.api.response.sport.ProductPriceResponse;
import com.tordania.stream.kmp.app.data.api.response.sport.SuccessResponses;
import com.tordania.stream.kmp.app.data.api.service.vacancy.vOngkirService;
import com.tordania.stream.kmp.app.data.api.service.vacancy.vSportService;
import com.tordania.stream.kmp.app.data.preferences.AccountPreferences;
import com.tordania.stream.kmp.app.db.DatabaseOrders;
import com.tordania.stream.kmp.app.ui.BaseActivityWithToolbar;
import com.tordania.stream.kmp.app.ui.pemesanan.PemesananActivity;
import com.tordania.stream.kmp.app.utils.PriceUtils;
import com.tordania.stream.kmp.app.widget.HasBasicToolbar;
import com.tordania.stream.kmp.app.widget.LoadingView;
import com.tordania.stream.kmp.app.widget.ToolbarBasicView;
import com.tordania.stream.kmp.app.widget.VacancyFormInputView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.ui.divideritemdecoration.HorizontalDividerItemDecoration;

import io.vov.vitamio.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import org.litepal.crud.DataSupport;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class KeranjangActivity extends BaseActivityWithToolbar implements HasBasicToolbar, AdapterActionShopListener {

    @Inject
    AccountPreferences accountPreferences;
    @Bind(R.id.toolbar)
    ToolbarBasicView toolbar;
    @Bind(R.id.ultimate_recycler_view)
    UltimateRecyclerView ultimateRecyclerView;
    @Bind(R.id.empty_text)
    TextView emptyText;
    @Bind(R.id.lokasi_input)
    VacancyFormInputView lokasiInput;
    @Bind(R.id.total_price)
    TextView totalPriceText;

    @Bind(R.id.pengiriman_price)
    TextView pengiriman_price;
    @Bind(R.id.text_total)
    TextView text_total;
    @Bind(R.id.text_pengiriman)
    TextView text_pengiriman;


    @Bind(R.id.check_voucher)
    CheckBox checkVoucher;
    @Bind(R.id.voucher_input)
    VacancyFormInputView voucherInput;

    @Bind(R.id.loading_view)
    LoadingView loadingView;
    @Bind(R.id.city)
    Spinner city;


    @Inject
    vSportService service;
    @Inject
    vOngkirService ongkirService;


    private boolean firstFetch = true;
    private AdapterKeranjang mAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Sum of quantity times price over the priced cart items. fetchData resets it to 0 when the
     * table is empty. onBayar sends this value, not finalPrice, in the order body.
     */
    private int totalPrice = 0;
    /**
     * Chosen once per screen in onCreate and added into finalPrice. It stays the same across
     * refreshes and city changes.
     */
    private int randomNumber = 0;
    /**
     * Shipping cost taken from the last OKE service in a cost reply. It stays 0 until the first
     * such reply arrives.
     */
    private int ongkir = 0;

    /**
     * Product list from the last non-empty price reply. It is null until then, and onBayar refuses
     * to order while it is null.
     */
    private List<ProductEntity> listData;
    /**
     * Origin city id read from the saved config. It is sent as the origin of every cost request.
     */
    private int id_city = 0;
    /**
     * Kept in the same order as the spinner entries, so a spinner position indexes this list
     * directly.
     */
    private List<CityEntity> cityList;
    /**
     * Displayed total, equal to totalPrice + randomNumber + ongkir, for example 50000 + 123 + 9000
     * = 59123. Both the cost reply and the price reply recompute it, so whichever arrives last
     * uses the latest value of the other part.
     */
    private int finalPrice = 0;

    @Override
    public String getPageTitle() {
        return "Keranjang";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keranjang);
        ButterKnife.bind(this);
        // Injection has to come before the next lines read accountPreferences. Binding has to come
        // before setupToolbar and the fetches touch the views.
        Injector.obtain(this).inject(this);


        // nextInt(888) returns 0 to 887, so the value always lies in 111 to 998.
        randomNumber = new Random().nextInt(888) + 111;

        ConfigEntity data = accountPreferences.getConfig();
        id_city = data.config.id_city;

        setupToolbar(toolbar);
        toolbar.setHasToolbarCallback(this);
        toolbar.setTitleLabel(getPageTitle());
        // The city request and the cart's price request run at the same time, and their replies
        // may arrive in either order.
        fetchCity();
        fetchDatabaseLocal();
        populateData();
    }

    /**
     * If the request fails, the spinner stays empty, so no cost is ever requested and ongkir stays
     * 0.
     */
    private void fetchCity() {
        loadingView.show();
        ongkirService.getCity("YOUR_RAJAONGKIR_API_KEY", new Callback<CityResponse>() {
            @Override
            public void success(CityResponse cityResponse, Response response) {
                loadingView.hide();
                setSpinner(cityResponse.rajaongkir.results);
            }

            @Override
            public void failure(RetrofitError error) {
                loadingView.hide();
            }
        });
    }

    /**
     * The names are added in the same order as results, which lets a selected position map back to
     * its CityEntity in cityList.
     */
    private void setSpinner(List<CityEntity> results) {
        cityList = results;
        List<String> nameCity = new ArrayList<>();
        for (CityEntity data: results) {
            nameCity.add(data.city_name);
        }

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,  nameCity);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        city.setAdapter(spinnerArrayAdapter);
        city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fetchPrice(cityList.get(position).city_id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Picks the entry named exactly "Jakarta Barat". The listener is already attached, so this
        // selection also reaches fetchPrice.
        city.setSelection(nameCity.indexOf("Jakarta Barat"));
    }


    /**
     * Requests the cost from id_city to city_id for courier "jne". In the reply only the first
     * result is read. Its first service named OKE, in any letter case, supplies ongkir from its
     * first cost value. If the reply has no OKE service, nothing changes and the previous ongkir
     * and labels stay.
     */
    private void fetchPrice(int city_id) {
        loadingView.show();
        ongkirService.getCost("YOUR_RAJAONGKIR_API_KEY", "application/x-www-form-urlencoded", String.valueOf(id_city), String.valueOf(city_id), 1000, "jne", new Callback<CostResponse>() {
            @Override
            public void success(CostResponse costResponse, Response response) {
                loadingView.hide();
                List<CostEntity.CostDetails> datas = costResponse.rajaongkir.results.get(0).costs;
                for(CostEntity.CostDetails data: datas) {
                    if (data.service.equalsIgnoreCase("OKE")) {
                        ongkir = data.cost.get(0).value;
                        // For example, totalPrice 40000, randomNumber 500 and ongkir 10000 give
                        // 50500. A city change therefore moves only the shipping part of the
                        // total.
                        finalPrice = totalPrice + randomNumber + ongkir;
                        String priceOngkir = String.format(getString(R.string.string_money_format), PriceUtils.priceWithDecimal(ongkir));
                        text_pengiriman.setText("Pengiriman "+city.getSelectedItem().toString() +" JNE (OKE) ");
                        pengiriman_price.setText(priceOngkir);

                        String price = String.format(getString(R.string.string_money_format), PriceUtils.priceWithDecimal(finalPrice));
                        totalPriceText.setText(price);
                        break;
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                loadingView.hide();
            }
        });
    }

    private void populateData() {
        // The voucher field is visible only while the box is ticked. Its text is sent with the
        // order only then.
        checkVoucher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (checkVoucher.isChecked()) {
                    voucherInput.setVisibility(View.VISIBLE);
                } else {
                    voucherInput.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Reads every row. It runs at start and after each quantity or delete change, so the cart is
     * rebuilt from the table each time.
     */
    private void fetchDatabaseLocal() {
        List<DatabaseOrders> dataOrders = DataSupport.findAll(DatabaseOrders.class);
        fetchData(dataOrders);
    }

    /**
     * With rows, the product ids are joined with ", ", so ids 3 and 7 become "3, 7", and passed on
     * for pricing. With no rows, the list is cleared, totalPrice becomes 0, the label shows a
     * plain "0" and the empty text is shown.
     */
    private void fetchData(final List<DatabaseOrders> dataOrders) {
        final List<String> id_product = new ArrayList<>();

        if (dataOrders.size() > 0) {
            emptyText.setVisibility(View.GONE);
            ultimateRecyclerView.hideEmptyView();
            for(DatabaseOrders data: dataOrders) {
                id_product.add(String.valueOf(data.getIdProduct()));
            }
            final String idCombine = StringUtils.join(id_product, ", ");
            populateList(idCombine, dataOrders);
        } else if (dataOrders.size() <= 0) {
            ultimateRecyclerView.removeAllViews();
            totalPrice = 0;
            totalPriceText.setText("0");
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on every reload. The refresh listener captures this call's idCombine, so a
     * pull-to-refresh asks again for exactly these products.
     */
    private void populateList(final String idCombine, List<DatabaseOrders> dataOrders) {
        ultimateRecyclerView.setHasFixedSize(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ultimateRecyclerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // The divider is added on the first build only; the recycler view keeps it.
        if (mAdapter == null) ultimateRecyclerView.addItemDecoration( new HorizontalDividerItemDecoration.Builder(this).
                sizeResId(R.dimen.divider_height_list_date).
                color(Color.TRANSPARENT).
                build() );
        // A new adapter is built on each reload with the current rows. Setting this activity as
        // its listener routes the row buttons to onAddQuantity, onMinQuantity and onDeleteProduct.
        mAdapter = new AdapterKeranjang();
        mAdapter.setAdapterActionListener(this);
        mAdapter.setDataOrdersDB(dataOrders);
        linearLayoutManager = new LinearLayoutManager(this);
        ultimateRecyclerView.setLayoutManager(linearLayoutManager);
        ultimateRecyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestGetData(idCombine);
            }
        });
        ultimateRecyclerView.setAdapter(mAdapter);
        ultimateRecyclerView.hideEmptyView();
        requestGetData(idCombine);
    }

    /**
     * Only a reply with a non-empty list replaces the rows and the total. An empty or missing list
     * hides the spinners and leaves the previous rows and total on screen.
     */
    private void requestGetData(String idCombine) {
        ultimateRecyclerView.setRefreshing(true);
        loadingView.show();
        service.getPriceProduct(idCombine, new Callback<ProductPriceResponse>() {
            @Override
            public void success(ProductPriceResponse productPriceResponse, Response response) {
                loadingView.hide();
                ultimateRecyclerView.setRefreshing(false);
                if (ultimateRecyclerView != null && productPriceResponse.value != null && productPriceResponse.value.size() > 0) {
                    List<ProductEntity> listData = productPriceResponse.value;
                    mAdapter.clear();
                    updateData(listData);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                loadingView.hide();
                ultimateRecyclerView.setRefreshing(false);
                showAlert("Server Error");
            }
        });
    }

    /**
     * For each priced product, the first table row with the same id adds quantity × price, and
     * priced products with no row add 0. The table is read again here, so counts changed since the
     * request are used. For example, 2 × 20000 + 1 × 15000 = 55000, which with randomNumber 123
     * and ongkir 9000 shows 64123. The local totalPrice hides the field until it is copied into
     * it.
     */
    void updateData(List<ProductEntity> listData) {
        this.listData = listData;
        int totalPrice = 0;
        List<DatabaseOrders> dataOrders = DataSupport.findAll(DatabaseOrders.class);
        for(ProductEntity data: listData) {
            for(DatabaseOrders datas: dataOrders) {
                if (datas.getIdProduct() == data.id_product) {
                    totalPrice = totalPrice + (datas.getQuantity() * data.price);
                    break;
                }
            }
        }

        this.totalPrice = totalPrice;
        finalPrice = this.totalPrice + randomNumber + ongkir;
        String price = String.format(getString(R.string.string_money_format), PriceUtils.priceWithDecimal(finalPrice));
        totalPriceText.setText(price);
        // The adapter was cleared just before this call, so it ends up holding only this list.
        mAdapter.add(listData);
    }
    @Override
    public void onItemClickListener(int position, Object model) {

    }

    /**
     * Every row whose idProduct matches gets its stored quantity plus one, saved through a copy
     * fetched by its row id. The cart then reloads, which sends a new price request. An id with no
     * rows only triggers the reload.
     */
    @Override
    public void onAddQuantity(String idProduct) {
        List<DatabaseOrders> dataOrders = DataSupport.where("idProduct = ?", idProduct).find(DatabaseOrders.class);
        if(dataOrders.size() > 0) {
            for (DatabaseOrders data: dataOrders) {
                DatabaseOrders dataOr = DataSupport.find(DatabaseOrders.class, data.getId());
                dataOr.setQuantity(data.getQuantity() + 1);
                dataOr.save();
            }

        }
        firstFetch = false;
        this.fetchDatabaseLocal();
    }

    /**
     * Quantity never drops below 0. A row already at 0 stops the loop, reloads and returns,
     * leaving any later matching rows untouched. For example, 1 becomes 0 on one press, and the
     * next press changes nothing. A row at 0 stays in the cart, and onBayar refuses to order while
     * it is there.
     */
    @Override
    public void onMinQuantity(String idProduct) {
        List<DatabaseOrders> dataOrders = DataSupport.where("idProduct = ?", idProduct).find(DatabaseOrders.class);
        if (dataOrders.size() > 0) {
            for (DatabaseOrders data: dataOrders) {
                if (data.getQuantity() == 0) {
                    firstFetch = false;
                    this.fetchDatabaseLocal();
                    return;
                }
                DatabaseOrders dataOr = DataSupport.find(DatabaseOrders.class, data.getId());
                dataOr.setQuantity(data.getQuantity() - 1);
                dataOr.save();
            }
        }
        firstFetch = false;
        this.fetchDatabaseLocal();
    }

    /**
     * Deletes every row of the product by row id, then reloads. Removing the last product sends
     * fetchData down its empty branch.
     */
    @Override
    public void onDeleteProduct(String idProduct) {
        List<DatabaseOrders> dataOrders = DataSupport.where("idProduct = ?", idProduct).find(DatabaseOrders.class);
        if (dataOrders.size() > 0) {
            for (DatabaseOrders data: dataOrders) {
                DataSupport.delete(DatabaseOrders.class, data.getId());
            }
        }
        firstFetch = false;
        this.fetchDatabaseLocal();
    }

    /**
     * Asks for confirmation first. Only the OK button calls onBayar, and Batal just closes the
     * dialog.
     */
    @OnClick(R.id.bayar_button)
    public void onBayarClick() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("PESAN SEKARANG")
                .setMessage("Apakah anda yakin akan pesan sekarang ?")
                .setNegativeButton("Batal", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        onBayar();
                        dialog.dismiss();
                    }
                })
                .create();

        dialog.show();
    }

    /**
     * Checks run in order: cart not empty, address not blank, prices received, then no cart product
     * at quantity 0.
     * Any failure shows an alert and sends nothing.
     */
    public void onBayar() {
        List<DatabaseOrders> dataOrders = DataSupport.findAll(DatabaseOrders.class);
        final List<DataOrdersInfo> dataOrdersList = new ArrayList<>();
        if (dataOrders.size() <= 0) {
            showAlert("Tidak ada data");
        } else if (com.tordania.stream.kmp.app.utils.StringUtils.isBlank(lokasiInput.getInputText())) {
            showAlert("Lokasi Pengiriman Tidak Boleh Kosong.");
        } else if (listData == null) {
            showAlert("Harga produk tidak tersedia.");
        } else {
            // Builds one entry per priced product that has a row, paired with its first matching
            // row, with line total quantity × price, for example 3 × 12000 = 36000. Rows whose
            // product is missing from listData get no entry, yet dataOrders.size() below still
            // counts them.
            for(ProductEntity data: listData) {
                for(DatabaseOrders datas: dataOrders) {
                    if (datas.getIdProduct() == data.id_product) {
                        // This check runs while the list is being built, so entries added before
                        // it are thrown away along with the order.
                        if (datas.getQuantity() == 0) {
                            showAlert("Terdapat Produk dengan quantity 0");
                            return;
                        }
                        int totalPrice = datas.getQuantity() * data.price;
                        DataOrdersInfo dataOrdersInfo = new DataOrdersInfo(data, datas.getQuantity(), totalPrice);
                        dataOrdersList.add(dataOrdersInfo);
                        break;
                    }
                }
            }

            // Carries the user id, the number of rows, the totalPrice field (the item sum without
            // randomNumber or ongkir), the address followed by ", " and the selected city name,
            // and the voucher text only when the box is ticked, else "". The loop's local
            // totalPrice is out of scope here.
            OrdersBody ordersBody = new OrdersBody(accountPreferences.getUser().id_user, dataOrders.size(), totalPrice, lokasiInput.getInputText() +", "+ city.getSelectedItem().toString(), checkVoucher.isChecked() ? voucherInput.getInputText() : "");
            loadingView.show();
            // Ordering takes two steps. The reply supplies the order id (value) and a voucher
            // amount for the detail request. The three lists are filled in step, so index i of
            // each describes the same product.
            service.insertOrders(ordersBody, new Callback<OrdersResponse>() {
                @Override
                public void success(OrdersResponse ordersResponse, Response response) {
                    loadingView.hide();
                    List<Integer> idProduct = new ArrayList<Integer>();
                    List<Integer> qlt = new ArrayList<Integer>();
                    List<Integer> totalPrice = new ArrayList<Integer>();
                    for(DataOrdersInfo data: dataOrdersList) {
                        idProduct.add(data.id_product);
                        qlt.add(data.qlt);
                        totalPrice.add(data.totalPrice);
                    }
                    postOrdersDetails(ordersResponse.voucher, ordersResponse.value, accountPreferences.getUser().id_user, idProduct, qlt, totalPrice);
                }

                @Override
                public void failure(RetrofitError error) {
                    // On failure nothing local changes, and the cart rows remain for another try.
                    handleError(error);
                    loadingView.hide();
                }
            });
        }
    }

    /**
     * The whole success path runs only while the loading view is showing. Otherwise the reply is
     * ignored and the table keeps its rows.
     */
    private void postOrdersDetails(final int voucher, int id_orders, int id_user, List<Integer> id_product, List<Integer> qlt, List<Integer> total_price) {
        loadingView.show();
        OrdersDetailsBody ordersDetailsBody = new OrdersDetailsBody(id_orders, id_user, id_product, qlt, total_price);
        service.insertOrdersDetails(ordersDetailsBody, new Callback<SuccessResponses>() {
            @Override
            public void success(SuccessResponses successResponses, Response response) {
                if (loadingView.isShown()) {
                    loadingView.hide();
                    // The cart is emptied only after the details are accepted. If this request
                    // fails, the rows stay even though insertOrders already succeeded.
                    DataSupport.deleteAll(DatabaseOrders.class);

                    // A voucher amount above 0 is shown in the toast, and 0 or less gives the
                    // plain message.
                    if (voucher > 0) {
                        Toast.makeText(KeranjangActivity.this, "Data Berhasil Di Pesan. Anda dapat potongan VOUCHER Senilai : "+String.valueOf(voucher), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(KeranjangActivity.this, "Data Berhasil Di Pesan.", Toast.LENGTH_SHORT).show();
                    }

                    Intent intent = new Intent(KeranjangActivity.this, PemesananActivity.class);
                    startActivity(intent);
                    // Finishing removes the cart screen, so going back from PemesananActivity does
                    // not return to it.
                    finish();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                handleError(error);
                if (loadingView.isShown()) {
                    loadingView.hide();
                }
            }
        });
    }
}
