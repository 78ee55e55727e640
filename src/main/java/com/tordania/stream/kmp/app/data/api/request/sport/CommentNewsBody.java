/*
 * Comment payload aimed at one news item; the constructor takes the news id first, then user id
 * and text.
 */
package com.tordania.stream.kmp.app.data.api.request.sport;

public class CommentNewsBody extends CommentBody {
    public final int id_news;

    public CommentNewsBody(int id_news, int id_user, String comment) {
        super(id_user, comment);
        this.id_news = id_news;
    }
}
