/*
 * Declares the content, shop, poll and location calls on the api_endpoint base. Every method is
 * asynchronous and delivers its parsed answer or a RetrofitError to the Callback. User-scoped
 * reads put id_user in the path, writes post a JSON body made by the shared Gson, and the list
 * answers share ListResponse's value field.
 */
package com.tordania.stream.kmp.app.data.api.service.vacancy;

import com.tordania.stream.kmp.app.data.api.entity.sport.ConfigEntity;
import com.tordania.stream.kmp.app.data.api.request.sport.LanggananBody;
import com.tordania.stream.kmp.app.data.api.request.sport.LocationBody;
import com.tordania.stream.kmp.app.data.api.request.sport.OrdersBody;
import com.tordania.stream.kmp.app.data.api.request.sport.OrdersDetailsBody;
import com.tordania.stream.kmp.app.data.api.request.sport.PollingBody;
import com.tordania.stream.kmp.app.data.api.response.sport.InfoResponse;
import com.tordania.stream.kmp.app.data.api.response.sport.LocationResponse;
import com.tordania.stream.kmp.app.data.api.response.sport.OrdersListResponse;
import com.tordania.stream.kmp.app.data.api.response.sport.OrdersResponse;
import com.tordania.stream.kmp.app.data.api.response.sport.PollingResponse;
import com.tordania.stream.kmp.app.data.api.response.sport.ProductPriceResponse;
import com.tordania.stream.kmp.app.data.api.response.sport.SuccessResponses;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * Content, shop and location calls of the app's backend.
 */
public interface vSportService {
    /**
     * The config comes back as a bare ConfigEntity, not wrapped under value, with the pengda,
     * cabang and kolat lists together.
     */
    @GET("/config")
    void getConfig(Callback<ConfigEntity> callback);

    @GET("/polling/{id_user}")
    void getPolling(@Path("id_user") int id_user, Callback<PollingResponse> callback);

    @POST("/polling")
    void insertPolling(@Body PollingBody body, Callback<SuccessResponses> callback);

    @GET("/location/{id_user}")
    void getLocation(@Path("id_user") int id_user, Callback<LocationResponse> callback);

    @POST("/location")
    void insertLocation(@Body LocationBody body, Callback<SuccessResponses> callback);

    @POST("/langganan")
    void insertPaymentLangganan(@Body LanggananBody body, Callback<SuccessResponses> callback);

    /**
     * getProduct and getPriceProduct share ProductPriceResponse, but the second asks only for
     * chosen products: for ids 3 and 7 the caller passes "3, 7", which Retrofit URL-encodes into
     * the id query.
     */
    @GET("/product")
    void getProduct(Callback<ProductPriceResponse> callback);

    /** ids: product ids joined by ", ". */
    @GET("/product_price")
    void getPriceProduct(@Query("id") String ids, Callback<ProductPriceResponse> callback);

    /**
     * Unlike the other writes, this one answers with OrdersResponse, not SuccessResponses.
     */
    @POST("/orders")
    void insertOrders(@Body OrdersBody body, Callback<OrdersResponse> callback);

    @POST("/orders_details")
    void insertOrdersDetails(@Body OrdersDetailsBody body, Callback<SuccessResponses> callback);

    @GET("/orders/{id_user}")
    void getOrders(@Path("id_user") int id_user, Callback<OrdersListResponse> callback);

    /** kind: news, kegiatan, file or video. */
    @GET("/info/{kind}")
    void getInfo(@Path("kind") String kind, Callback<InfoResponse> callback);
}
