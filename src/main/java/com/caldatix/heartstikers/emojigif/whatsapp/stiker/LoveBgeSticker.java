/*
 * Holds one sticker's image file name and carries it between screens as a Parcelable. The Parcel
 * constructor and writeToParcel must read and write that single string in the same order, or a
 * rebuilt sticker gets the wrong name.
 */
package com.caldatix.heartstikers.emojigif.whatsapp.stiker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One sticker of a pack; its image is the asset "<pack identifier>/<imageFileName>".
 */
public class LoveBgeSticker implements Parcelable {
    public String imageFileName;

    public LoveBgeSticker(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    /**
     * CREATOR uses this to rebuild a sticker from what writeToParcel wrote.
     */
    public LoveBgeSticker(Parcel in) {
        imageFileName = in.readString();
    }

    public static final Creator<LoveBgeSticker> CREATOR = new Creator<LoveBgeSticker>() {
        @Override
        public LoveBgeSticker createFromParcel(Parcel in) {
            return new LoveBgeSticker(in);
        }

        @Override
        public LoveBgeSticker[] newArray(int size) {
            return new LoveBgeSticker[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageFileName);
    }
}
