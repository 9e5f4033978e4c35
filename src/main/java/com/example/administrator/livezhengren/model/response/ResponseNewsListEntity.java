package com.example.administrator.livezhengren.model.response;

import java.util.List;

/**
 * Server reply (statusCode, message, data) as HomeFragment, NewsFragment read it.
 */
public class ResponseNewsListEntity {

    private String message;
    private int statusCode;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;
        private int pages;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public static class ListBean {

            private String newsOuturl;
            private String newsTitle;
            private String newsDescription;
            private String newsPic;
            private String newsCategoryName;
            private String newsClicks;
            private String newsCreateTime;

            public String getNewsOuturl() {
                return newsOuturl;
            }

            public void setNewsOuturl(String newsOuturl) {
                this.newsOuturl = newsOuturl;
            }

            public String getNewsTitle() {
                return newsTitle;
            }

            public void setNewsTitle(String newsTitle) {
                this.newsTitle = newsTitle;
            }

            public String getNewsDescription() {
                return newsDescription;
            }

            public void setNewsDescription(String newsDescription) {
                this.newsDescription = newsDescription;
            }

            public String getNewsPic() {
                return newsPic;
            }

            public void setNewsPic(String newsPic) {
                this.newsPic = newsPic;
            }

            public String getNewsCategoryName() {
                return newsCategoryName;
            }

            public void setNewsCategoryName(String newsCategoryName) {
                this.newsCategoryName = newsCategoryName;
            }

            public String getNewsClicks() {
                return newsClicks;
            }

            public void setNewsClicks(String newsClicks) {
                this.newsClicks = newsClicks;
            }

            public String getNewsCreateTime() {
                return newsCreateTime;
            }

            public void setNewsCreateTime(String newsCreateTime) {
                this.newsCreateTime = newsCreateTime;
            }
        }
    }
}
