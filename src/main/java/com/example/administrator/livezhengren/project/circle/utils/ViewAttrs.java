/*
 * Holds a snapshot of one view's id, alpha, on-screen position and size. It is Parcelable so that
 * a list of snapshots can travel as an Intent extra from the starting activity to the one that
 * plays the transition.
 */
package com.example.administrator.livezhengren.project.circle.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class ViewAttrs implements Parcelable{
    private int id;//原来视频的id
    private float alpha;//视频的透明度
    private int screenX;//视频在屏幕的x
    private int screenY;//视频在屏幕的y
    private int width;//视频的宽
    private int height;//视频的高

    /**
     * Kept only in memory: the public constructor does not set them and the parcel methods skip
     * them, so they are 0 unless set after construction and 0 again after a trip through a Parcel.
     */
    private float pivotX;
    private float pivotY;

    public ViewAttrs(int id, float alpha, int screenX, int screenY, int width, int height) {
        this.id = id;
        this.alpha = alpha;
        this.screenX = screenX;
        this.screenY = screenY;
        this.width = width;
        this.height = height;
    }



    public float getPivotX() {
        return pivotX;
    }

    public void setPivotX(float pivotX) {
        this.pivotX = pivotX;
    }

    public float getPivotY() {
        return pivotY;
    }

    public void setPivotY(float pivotY) {
        this.pivotY = pivotY;
    }

    @Override
    public String toString() {
        return "ViewAttrs{" +
                "id=" + id +
                ", alpha=" + alpha +
                ", screenX=" + screenX +
                ", screenY=" + screenY +
                ", width=" + width +
                ", height=" + height +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public int getScreenX() {
        return screenX;
    }

    public void setScreenX(int screenX) {
        this.screenX = screenX;
    }

    public int getScreenY() {
        return screenY;
    }

    public void setScreenY(int screenY) {
        this.screenY = screenY;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes six values in a fixed order that the Parcel constructor reads back in the same order;
     * adding a field means changing both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeFloat(this.alpha);
        dest.writeInt(this.screenX);
        dest.writeInt(this.screenY);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    /**
     * Must read in exactly the order writeToParcel writes, or values land in the wrong fields.
     */
    protected ViewAttrs(Parcel in) {
        this.id = in.readInt();
        this.alpha = in.readFloat();
        this.screenX = in.readInt();
        this.screenY = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    /**
     * Used when the list is read back from the Intent, to rebuild each element from the parcel.
     */
    public static final Parcelable.Creator<ViewAttrs> CREATOR = new Parcelable.Creator<ViewAttrs>() {
        @Override
        public ViewAttrs createFromParcel(Parcel source) {
            return new ViewAttrs(source);
        }

        @Override
        public ViewAttrs[] newArray(int size) {
            return new ViewAttrs[size];
        }
    };
}
