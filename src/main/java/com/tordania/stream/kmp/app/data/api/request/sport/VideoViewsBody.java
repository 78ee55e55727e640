/*
 * Pairs a video id with a views count, both plain ints stored unchanged.
 */
package com.tordania.stream.kmp.app.data.api.request.sport;

public class VideoViewsBody {

    public final int id_video;
    public final int views;

    public VideoViewsBody(int id_video, int views) {
        this.id_video = id_video;
        this.views = views;
    }
}
