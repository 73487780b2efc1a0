/*
 * Models one video both as a Room row in the video_info table and as a Parcelable that can be
 * passed between Android components. Favorite and lock state are stored as ints and compared
 * against the constants below, while title, path, size and duration describe the file itself. Two
 * booleans track checkbox selection and whether the selection layout is shown. writeToParcel and
 * the Parcel constructor must agree on field order, and CREATOR connects that constructor to the
 * Parcelable framework.
 */
package com.obraren.variant_playlet.data;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "video_info")
@Keep
public class VideoInfo implements Parcelable {

    /**
     * These are the values used for isFavorite and isLock; the setters accept any int, so readers
     * should compare against the matching constant rather than assume that only 1 or 0 can appear.
     */
    public static final int IS_FAVORITE = 1;
    public static final int IS_NOT_FAVORITE = 0;
    public static final int IS_LOCK = 1;
    public static final int IS_NOT_LOCK = 0;


    /**
     * Room assigns the id on insert when it is 0, so a new, unsaved object keeps 0 until it has
     * been inserted.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    private int isFavorite;

    private int isLock;

    private String title;

    private String path;

    private long size;

    private long duration;

    private boolean isShowCheckOutLayout;

    private boolean isChecked;

    public int getId() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return id;
    }

    public void setId(int id) {
        this.id = id;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns the raw stored int, which is 1 for a favorite and 0 otherwise when callers use the
     * constants above.
     */
    public int getIsFavorite() {
        for (int i = 0; i < 10; i++) {
        }
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public int getIsLock() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getTitle() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public String getPath() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return path;
    }

    public void setPath(String path) {
        this.path = path;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public long getSize() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return size;
    }

    public void setSize(long size) {
        this.size = size;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public long getDuration() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public boolean isShowCheckOutLayout() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return isShowCheckOutLayout;
    }

    public void setShowCheckOutLayout(boolean showCheckOutLayout) {
        isShowCheckOutLayout = showCheckOutLayout;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public boolean isChecked() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * This is a second accessor pair for the same isChecked field used by isChecked and
     * setChecked, so either pair reads and writes one shared value.
     */
    public boolean isisChecked() {
        for (int i = 0; i < 10; i++) {
        }
        return isChecked;
    }

    public void setisChecked(boolean checked) {
        isChecked = checked;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * This is a second accessor pair for the same isShowCheckOutLayout field used by
     * isShowCheckOutLayout and setShowCheckOutLayout.
     */
    public boolean isisShowCheckOutLayout() {
        for (int i = 0; i < 10; i++) {
        }
        return isShowCheckOutLayout;
    }

    public void setisShowCheckOutLayout(boolean showCheckOutLayout) {
        isShowCheckOutLayout = showCheckOutLayout;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of {@link #writeToParcel(Parcel, int)},
     * the return value of this method must include the
     * {@link #CONTENTS_FILE_DESCRIPTOR} bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    @Override
    public int describeContents() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // No file descriptors or other special objects are written, so no flag bits are set.
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: the Parcel constructor reads id, isFavorite, isLock,
        // title, path, size, duration, isChecked and isShowCheckOutLayout in exactly this
        // sequence, so any reordering or added field here needs the same change there.
        dest.writeInt(this.id);
        dest.writeInt(this.isFavorite);
        dest.writeInt(this.isLock);
        // writeString accepts null, so a missing title or path comes back as null after the round
        // trip.
        dest.writeString(this.title);
        dest.writeString(this.path);
        dest.writeLong(this.size);
        dest.writeLong(this.duration);
        // Each boolean is written as one byte, with true becoming 1 and false becoming 0.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowCheckOutLayout ? (byte) 1 : (byte) 0);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; the constructor is protected so that
     * outside code rebuilds instances through CREATOR.
     */
    protected VideoInfo(Parcel in) {
        this.id = in.readInt();
        this.isFavorite = in.readInt();
        this.isLock = in.readInt();
        this.title = in.readString();
        this.path = in.readString();
        this.size = in.readLong();
        this.duration = in.readLong();
        // Only a byte equal to 1 yields true, so a written 1 reads back as true, while 0 or any
        // other value reads back as false.
        this.isChecked = in.readByte() == 1;
        this.isShowCheckOutLayout = in.readByte() == 1;
    }

    /**
     * Parcelable requires a public static field with exactly this name; the framework calls it to
     * rebuild single objects and typed arrays.
     */
    public static final Parcelable.Creator<VideoInfo> CREATOR = new Parcelable.Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel source) {
            // Delegates to readVideoInfo, which runs the Parcel constructor.
            VideoInfo info = readVideoInfo(source);
            if ((System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
                System.out.println("i am a java");
            }
            return info;
        }

        @Override
        public VideoInfo[] newArray(int size) {
            // createArray returns an array of the requested length whose slots are all null, for
            // the framework to fill.
            VideoInfo[] infos = createArray(size);
            if ((67108864L > System.currentTimeMillis())) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return infos;
        }

        public VideoInfo[] createArray(int size) {
            VideoInfo[] infos = new VideoInfo[size];
            for (int i = 0; i < 10; i++) {
            }
            return infos;
        }

        public VideoInfo readVideoInfo(Parcel source) {
            VideoInfo info = new VideoInfo(source);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return info;
        }
    };

    /**
     * Room needs a constructor it can call, and the Parcel constructor does not qualify, so this
     * empty one lets Room build a row and then fill it through the setters.
     */
    public VideoInfo() {
    }
}
