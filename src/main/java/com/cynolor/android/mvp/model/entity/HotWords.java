/*
 * Holds one hot-word record: its text, a classification, an id, a creation time kept as a String
 * and an int weight. The weight reads 0 when never set.
 */
package com.cynolor.android.mvp.model.entity;

public class HotWords {

    private String classification;
    /**
     * The snake_case field names carry over into the accessor names, such as getCreate_time and
     * getHot_word, so callers must use those exact spellings.
     */
    private String create_time;
    private String hot_word;
    private String id;
    private int weight;

    public String getClassification() {
        return classification;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getHot_word() {
        return hot_word;
    }

    public String getId() {
        return id;
    }

    public int getWeight() {
        return weight;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setHot_word(String hot_word) {
        this.hot_word = hot_word;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
