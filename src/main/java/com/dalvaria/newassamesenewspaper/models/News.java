package com.dalvaria.newassamesenewspaper.models;

/**
 * A saved news row of the news table, as read by SqliteDatabase.getNews.
 */
public class News {

    private int id;
    private String title, url, status;

    public News(int id, String title, String url, String status) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getStatus() {
        return status;
    }
}
