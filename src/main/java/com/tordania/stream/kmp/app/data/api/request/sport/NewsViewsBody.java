/*
 * Pairs a news id with a views count; the count is stored as given, not incremented here.
 */
package com.tordania.stream.kmp.app.data.api.request.sport;

public class NewsViewsBody {
    public final int id_news;
    public final int views;

    public NewsViewsBody(int id_news, int views) {
        this.id_news = id_news;
        this.views = views;
    }
}
