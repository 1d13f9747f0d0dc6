/*
 * Mutable record of ten String fields: ids for the record, the user and the item, the item's
 * title, image and spec, and collect_client, collect_type, collectMount and createTime values.
 * Each field starts null and passes through its accessor unchanged, with no validation or
 * conversion.
 */
package com.cynolor.android.mvp.model.entity.collection;

public class CollectionEntity {

    /**
     * Field names mix snake_case and camelCase, and each accessor copies its field's spelling
     * exactly: collect_client gives getCollect_client, while createTime gives getCreateTime.
     */
    private String collect_client;
    private String collect_type;
    private String user_id;
    private String id;
    /**
     * Held as text rather than a number, so summing or comparing values needs parsing, and the
     * caller must handle a null or non-numeric value.
     */
    private String collectMount;
    private String createTime;
    private String item_id;
    private String item_title;
    private String item_img;
    private String item_spec;

    public String getCollectMount() {
        return collectMount;
    }

    public String getCollect_client() {
        return collect_client;
    }

    public String getCollect_type() {
        return collect_type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getItem_img() {
        return item_img;
    }

    public String getItem_spec() {
        return item_spec;
    }

    public String getItem_title() {
        return item_title;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setCollectMount(String collectMount) {
        this.collectMount = collectMount;
    }

    public void setCollect_client(String collect_client) {
        this.collect_client = collect_client;
    }

    public void setCollect_type(String collect_type) {
        this.collect_type = collect_type;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setItem_img(String item_img) {
        this.item_img = item_img;
    }

    public void setItem_spec(String item_spec) {
        this.item_spec = item_spec;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
