/*
 * Lists the server's "kegiatan" info items through BaseListActivity; a tap falls to the base
 * class's empty handler.
 */
package com.tordania.stream.kmp.app.ui.kegiatan;

import com.tordania.stream.kmp.app.data.api.entity.sport.InfoEntity;
import com.tordania.stream.kmp.app.ui.BaseListActivity;

/**
 * The events: name, date and place.
 */
public class KegiatanActivity extends BaseListActivity {

    @Override
    public String getPageTitle() {
        return "Kegiatan";
    }

    @Override
    protected void requestData() {
        service.getInfo("kegiatan", listCallback());
    }

    @Override
    public String title(Object item) {
        return ((InfoEntity) item).judul;
    }

    @Override
    public String detail(Object item) {
        // Joins tanggal and keterangan with " - ". For example, tanggal A and keterangan B show as
        // "A - B", and a null field appears as the text null.
        return ((InfoEntity) item).tanggal + " - " + ((InfoEntity) item).keterangan;
    }
}
