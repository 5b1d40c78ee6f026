/*
 * Parcelable banner model of kind 4 holding one text string, which also becomes the base model's
 * second value while the id stays empty. The text is written after the base data and read back
 * from the same position.
 */
package app.model.item;

import android.os.Parcel;
import android.os.Parcelable;

// View item displaying text
public class TextItem extends BannerModel {
    public static final Parcelable.Creator<TextItem> CREATOR = new TextItemCreator();
    private final String text;

    public TextItem(String text) {
        super("", text, 4);
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.text);
    }

    protected TextItem(Parcel in) {
        super(in);
        this.text = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
