/*
 * A pengda's id and name, read by Gson from the config's pengda list.
 */
package com.tordania.stream.kmp.app.data.api.entity.sport;

public class PengdaEntity {
    public int id;
    public String nama;
}
