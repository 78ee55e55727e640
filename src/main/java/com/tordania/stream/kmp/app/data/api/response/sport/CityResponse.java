/*
 * Gson shape of the city answer: the cities sit in results inside a wrapper object.
 */
package com.tordania.stream.kmp.app.data.api.response.sport;

import com.tordania.stream.kmp.app.data.api.entity.sport.CityEntity;

import java.util.List;

public class CityResponse {
    public Result rajaongkir;

    public static class Result {
        public List<CityEntity> results;
    }
}
