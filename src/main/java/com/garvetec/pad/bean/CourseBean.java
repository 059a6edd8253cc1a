/*
 * Parcelable course record with an id, type, name, image URL and a list of CourseVideoBean
 * entries, so it can be passed through an Android Parcel. writeToParcel writes the fields in a
 * fixed order, and both the Parcel constructor and readFromParcel read them back in that same
 * order. Changing the order in one place without the others would misalign every later field.
 */
package com.garvetec.pad.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CourseBean implements Parcelable {

    public int id;
    public String type;
    public String name;
    public String imageUrl;
    /**
     * Starts as an empty list so a no-arg instance never has a null list; each parcel read
     * replaces it with a fresh list.
     */
    public List<CourseVideoBean> videoList = new ArrayList<>();


    public CourseBean() {
    }

    protected CourseBean(Parcel in) {
        id = in.readInt();
        type = in.readString();
        name = in.readString();
        imageUrl = in.readString();
        videoList = new ArrayList<CourseVideoBean>();
        // readList uses CourseVideoBean's class loader to rebuild each element through its
        // CREATOR.
        in.readList(videoList, CourseVideoBean.class.getClassLoader());
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeList(videoList);
    }

    public void readFromParcel(Parcel source) {
        id = source.readInt();
        type = source.readString();
        name = source.readString();
        imageUrl = source.readString();
        videoList = new ArrayList<CourseVideoBean>();
        source.readList(videoList, CourseVideoBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<CourseBean> CREATOR = new Creator<CourseBean>() {
        @Override
        public CourseBean createFromParcel(Parcel in) {
            return new CourseBean(in);
        }

        @Override
        public CourseBean[] newArray(int size) {
            return new CourseBean[size];
        }
    };
}
