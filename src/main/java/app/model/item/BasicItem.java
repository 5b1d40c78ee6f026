/*
 * Parcelable banner model holding a name, author, summary and link; its public constructor always
 * uses kind 151 and passes the link as the base model's second value. Base fields are written
 * first, then the four strings, and the Parcel constructor reads them back in that same order.
 */
package app.model.item;

import android.os.Parcel;
import android.os.Parcelable;

public class BasicItem
		extends BannerModel {
    public static final Parcelable.Creator<BasicItem> CREATOR = new BasicItemCreator();
	private String name;
	private String author;
	private String summary;
	private String link;

	public BasicItem(String id, String name, String author, String summary, String link) {
		super(id, link, 151);
		this.name = name;
		this.author = author;
		this.summary = summary;
		this.link = link;
	}

	public String getSummary() {
		return this.summary;
	}

	public String getAuthor() {
		return this.author;
	}

	public String getLink() {
		return this.link;
	}

	public String getName() {
		return this.name;
	}

	// Parcel implementation

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.name);
		dest.writeString(this.author);
		dest.writeString(this.summary);
		dest.writeString(this.link);
	}

	/**
	 * The read order must match writeToParcel exactly, or every string would shift into the wrong
	 * field.
	 */
	protected BasicItem(Parcel in) {
		super(in);
		this.name = in.readString();
		this.author = in.readString();
		this.summary = in.readString();
		this.link = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
