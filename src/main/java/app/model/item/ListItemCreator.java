/*
 * Recreates a ListItem, including its nested banner list, from a Parcel and allocates ListItem
 * arrays of a given size.
 */
package app.model.item;

import android.os.Parcel;
import android.os.Parcelable;

// Parcelable creator for ListItem
final class ListItemCreator implements Parcelable.Creator<ListItem> {
    @Override public ListItem createFromParcel(Parcel parcel) {return new ListItem(parcel);}
    @Override public ListItem[] newArray(int size) {return new ListItem[size];}
}
