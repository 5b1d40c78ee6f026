package app.model.item;

import android.os.Parcel;
import android.os.Parcelable;

// Base of every view item: its id, a second value (its name or text) and its kind, which is also
// the view type HomeAdapter switches on.
public class BannerModel implements Parcelable {
    /**
     * This creator always builds a plain BannerModel. Subclasses declare their own CREATOR.
     */
    public static final Parcelable.Creator<BannerModel> CREATOR = new BannerModelCreator();
    private final String id;
    private final String name;
    private final int kind;

    public BannerModel(String id, String name, int kind) {
        this.id = id;
        this.name = name;
        this.kind = kind;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public int getViewType() {
        return this.kind;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor: id, name, kind.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.kind);
    }

    /**
     * Subclasses call this first, then read their own fields in the order they wrote them.
     */
    protected BannerModel(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.kind = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
