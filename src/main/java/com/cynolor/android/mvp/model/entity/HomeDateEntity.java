/*
 * Read-only holder for the home screen payload, split into four independent sections: broadcast
 * entries, ads, articles and a notice. Each section is a nested static class readable only through
 * getters. No constructor or setter here assigns any field, so every getter returns null, or 0 for
 * BroadcastListBean.type, unless the fields are filled reflectively. Callers therefore null-check
 * each level before descending.
 */
package com.cynolor.android.mvp.model.entity;

import com.cynolor.android.mvp.model.entity.hot.meeting.MeetingInfo;

import java.util.List;

public class HomeDateEntity {

    private BroadcastBean broadcast;
    private AdBean ad;
    private ArticleBean article;
    private NoticeBean notice;

    public BroadcastBean getBroadcast() {
        return broadcast;
    }

    public AdBean getAd() {
        return ad;
    }

    public ArticleBean getArticle() {
        return article;
    }

    public NoticeBean getNotice() {
        return notice;
    }

    public static class BroadcastBean {

        private List<BroadcastListBean> broadcastList;

        public List<BroadcastListBean> getBroadcastList() {
            return broadcastList;
        }

        /**
         * One broadcast entry. type is an int code that nothing in this class interprets,
         * redirectUrl is the link target and imgUrl the picture.
         */
        public static class BroadcastListBean {

            private int type;
            private String redirectUrl;
            private String imgUrl;

            public int getType() {
                return type;
            }

            public String getRedirectUrl() {
                return redirectUrl;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }

    public static class AdBean {

        private List<AdListBean> adList;

        public List<AdListBean> getAdList() {
            return adList;
        }

        /**
         * An ad entry carries only an image URL and a redirect URL, with no type code, unlike
         * BroadcastListBean.
         */
        public static class AdListBean {

            private String imgUrl;
            private String redirectUrl;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getRedirectUrl() {
                return redirectUrl;
            }
        }
    }

    public static class ArticleBean {

        private ArticleListBean articleList;

        public ArticleListBean getArticleList() {
            return articleList;
        }

        /**
         * Adds an extra wrapper level: article items are reached through
         * getArticleList().getContent() rather than directly from ArticleBean, so either step can
         * yield null.
         */
        public static class ArticleListBean {

            private List<ContentBean> content;

            public List<ContentBean> getContent() {
                return content;
            }

            public static class ContentBean {

                private String title;
                private String url;
                private String img;

                public String getTitle() {
                    return title;
                }

                public String getUrl() {
                    return url;
                }

                public String getImg() {
                    return img;
                }
            }
        }
    }

    /**
     * Unlike the other sections this is a single object rather than a list: one picture URL plus a
     * MeetingInfo from the meeting entity package.
     */
    public static class NoticeBean {

        private String noticePic;
        private MeetingInfo meetingInfo;

        public String getNoticePic() {
            return noticePic;
        }

        public MeetingInfo getMeetingInfo() {
            return meetingInfo;
        }
    }
}
