/*
 * Immutable comment payload holding a user id and text, extended by the news and video comment
 * bodies.
 */
package com.tordania.stream.kmp.app.data.api.request.sport;

public class CommentBody {
    public final int id_user;
    public final String comment;

    public CommentBody(int id_user, String comment) {
        this.id_user = id_user;
        this.comment = comment;
    }
}
