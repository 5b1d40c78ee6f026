/*
 * Pack content (ContentKind.PACK) with a description, image URLs and supported versions. Images
 * and versions come from the "images" and "version" JSON arrays. Versions can be joined into
 * comma-separated text.
 */
package app.data.model.content;

import app.launcher.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class PackItem extends ContentItem {

    private ArrayList<String> images;

    private ArrayList<String> versions;

    public PackItem() {
        super(ContentKind.PACK);
    }

    /**
     * Returns "" when the "images" array is absent or position is out of range, because org.json
     * throws JSONException there. For example, with two images, position 2 yields "".
     */
    public String getImage(int position) {
        try {
            JSONArray array = getJSONArray("images");
            if (array != null) {
                return array.getString(position);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    public String getDescription() {
        return getString("description");
    }

    /**
     * While images is null, the list is read afresh from the "images" array on every call.
     */
    public ArrayList<String> getImages() {
        if (images == null) {
            return AppUtils.readJsonArray("images", this);
        }

        return images;
    }

    /**
     * Reads the singular "version" key, rebuilding the list on each call while versions is null.
     */
    public ArrayList<String> getVersionList() {
        if (versions == null) {
            return AppUtils.readJsonArray("version", this);
        }

        return versions;
    }

    public String getVersionText() {
        return AppUtils.joinWithComma(getVersionList());
    }

}
