/*
 * Declares the two shipping-cost calls on their own base address: a city list and the costs for
 * one trip. Each call sends the service key as a "key" header. getCost posts origin, destination,
 * weight and courier as form fields and takes its Content-Type header from the caller.
 */
package com.tordania.stream.kmp.app.data.api.service.vacancy;

import com.tordania.stream.kmp.app.data.api.response.sport.CityResponse;
import com.tordania.stream.kmp.app.data.api.response.sport.CostResponse;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;

/**
 * Shipping-cost service: its cities and the cost of each courier service.
 */
public interface vOngkirService {
    @GET("/city")
    void getCity(@Header("key") String key, Callback<CityResponse> callback);

    @FormUrlEncoded
    @POST("/cost")
    void getCost(@Header("key") String key, @Header("Content-Type") String contentType,
                 @Field("origin") String origin, @Field("destination") String destination,
                 @Field("weight") int weight, @Field("courier") String courier,
                 Callback<CostResponse> callback);
}
