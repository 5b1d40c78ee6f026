/*
 * Rebuilds BannerModel instances from a Parcel through its Parcel constructor and allocates
 * BannerModel arrays of a requested size.
 */
package app.model.item;

import android.os.Parcel;
import android.os.Parcelable;

// Parcelable creator for BannerModel
final class BannerModelCreator implements Parcelable.Creator<BannerModel> {
    @Override public BannerModel createFromParcel(Parcel parcel) {return new BannerModel(parcel);}
    @Override public BannerModel[] newArray(int size) {return new BannerModel[size];}
}
