/*
 * Groups home-page content: a list of banner images, one notice image, a list of vertical images
 * and a list of text items. Each item pairs what is shown with a link string.
 */
package com.cynolor.android.mvp.model.entity;

import java.util.List;

public class HomePageData {

    public List<ImageItem> bannerList;
    public ImageItem noticeImg;
    public List<ImageItem> verticalImgList;
    public List<TextItem> verticalTextList;

    /**
     * TextItem and ImageItem are static nested classes, so they can be built without a
     * HomePageData instance. Their public fields stay mutable after construction.
     */
    public static class TextItem {
        public String text;
        public String link;

        public TextItem(String text, String link) {
            this.text = text;
            this.link = link;
        }
    }

    public static class ImageItem {
        public String imgUrl;
        public String linkUrl;

        public ImageItem(String imgUrl, String linkUrl) {
            this.imgUrl = imgUrl;
            this.linkUrl = linkUrl;
        }
    }
}
