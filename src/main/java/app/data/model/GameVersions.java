/*
 * Parse object of class "MCPE_Versions" whose "versions" JSON array is turned into a list of
 * strings. getVersionList expects that field to be present.
 */
package app.data.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

@ParseClassName("MCPE_Versions")
public class GameVersions extends ParseObject {

    public JSONArray getVersions() {
        return getJSONArray("versions");
    }

    public ArrayList<String> getVersionList() {
        // Capacity is preset to the array length, since at most that many strings are added.
        ArrayList<String> versions = new ArrayList<>(getVersions().length());

        for (int i = 0; i < getVersions().length(); i++) {
            try {
                versions.add(getVersions().getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return versions;
    }

}
