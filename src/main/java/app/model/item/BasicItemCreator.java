/*
 * Rebuilds a BasicItem through its protected Parcel constructor and creates empty BasicItem arrays
 * of the requested size.
 */
package app.model.item;

import android.os.Parcel;
import android.os.Parcelable;

// Parcelable creator for BasicItem
final class BasicItemCreator implements Parcelable.Creator<BasicItem> {
    @Override public BasicItem createFromParcel(Parcel parcel) {return new BasicItem(parcel);}
    @Override public BasicItem[] newArray(int size) {return new BasicItem[size];}
}
