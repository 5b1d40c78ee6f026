package app.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

// View item displaying a list
public class ListItem extends BannerModel {
    public static final Parcelable.Creator<ListItem> CREATOR = new ListItemCreator();
    private final ArrayList<BannerModel> items;

    public ListItem(ArrayList<BannerModel> items) {
        // A list row has no id or second value of its own, view kind 7.
        super("", "", 7);
        this.items = items;
    }

    public ArrayList<BannerModel> getItems() {
        return this.items;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.items);
    }

    protected ListItem(Parcel in) {
        super(in);
        // Each entry is written with its class, so it comes back as the same subclass.
        this.items = in.readArrayList(BannerModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
