/*
 * Parcelable banner model of kind 0 that keeps a styled title and description alongside plain
 * strings and a tag list. The styled fields travel through TextUtils so their spans survive the
 * parcel round trip, while the other fields use plain string and string-list writes. The read
 * constructor mirrors the write order field for field, so any added field must go in the same
 * place on both sides.
 */
package app.model.item;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import java.util.ArrayList;

// Generic non-server related items
public class SpannedItem extends BannerModel {
    public static final Parcelable.Creator<SpannedItem> CREATOR = new SpannedItemCreator();
    private String name;
    private String author;
    private SpannableString title;
    private SpannableString description;
    private String icon;
    private ArrayList<String> tags;
    private String creators;
    private String credits;

    public SpannedItem(String id, String name, String author, SpannableString title, SpannableString description, String icon, ArrayList<String> tags, String creators, String credits) {
        super(id, name, 0);
        this.name = name;
        this.author = author;
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.tags = tags;
        this.creators = creators;
        this.credits = credits;
    }

    public Spannable getDescription() {
        return this.description;
    }

    public String getCreators() {
        return this.creators;
    }

    public String getAuthor() {
        return this.author;
    }

    public String getCredits() {
        return this.credits;
    }

    public String getIcon() {
        return this.icon;
    }

    public ArrayList<String> getTags() {
        return this.tags;
    }

    public String getName() {
        return this.name;
    }

    public Spannable getTitle() {
        return this.title;
    }

    // Parcel implementation

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeString(this.author);
        // TextUtils.writeToParcel is used instead of writeString so that colour and size spans
        // attached to the text are carried along with the characters.
        TextUtils.writeToParcel(this.title, dest, 0);
        TextUtils.writeToParcel(this.description, dest, 0);
        dest.writeString(this.icon);
        dest.writeStringList(this.tags);
        dest.writeString(this.creators);
        dest.writeString(this.credits);
    }

    protected SpannedItem(Parcel in) {
        super(in);
        this.name = in.readString();
        this.author = in.readString();
        // CHAR_SEQUENCE_CREATOR reads back the form that TextUtils.writeToParcel produced, and the
        // result is cast to SpannableString to fit the field type.
        this.title = (SpannableString) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.description = (SpannableString) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.icon = in.readString();
        // createStringArrayList pairs with writeStringList above and returns a new ArrayList
        // holding the tags.
        this.tags = in.createStringArrayList();
        this.creators = in.readString();
        this.credits = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
