/*
 * Holds a status code, message and a list of category records. Each DataBean record can be
 * flattened into an Android Parcel and rebuilt from one, which lets it travel in a Bundle or
 * Intent extra. The outer wrapper is not Parcelable, so only individual records or lists of them
 * can cross that boundary.
 */
package com.example.administrator.livezhengren.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 资讯分类
 */

public class ResponseNewsCategoryEntity {

    private String message;
    private int statusCode;
    /**
     * Null until set; records keep the order they were given in, since nothing here sorts by
     * categoryOrder.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Its only declared constructor takes a Parcel, so Java supplies no no-argument constructor
     * and records are built from a Parcel, directly or through CREATOR.
     */
    public static class DataBean implements Parcelable {

        private String categoryDomain;
        private int categoryId;
        /**
         * An int, not a boolean; nothing here defines which values count as visible.
         */
        private int categoryIsVisible;
        private String categoryName;
        private String categoryNote;
        private int categoryOrder;
        private String categoryOuturl;
        /**
         * Stored as an int; nothing here checks that it matches another record's categoryId.
         */
        private int categoryParent;
        private String categoryPic;
        private boolean userShare;

        /**
         * Reads fields in exactly the order writeToParcel writes them; a Parcel carries no field
         * names, so adding, removing or reordering a field on one side alone shifts every later
         * value.
         */
        protected DataBean(Parcel in) {
            categoryDomain = in.readString();
            categoryId = in.readInt();
            categoryIsVisible = in.readInt();
            categoryName = in.readString();
            categoryNote = in.readString();
            categoryOrder = in.readInt();
            categoryOuturl = in.readString();
            categoryParent = in.readInt();
            categoryPic = in.readString();
            // Any non-zero byte counts as true, so true is written as 1 and read back true, and
            // false as 0 and read back false.
            userShare = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString and readString carry null through unchanged, so a missing string stays
            // null after the round trip.
            dest.writeString(categoryDomain);
            dest.writeInt(categoryId);
            dest.writeInt(categoryIsVisible);
            dest.writeString(categoryName);
            dest.writeString(categoryNote);
            dest.writeInt(categoryOrder);
            dest.writeString(categoryOuturl);
            dest.writeInt(categoryParent);
            dest.writeString(categoryPic);
            // The boolean goes as one byte, 1 or 0, to match the non-zero test in the Parcel
            // constructor.
            dest.writeByte((byte) (userShare ? 1 : 0));
        }

        @Override
        public int describeContents() {
            // 0 means no file descriptors are among the flattened contents.
            return 0;
        }

        /**
         * Android rebuilds records through a public static field named CREATOR, so its name and
         * modifiers must stay as they are.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of the given size filled with nulls for the Parcel to fill.
                return new DataBean[size];
            }
        };

        public String getCategoryDomain() {
            return categoryDomain;
        }

        public void setCategoryDomain(String categoryDomain) {
            this.categoryDomain = categoryDomain;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public int getCategoryIsVisible() {
            return categoryIsVisible;
        }

        public void setCategoryIsVisible(int categoryIsVisible) {
            this.categoryIsVisible = categoryIsVisible;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCategoryNote() {
            return categoryNote;
        }

        public void setCategoryNote(String categoryNote) {
            this.categoryNote = categoryNote;
        }

        public int getCategoryOrder() {
            return categoryOrder;
        }

        public void setCategoryOrder(int categoryOrder) {
            this.categoryOrder = categoryOrder;
        }

        public String getCategoryOuturl() {
            return categoryOuturl;
        }

        public void setCategoryOuturl(String categoryOuturl) {
            this.categoryOuturl = categoryOuturl;
        }

        public int getCategoryParent() {
            return categoryParent;
        }

        public void setCategoryParent(int categoryParent) {
            this.categoryParent = categoryParent;
        }

        public String getCategoryPic() {
            return categoryPic;
        }

        public void setCategoryPic(String categoryPic) {
            this.categoryPic = categoryPic;
        }

        public boolean isUserShare() {
            return userShare;
        }

        public void setUserShare(boolean userShare) {
            this.userShare = userShare;
        }
    }
}
