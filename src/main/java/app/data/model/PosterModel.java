/*
 * Parse object of class "PostersModsInstaller" exposing a poster's id, name, type and banner image
 * URL.
 */
package app.data.model;

import com.parse.ParseClassName;
import com.parse.ParseFile;
import com.parse.ParseObject;

@ParseClassName("PostersModsInstaller")
public class PosterModel extends ParseObject {

    public String getPosterId() {
        return getString("posterId");
    }

    /**
     * Returns the uploaded file's URL, or an empty string when no "banner" file is attached.
     */
    public String getBanner() {
        ParseFile file = getParseFile("banner");
        if (file != null) {
            return file.getUrl();
        }
        return "";
    }

    public String getName() {
        return getString("name");
    }

    public String getType() {
        return getString("type");
    }

}
