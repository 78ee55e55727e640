/*
 * Lists the server's "file" info items through BaseListActivity, with each row showing the item's
 * judul over its tanggal.
 */
package com.tordania.stream.kmp.app.ui.file;

import android.content.Intent;
import android.net.Uri;

import com.tordania.stream.kmp.app.data.api.entity.sport.InfoEntity;
import com.tordania.stream.kmp.app.ui.BaseListActivity;

/**
 * The premium files; a tap opens the file.
 */
public class FIleActivity extends BaseListActivity {

    @Override
    public String getPageTitle() {
        return "File Premium";
    }

    @Override
    protected void requestData() {
        service.getInfo("file", listCallback());
    }

    @Override
    public String title(Object item) {
        return ((InfoEntity) item).judul;
    }

    @Override
    public String detail(Object item) {
        return ((InfoEntity) item).tanggal;
    }

    @Override
    public void onItemClickListener(int position, Object model) {
        // The item's url is handed to ACTION_VIEW, which lets another installed app open it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((InfoEntity) model).url)));
    }
}
