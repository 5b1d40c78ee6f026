/*
 * Parse object of class "Skin" (ContentKind.SKIN) exposing a skin's title, description and URL.
 */
package app.data.model.content;

import com.parse.ParseClassName;

@ParseClassName("Skin")
public class SkinItem extends ContentItem {
    public SkinItem() {
        super(ContentKind.SKIN);
    }

    public String getDescription() {
        return getString("description");
    }

    public String getUrl() {
        return getString("url");
    }

    public String getTitle() {
        return getString("title");
    }
}
