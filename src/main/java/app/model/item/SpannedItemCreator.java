/*
 * Rebuilds SpannedItem objects, spans included, from a Parcel through the protected constructor
 * and allocates SpannedItem arrays on request.
 */
package app.model.item;

import android.os.Parcel;
import android.os.Parcelable;

// Parcelable creator for SpannedItem
final class SpannedItemCreator implements Parcelable.Creator<SpannedItem> {
    @Override public SpannedItem createFromParcel(Parcel parcel) {return new SpannedItem(parcel);}
    @Override public SpannedItem[] newArray(int size) {return new SpannedItem[size];}
}
