/*
 * Parcelable video entry with an id, a name, cover and video URLs, and two flags, isLock and
 * isPlaying. Each flag is written as a single byte and read back as true for any nonzero byte. The
 * Parcel constructor and readFromParcel must read in the exact order writeToParcel writes: one
 * int, three strings, then two bytes.
 */
package com.garvetec.pad.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseVideoBean implements Parcelable {

    public int id;
    public String name;
    public String coverUrl;
    public String videoUrl;
    public boolean isLock;
    public boolean isPlaying;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(coverUrl);
        dest.writeString(videoUrl);
        // Example: with isLock true, byte 1 is written, and reading it back gives 1 != 0, which is
        // true.
        dest.writeByte(this.isLock ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPlaying ? (byte) 1 : (byte) 0);
    }

    public void readFromParcel(Parcel source) {
        id = source.readInt();
        name = source.readString();
        coverUrl = source.readString();
        videoUrl = source.readString();
        isLock = source.readByte() != 0;
        isPlaying = source.readByte() != 0;
    }

    public CourseVideoBean() {
    }

    protected CourseVideoBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        coverUrl = in.readString();
        videoUrl = in.readString();
        isLock = in.readByte() != 0;
        isPlaying = in.readByte() != 0;

    }

    /**
     * Android looks up this public static CREATOR field to rebuild each video from a Parcel,
     * including the videos inside a CourseBean list.
     */
    public static final Creator<CourseVideoBean> CREATOR = new Creator<CourseVideoBean>() {
        @Override
        public CourseVideoBean createFromParcel(Parcel in) {
            return new CourseVideoBean(in);
        }

        @Override
        public CourseVideoBean[] newArray(int size) {
            return new CourseVideoBean[size];
        }
    };
}
