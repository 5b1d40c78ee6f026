/*
 * Holds one set of search choices: content type, type, sort and version. All four are fixed when
 * the object is built. Value equality and hashing cover all four fields, so two filters built from
 * the same choices compare and hash alike. AppStore keeps the current filter in LiveData and
 * compares hash codes to decide whether a new one needs a category reload.
 */
package app.data.filter;

import app.data.model.ContentType;

import java.io.Serializable;

/** App search filter implementation. */
public class SearchFilter implements Serializable {
    private ContentType contentType;
    private String type;
    private String sort;
    private String version;

    public SearchFilter(ContentType contentType,
                        String type,
                        String sort,
                        String version) {
        this.contentType = contentType;
        this.type = type;
        this.sort = sort;
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public ContentType getContentType() {
        return contentType;
    }

    /**
     * Needs a non-null contentType, because the label is read straight from the enum.
     */
    public String getContentLabel() {
        return contentType.getLabel();
    }

    public String getSort() {
        return sort;
    }

    public String getType() {
        return type;
    }

    /**
     * contentType is compared by identity, which is enough for enum constants. The three strings
     * are compared null-safely, so two nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || SearchFilter.class != o.getClass()) return false;

        SearchFilter that = (SearchFilter) o;

        if (contentType != that.contentType) return false;
        if (type != null ? !type.equals(that.type) : that.type != null) return false;
        if (sort != null ? !sort.equals(that.sort) : that.sort != null) return false;
        return version != null ? version.equals(that.version) : that.version == null;

    }

    /**
     * Uses the usual 31-multiplier mix, with null fields adding 0. For example, a filter whose
     * four fields are all null hashes to 0. AppStore.setFilter relies on this to skip filters
     * equal to the current one.
     */
    @Override
    public int hashCode() {
        int result = contentType != null ? contentType.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (sort != null ? sort.hashCode() : 0);
        result = 31 * result + (version != null ? version.hashCode() : 0);
        return result;
    }
}
