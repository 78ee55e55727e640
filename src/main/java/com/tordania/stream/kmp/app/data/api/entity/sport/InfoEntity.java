package com.tordania.stream.kmp.app.data.api.entity.sport;

/**
 * An item of the news, events, premium files or videos lists.
 */
public class InfoEntity {
    public int id;
    public String judul;
    public String tanggal;
    public String keterangan;
    public String url;
}
