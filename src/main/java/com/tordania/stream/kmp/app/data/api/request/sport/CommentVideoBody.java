/*
 * Comment payload aimed at one video; the constructor takes the video id first, then user id and
 * text.
 */
package com.tordania.stream.kmp.app.data.api.request.sport;

public class CommentVideoBody extends CommentBody {
    public final int id_video;

    public CommentVideoBody(int id_video, int id_user, String comment) {
        super(id_user, comment);
        this.id_video = id_video;
    }
}
