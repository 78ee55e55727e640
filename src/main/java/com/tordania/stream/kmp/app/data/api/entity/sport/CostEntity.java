package com.tordania.stream.kmp.app.data.api.entity.sport;

import java.util.List;

/**
 * The services of one courier with their costs.
 */
public class CostEntity {
    public String code;
    public List<CostDetails> costs;

    public static class CostDetails {
        public String service;
        public List<CostValue> cost;
    }

    public static class CostValue {
        public int value;
        public String etd;
    }
}
