package app.data.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;

import app.launcher.AppUtils;

import java.util.ArrayList;

/**
 * One content type's tab names and sort names; passed in an Intent as the Parcelable ParseObject is.
 */
@ParseClassName("Categories")
public class CategoryItem extends ParseObject {

    public String getType() {
        return getString("type");
    }

    /**
     * Both keys are column names of the Parse "Categories" class, so renaming a column means
     * changing these strings.
     */
    public ArrayList<String> getCategories() {
        return AppUtils.readJsonArray("categories", this);
    }

    public ArrayList<String> getNames() {
        return AppUtils.readJsonArray("names", this);
    }
}
