package com.example.administrator.livezhengren.model.response;

import java.util.List;

/**
 * Server reply (statusCode, message, data) as CircleCommentDialog, CircleCommentSheetBuilder, CircleContentFragment and others read it.
 */
public class ResponseBBSEntity {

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
        private StudentInfo student;

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfoBean pageInfo) {
            this.pageInfo = pageInfo;
        }

        public StudentInfo getStudent() {
            return student;
        }

        public void setStudent(StudentInfo student) {
            this.student = student;
        }

        public static class PageInfoBean {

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

                private int id;
                private String content;
                private int replyNum;
                private String studentHeadPic;
                private String studentName;
                private String createTime;
                private String courseName;
                private List<String> picUrls;
                private String videoId;
                private int videoDisplayType;
                private String videoPic;
                private int praiseNum;
                private int isPraise;
                private int attendNum;
                private int isAttend;
                private List<ResponseBBSCommentEntity.DataBean.ListBean> replyList;
                private String replyNameDesc;
                private int studentId;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public int getReplyNum() {
                    return replyNum;
                }

                public void setReplyNum(int replyNum) {
                    this.replyNum = replyNum;
                }

                public String getStudentHeadPic() {
                    return studentHeadPic;
                }

                public void setStudentHeadPic(String studentHeadPic) {
                    this.studentHeadPic = studentHeadPic;
                }

                public String getStudentName() {
                    return studentName;
                }

                public void setStudentName(String studentName) {
                    this.studentName = studentName;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getCourseName() {
                    return courseName;
                }

                public void setCourseName(String courseName) {
                    this.courseName = courseName;
                }

                public List<String> getPicUrls() {
                    return picUrls;
                }

                public void setPicUrls(List<String> picUrls) {
                    this.picUrls = picUrls;
                }

                public String getVideoId() {
                    return videoId;
                }

                public void setVideoId(String videoId) {
                    this.videoId = videoId;
                }

                public int getVideoDisplayType() {
                    return videoDisplayType;
                }

                public void setVideoDisplayType(int videoDisplayType) {
                    this.videoDisplayType = videoDisplayType;
                }

                public String getVideoPic() {
                    return videoPic;
                }

                public void setVideoPic(String videoPic) {
                    this.videoPic = videoPic;
                }

                public int getPraiseNum() {
                    return praiseNum;
                }

                public void setPraiseNum(int praiseNum) {
                    this.praiseNum = praiseNum;
                }

                public int getIsPraise() {
                    return isPraise;
                }

                public void setIsPraise(int isPraise) {
                    this.isPraise = isPraise;
                }

                public int getAttendNum() {
                    return attendNum;
                }

                public void setAttendNum(int attendNum) {
                    this.attendNum = attendNum;
                }

                public int getIsAttend() {
                    return isAttend;
                }

                public void setIsAttend(int isAttend) {
                    this.isAttend = isAttend;
                }

                public List<ResponseBBSCommentEntity.DataBean.ListBean> getReplyList() {
                    return replyList;
                }

                public void setReplyList(List<ResponseBBSCommentEntity.DataBean.ListBean> replyList) {
                    this.replyList = replyList;
                }

                public String getReplyNameDesc() {
                    return replyNameDesc;
                }

                public void setReplyNameDesc(String replyNameDesc) {
                    this.replyNameDesc = replyNameDesc;
                }

                public int getStudentId() {
                    return studentId;
                }

                public void setStudentId(int studentId) {
                    this.studentId = studentId;
                }
            }
        }

        public static class StudentInfo {

            private String studentHeadPic;
            private String studentName;
            private int follow;
            private int fans;
            private int isFollow;

            public String getStudentHeadPic() {
                return studentHeadPic;
            }

            public void setStudentHeadPic(String studentHeadPic) {
                this.studentHeadPic = studentHeadPic;
            }

            public String getStudentName() {
                return studentName;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public int getFollow() {
                return follow;
            }

            public void setFollow(int follow) {
                this.follow = follow;
            }

            public int getFans() {
                return fans;
            }

            public void setFans(int fans) {
                this.fans = fans;
            }

            public int getIsFollow() {
                return isFollow;
            }

            public void setIsFollow(int isFollow) {
                this.isFollow = isFollow;
            }
        }
    }
}
