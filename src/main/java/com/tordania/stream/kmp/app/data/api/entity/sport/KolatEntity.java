package com.tordania.stream.kmp.app.data.api.entity.sport;

/**
 * A training place, under the cabang of id_cabang.
 */
public class KolatEntity {
    public int id;
    public int id_cabang;
    public String nama;
}
