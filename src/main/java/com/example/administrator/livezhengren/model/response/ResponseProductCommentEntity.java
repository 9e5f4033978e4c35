package com.example.administrator.livezhengren.model.response;

import java.util.List;

/**
 * Server reply (statusCode, message, data) as ClassDetailCommentFragment reads it.
 */
public class ResponseProductCommentEntity {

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

        private PageInfoBean pageInfo;
        private int starNum;
        private int goodLevel;

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfoBean pageInfo) {
            this.pageInfo = pageInfo;
        }

        public int getStarNum() {
            return starNum;
        }

        public void setStarNum(int starNum) {
            this.starNum = starNum;
        }

        public int getGoodLevel() {
            return goodLevel;
        }

        public void setGoodLevel(int goodLevel) {
            this.goodLevel = goodLevel;
        }

        public static class PageInfoBean {

            private List<ListBean> list;
            private int total;
            private int pages;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getPages() {
                return pages;
            }

            public void setPages(int pages) {
                this.pages = pages;
            }

            public static class ListBean {

                private String studentHeadPic;
                private float appraiseStar;
                private String studentName;
                private String appraiseTime;
                private String appraiseContent;
                private String appraiseReply;

                public String getStudentHeadPic() {
                    return studentHeadPic;
                }

                public void setStudentHeadPic(String studentHeadPic) {
                    this.studentHeadPic = studentHeadPic;
                }

                public float getAppraiseStar() {
                    return appraiseStar;
                }

                public void setAppraiseStar(float appraiseStar) {
                    this.appraiseStar = appraiseStar;
                }

                public String getStudentName() {
                    return studentName;
                }

                public void setStudentName(String studentName) {
                    this.studentName = studentName;
                }

                public String getAppraiseTime() {
                    return appraiseTime;
                }

                public void setAppraiseTime(String appraiseTime) {
                    this.appraiseTime = appraiseTime;
                }

                public String getAppraiseContent() {
                    return appraiseContent;
                }

                public void setAppraiseContent(String appraiseContent) {
                    this.appraiseContent = appraiseContent;
                }

                public String getAppraiseReply() {
                    return appraiseReply;
                }

                public void setAppraiseReply(String appraiseReply) {
                    this.appraiseReply = appraiseReply;
                }
            }
        }
    }
}
