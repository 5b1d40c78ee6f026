/*
 * Parse object of class "RecommendedApps" for a recommended app. It exposes the app id,
 * description and version, and URLs for its native and square banner files.
 */
package app.data.model.content;

import com.parse.ParseClassName;
import com.parse.ParseFile;

@ParseClassName("RecommendedApps")
public class RecommendedItem extends ContentItem {
    public RecommendedItem() {
        super(ContentKind.RECOMMENDED);
    }

    public String getAppId() {
        return getString("appId");
    }

    public String getDescription() {
        return getString("description");
    }

    public String getVersion() {
        return getString("version");
    }

    /**
     * Returns "" instead of null when no "nativeBanner" file is attached, so callers can pass it
     * on directly.
     */
    public String getNativeBanner() {
        ParseFile file = getParseFile("nativeBanner");
        if (file != null) {
            return file.getUrl();
        }

        return "";
    }

    /**
     * Same fallback as the native banner: "" when no "squareBanner" file exists.
     */
    public String getSquareBanner() {
        ParseFile file = getParseFile("squareBanner");
        if (file != null) {
            return file.getUrl();
        }

        return "";
    }
}
