/*
 * A shipping-cost service city: its numeric id and name, as Gson reads them.
 */
package com.tordania.stream.kmp.app.data.api.entity.sport;

public class CityEntity {
    public int city_id;
    public String city_name;
}
