/*
 * Rebuilds TextItem objects from a Parcel through the protected constructor and creates empty
 * TextItem arrays.
 */
package app.model.item;

import android.os.Parcel;
import android.os.Parcelable;

// Parcelable creator for TextItem
final class TextItemCreator implements Parcelable.Creator<TextItem> {
    @Override public TextItem createFromParcel(Parcel parcel) {return new TextItem(parcel);}
    @Override public TextItem[] newArray(int size) {return new TextItem[size];}
}
