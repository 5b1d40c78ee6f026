/*
 * Turns a Parcel back into a DescribedItem through its Parcel constructor and creates empty
 * DescribedItem arrays of a given length.
 */
package app.model.item;

import android.os.Parcel;
import android.os.Parcelable;

// Parcelable creator for DescribedItem
final class DescribedItemCreator implements Parcelable.Creator<DescribedItem> {
    @Override public DescribedItem createFromParcel(Parcel parcel) {return new DescribedItem(parcel);}
    @Override public DescribedItem[] newArray(int size) {return new DescribedItem[size];}
}
