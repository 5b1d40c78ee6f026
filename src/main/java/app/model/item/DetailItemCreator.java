/*
 * Rebuilds DetailItem objects from a Parcel through the protected constructor and sizes new
 * DetailItem arrays on request.
 */
package app.model.item;

import android.os.Parcel;
import android.os.Parcelable;

// Parcelable creator for DetailItem
final class DetailItemCreator implements Parcelable.Creator<DetailItem> {
    @Override public DetailItem createFromParcel(Parcel parcel) {return new DetailItem(parcel);}
    @Override public DetailItem[] newArray(int size) {return new DetailItem[size];}
}
