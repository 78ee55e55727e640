/*
 * Body holding only a video id, stored as given.
 */
package com.tordania.stream.kmp.app.data.api.request.sport;

public class VideoBody {

    public final int id_video;

    public VideoBody(int id_video) {
        this.id_video = id_video;
    }

}
