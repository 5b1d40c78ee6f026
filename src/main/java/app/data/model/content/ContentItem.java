/*
 * Base Parse object for listed content. It records which ContentKind each subclass is and reads
 * the shared creator, file, name and tag fields. Tags are read from the "tag" JSON array and can
 * be joined into one comma-separated string.
 */
package app.data.model.content;

import com.parse.ParseObject;

import app.launcher.AppUtils;

import java.util.ArrayList;

public class ContentItem extends ParseObject {
    public enum ContentKind {
        PACK,
        SERVER,
        SKIN,
        RECOMMENDED
    }

    /**
     * Fixed by each subclass constructor, which passes its own kind to super.
     */
    private final ContentKind kind;

    private ArrayList<String> tags;

    public ContentItem(ContentKind kind) {
        super();
        this.kind = kind;
    }


    public ContentKind getKind() {
        return kind;
    }

    public String getCreator() {
        return getString("creator");
    }

    public String getFile() {
        return getString("file");
    }

    /**
     * Builds its text from getTags, so it reflects the same "tag" array.
     */
    public String getTagsText() {
        return AppUtils.joinWithComma(getTags());
    }

    /**
     * While tags is null, the list is rebuilt from the "tag" JSON array by AppUtils.readJsonArray
     * on every call.
     */
    public ArrayList<String> getTags() {
        if (tags == null) {
            return AppUtils.readJsonArray("tag", this);
        }

        return tags;
    }

    public String getName() {
        return getString("name");
    }
}
