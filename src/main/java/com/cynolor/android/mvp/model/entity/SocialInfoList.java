/*
 * Holds a list of social-info items, each made of eight public String fields such as title,
 * summery, link and image URLs. All fields start as null and the list itself stays null until
 * assigned.
 */
package com.cynolor.android.mvp.model.entity;

import java.util.List;

public class SocialInfoList {

    public List<SocialInfoItem> list;

    public static class SocialInfoItem {
        public String comment;
        public String date;
        public String forwarding;
        public String headUrl;
        public String imgUrl;
        public String link;
        public String summery;
        public String title;
    }
}
