/*
 * Lists entries fetched as info of kind "video", each titled by its judul field and detailed by
 * its tanggal field. A tapped entry's url is handed to whatever app can view video.
 */
package com.tordania.stream.kmp.app.ui.video;

import android.content.Intent;
import android.net.Uri;

import com.tordania.stream.kmp.app.data.api.entity.sport.InfoEntity;
import com.tordania.stream.kmp.app.ui.BaseListActivity;

/**
 * The videos; a tap plays the video.
 */
public class VideoListActivity extends BaseListActivity {

    @Override
    public String getPageTitle() {
        return "Video";
    }

    @Override
    protected void requestData() {
        service.getInfo("video", listCallback());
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
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(((InfoEntity) model).url), "video/*");
        startActivity(intent);
    }
}
