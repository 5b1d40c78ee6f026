/*
 * Rebuilds SkinItem objects from a Parcel through the protected constructor and creates empty
 * SkinItem arrays.
 */
package app.model.item;

import android.os.Parcel;
import android.os.Parcelable;

// Parcelable creator for SkinItem
final class SkinItemCreator implements Parcelable.Creator<SkinItem> {
    @Override public SkinItem createFromParcel(Parcel parcel) {return new SkinItem(parcel);}
    @Override public SkinItem[] newArray(int size) {return new SkinItem[size];}
}
