/*
 * Gson shape of the cost answer: one CostEntity per courier in results inside a wrapper object.
 */
package com.tordania.stream.kmp.app.data.api.response.sport;

import com.tordania.stream.kmp.app.data.api.entity.sport.CostEntity;

import java.util.List;

public class CostResponse {
    public Result rajaongkir;

    public static class Result {
        public List<CostEntity> results;
    }
}
