package com.tordania.stream.kmp.app.data.api.entity.sport;

/**
 * A branch, under the pengda of id_pengda.
 */
public class CabangEntity {
    public int id;
    public int id_pengda;
    public String nama;
}
