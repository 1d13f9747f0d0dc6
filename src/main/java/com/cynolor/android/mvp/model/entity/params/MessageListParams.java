/*
 * Wraps message-list paging values, a size and a start time, in a nested Params object held under
 * the json field; the outer holder's field stays null until setJson is called, so getJson can
 * return null.
 */
package com.cynolor.android.mvp.model.entity.params;

public class MessageListParams {

    private Params json ;
    public void setJson(Params json) {
        this.json = json;
    }

    public Params getJson() {
        return json;
    }



    public static class Params {
        private int size ;

        public int getSize() {
            return size;
        }
        public String getStartTime() {
            return startTime;
        }
        public void setSize(int size) {
            this.size = size;
        }


        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
        private String startTime ;
    }
}
