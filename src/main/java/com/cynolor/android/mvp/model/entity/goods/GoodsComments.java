/*
 * Mutable record of one comment: ids, text, author name and profile image, picture and video URL
 * fields, like and view counts, a timestamp, and three spare rsv1 to rsv3 strings. Unlike Goods
 * and UserAddress it does not implement Serializable, so Java object serialization cannot write
 * it.
 */
package com.cynolor.android.mvp.model.entity.goods;

public class GoodsComments {

    /**
     * commodity_by_ids and commodity_id are separate plain Strings; nothing here parses them or
     * relates one to the other, so any format is kept as given.
     */
    private String commodity_by_ids;
    private String commodity_id;
    private String content;
    private String createTime;
    /**
     * like_count and view_count are ints that default to 0, so an unset count reads the same as a
     * real zero, and their setters accept negative values.
     */
    private int like_count;
    /**
     * Each media field is a single String rather than a list, and nothing here splits or validates
     * it.
     */
    private String pictures_url;
    /**
     * rsv1 to rsv3 are untyped Strings, stored and returned exactly as set.
     */
    private String rsv1;
    private String rsv2;
    private String rsv3;
    private String user_id;
    private String user_name;
    private String user_profile_url;
    private String videos_url;
    private int view_count;

    public String getCommodity_by_ids() {
        return commodity_by_ids;
    }

    public String getCommodity_id() {
        return commodity_id;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getLike_count() {
        return like_count;
    }

    public String getPictures_url() {
        return pictures_url;
    }

    public String getRsv1() {
        return rsv1;
    }

    public String getRsv2() {
        return rsv2;
    }

    public String getRsv3() {
        return rsv3;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_profile_url() {
        return user_profile_url;
    }

    public String getVideos_url() {
        return videos_url;
    }

    public int getView_count() {
        return view_count;
    }

    public void setCommodity_by_ids(String commodity_by_ids) {
        this.commodity_by_ids = commodity_by_ids;
    }

    public void setCommodity_id(String commodity_id) {
        this.commodity_id = commodity_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setPictures_url(String pictures_url) {
        this.pictures_url = pictures_url;
    }

    public void setRsv1(String rsv1) {
        this.rsv1 = rsv1;
    }

    public void setRsv2(String rsv2) {
        this.rsv2 = rsv2;
    }

    public void setRsv3(String rsv3) {
        this.rsv3 = rsv3;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_profile_url(String user_profile_url) {
        this.user_profile_url = user_profile_url;
    }

    public void setVideos_url(String videos_url) {
        this.videos_url = videos_url;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }
}
