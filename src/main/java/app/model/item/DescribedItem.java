/*
 * Game-server view item that carries its extra strings and a styled description through a Parcel
 * after the base model's fields. writeToParcel and the Parcel constructor must write and read the
 * same fields in the same order, base fields first, because the Parcel stores values only by
 * position.
 */
package app.model.item;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

// View item displaying a game server.
public class DescribedItem extends BannerModel {
    public static final Parcelable.Creator<DescribedItem> CREATOR = new DescribedItemCreator();
    private String link;
    private String country;
    private String players;
    private String address;
    private String category;
    /**
     * Kept as a Spannable so its spans travel through TextUtils' CharSequence parcel format
     * instead of as a plain string.
     */
    private Spannable description;
    private String port;

    /**
     * The name doubles as the base model's second value, and the view kind is fixed at 3.
     */
    public DescribedItem(String id, String name, String text, String link, String country, String version,
                         String website, String players, String address, String category, Uri countryUri,
                         SpannableString description, String port) {
        super(id, name, 3);
        this.link = link;
        this.country = country;
        this.players = players;
        this.address = address;
        this.category = category;
        this.description = description;
        this.port = port;
    }

    public String getLink() {
        return this.link;
    }

    /**
     * Returns the value the constructor received as country; the getter's name and the field's
     * name differ.
     */
    public String getMap() {
        return this.country;
    }

    public String getPlayers() {
        return this.players;
    }

    public String getAddress() {
        return this.address;
    }

    /**
     * Returns the value the constructor received as category.
     */
    public String getMode() {
        return this.category;
    }

    public Spannable getDescription() {
        return this.description;
    }

    public String getPort() {
        return this.port;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.link);
        dest.writeString(this.country);
        dest.writeString(this.players);
        dest.writeString(this.address);
        dest.writeString(this.category);
        // TextUtils.writeToParcel keeps the description's spans; the matching read in the Parcel
        // constructor uses TextUtils.CHAR_SEQUENCE_CREATOR.
        TextUtils.writeToParcel(this.description, dest, 0);
        dest.writeString(this.port);
    }

    protected DescribedItem(Parcel in) {
        // Base fields are read first, matching the super.writeToParcel call at the start of
        // writeToParcel.
        super(in);
        this.link = in.readString();
        this.country = in.readString();
        this.players = in.readString();
        this.address = in.readString();
        this.category = in.readString();
        // Read at the same position the write used, after category and before port, so the port
        // read that follows lines up.
        this.description = (Spannable) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.port = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
