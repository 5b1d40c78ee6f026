/*
 * Parcelable banner model for a skin, with a name, author, thumbnail and link. Its public
 * constructor uses kind 1 and passes the name as the base model's second value. Serialisation
 * writes the base data first and then the four strings, and the Parcel constructor reads them back
 * in that same sequence.
 */
package app.model.item;

import android.os.Parcel;
import android.os.Parcelable;

// View item displaying a skin item.
public class SkinItem extends BannerModel {
    public static final Parcelable.Creator<SkinItem> CREATOR = new SkinItemCreator();
    private String name;
    private String author;
    private String thumbnail;
    private String link;

    public SkinItem(String id, String name, String author, String thumbnail, String link) {
        super(id, name, 1);
        this.name = name;
        this.author = author;
        this.thumbnail = thumbnail;
        this.link = link;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public String getLink() {
        return this.link;
    }

    public String getAuthor() {
        return this.author;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeString(this.author);
        dest.writeString(this.thumbnail);
        dest.writeString(this.link);
    }

    /**
     * The base constructor must run first so the parcel position sits at the start of this class's
     * strings.
     */
    protected SkinItem(Parcel in) {
        super(in);
        this.name = in.readString();
        this.author = in.readString();
        this.thumbnail = in.readString();
        this.link = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
