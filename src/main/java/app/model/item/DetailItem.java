/*
 * Parcelable banner model carrying name, url, version, size and notes strings. The caller picks
 * the kind, and the url also becomes the base model's second value. The fields are written after
 * the base model's data and read back in the same order.
 */
package app.model.item;

import android.os.Parcel;
import android.os.Parcelable;

// Item with a name, url, version, size and notes.
public class DetailItem
		extends BannerModel {

    public static final Parcelable.Creator<DetailItem> CREATOR = new DetailItemCreator();
	private String name;
	private String url;
	private String version;
	private String size;
	private String notes;

	public DetailItem(String id, int kind, String name, String url, String version, String size, String notes) {
		super(id, url, kind);
		this.name = name;
		this.url = url;
		this.version = version;
		this.size = size;
		this.notes = notes;
	}

	public String getSize() {
		return this.size;
	}

	public String getVersion() {
		return this.version;
	}

	public String getName() {
		return this.name;
	}

	public String getUrl() {
		return this.url;
	}

	public String getNotes() {
		return this.notes;
	}

	// Parcel implementation

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.name);
		dest.writeString(this.url);
		dest.writeString(this.version);
		dest.writeString(this.size);
		dest.writeString(this.notes);
	}

	/**
	 * Runs after the base constructor has consumed its part, then reads the five strings in the
	 * order writeToParcel wrote them.
	 */
	protected DetailItem(Parcel in) {
		super(in);
		this.name = in.readString();
		this.url = in.readString();
		this.version = in.readString();
		this.size = in.readString();
		this.notes = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
