/*
 * Parse object of class "Server" describing a game server: address, banner, country, player
 * counts, status, version, website and tags.
 */
package app.data.model.content;

import com.parse.ParseClassName;

@ParseClassName("Server")
public class ServerItem extends ContentItem {

    public ServerItem() {
        super(ContentKind.SERVER);
    }

    public String getAddress() {
        return getString("address");
    }

    /**
     * Here the banner is stored as a plain string field, not as a Parse file like PosterModel's
     * banner.
     */
    public String getBanner() {
        return getString("banner");
    }

    /**
     * Reads the same "name" key as ContentItem.getName.
     */
    @Override
    public String getName() {
        return getString("name");
    }

    public String getCountry() {
        return getString("country");
    }

    /**
     * Parse's getInt gives 0 when the key is missing, so an unset count reads as zero players.
     */
    public int getCurrentPlayers() {
        return getInt("currentPlayers");
    }

    public String getDescription() {
        return getString("description");
    }

    public int getMaxPlayers() {
        return getInt("maxPlayers");
    }

    /**
     * The primitive from getBoolean is boxed, so the result is never null; a missing key reads as
     * false.
     */
    public Boolean getStatus() {
        return getBoolean("status");
    }

    /**
     * Same text as getTagsText: the "tag" array joined with commas.
     */
    public String getTagSummary() {
        return getTagsText();
    }

    public String getVersion() {
        return getString("version");
    }

    public String getWebsite() {
        return getString("website");
    }

}
