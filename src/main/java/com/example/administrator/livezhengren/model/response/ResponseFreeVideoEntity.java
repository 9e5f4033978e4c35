package com.example.administrator.livezhengren.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * Server reply (statusCode, message, data) as FreeVideoFragment reads it.
 */
public class ResponseFreeVideoEntity {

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

        /** Passed to FreeVideoDetailActivity, which loads the section by its id. */
        public static class ListBean implements Serializable {

            private int sectionId;
            private String sectionPic;
            private String sectionName;
            private int viewNum;

            public int getSectionId() {
                return sectionId;
            }

            public String getSectionPic() {
                return sectionPic;
            }

            public void setSectionPic(String sectionPic) {
                this.sectionPic = sectionPic;
            }

            public String getSectionName() {
                return sectionName;
            }

            public void setSectionName(String sectionName) {
                this.sectionName = sectionName;
            }

            public int getViewNum() {
                return viewNum;
            }

            public void setViewNum(int viewNum) {
                this.viewNum = viewNum;
            }
        }
    }
}
