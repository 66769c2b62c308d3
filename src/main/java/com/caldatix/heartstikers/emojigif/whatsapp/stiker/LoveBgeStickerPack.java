/*
 * A sticker pack, its identifier plus its stickers, carried between screens in a Parcel.
 * writeToParcel writes the identifier and then the typed list, and the Parcel constructor reads
 * them back in that order, rebuilding each sticker through LoveBgeSticker.CREATOR.
 */
package com.caldatix.heartstikers.emojigif.whatsapp.stiker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A sticker pack; identifier is also its folder in assets.
 */
public class LoveBgeStickerPack implements Parcelable {
    public String identifier;
    public List<LoveBgeSticker> stickers;

    public LoveBgeStickerPack(String identifier, List<LoveBgeSticker> stickers) {
        this.identifier = identifier;
        this.stickers = stickers;
    }

    public LoveBgeStickerPack(Parcel in) {
        identifier = in.readString();
        // createTypedArrayList needs the element type's CREATOR. A pack written with a null
        // sticker list reads back with a null list.
        stickers = in.createTypedArrayList(LoveBgeSticker.CREATOR);
    }

    public static final Creator<LoveBgeStickerPack> CREATOR = new Creator<LoveBgeStickerPack>() {
        @Override
        public LoveBgeStickerPack createFromParcel(Parcel in) {
            return new LoveBgeStickerPack(in);
        }

        @Override
        public LoveBgeStickerPack[] newArray(int size) {
            return new LoveBgeStickerPack[size];
        }
    };

    /**
     * Returns the stored list itself, so changes made through it change the pack.
     */
    public List<LoveBgeSticker> getStickers() {
        return stickers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeTypedList(stickers);
    }
}
