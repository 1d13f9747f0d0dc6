/*
 * Read-only news item. updateTime is a raw String rather than a parsed time, and link, cover and
 * digest are passed through untouched, so callers handle formatting and any null values.
 */
package com.cynolor.android.mvp.model.entity.hot.periodical;

public class News {

    private String title;
    private String source;
    private String updateTime;
    private String cover;
    private String link;
    private String digest;

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getCover() {
        return cover;
    }

    public String getLink() {
        return link;
    }

    public String getDigest() {
        return digest;
    }
}
