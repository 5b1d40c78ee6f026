/*
 * Feeds ItemMapper.convertParseList and convertItem with rows queried from the Parse server and
 * with hand-built objects, and checks which item class and fields each input produces. The first
 * test also sends a nested ListItem through a Parcel and back. The second test reaches the private
 * countryFlagUri by reflection.
 */
package app.model.item.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Parcel;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.model.content.RecommendedItem;
import app.data.model.content.ServerItem;
import app.model.item.BannerModel;
import app.model.item.DescribedItem;
import app.model.item.DetailItem;
import app.model.item.ListItem;
import app.model.item.SpannedItem;
import app.model.item.TextItem;
import app.parse.catalog.MapsCategory;

/** The mapper's branches on objects as the local server returns them. */
@RunWith(RobolectricTestRunner.class)
public class ItemMapperTest {

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void mixedListsBecomeTextListAndItemRows() throws Exception {
        // Ordering by creation fixes which rows apps.get(0) and the sublist 1 to 3 are.
        List<RecommendedItem> apps = ParseQuery.getQuery(RecommendedItem.class).orderByAscending("createdAt").find();
        List<ParseObject> maps = ParseQuery.getQuery("Maps").orderByAscending("createdAt").setLimit(2).find();
        // The input mixes a header string, a nested list of three apps, a single app, an Integer
        // and two maps. Five rows come out, so the 42 produces no row, and convertParseList also
        // empties the list it is given.
        List raw = new ArrayList(Arrays.asList("Recommended apps", new ArrayList<>(apps.subList(1, 4)), apps.get(0), 42, maps.get(0), maps.get(1)));
        List<BannerModel> rows = ItemMapper.convertParseList(raw);
        assertTrue(raw.isEmpty());
        assertEquals(5, rows.size());
        assertEquals("Recommended apps", ((TextItem) rows.get(0)).getText());
        ListItem nested = (ListItem) rows.get(1);
        assertEquals("Pixel Painter", ((DetailItem) nested.getItems().get(0)).getName());
        // An app inside a nested list gets view type 5 with its square banner as notes, while a
        // standalone app gets type 6, its native banner, and com.example.blockbuilder as its size.
        assertEquals(5, nested.getItems().get(0).getViewType());
        assertEquals(apps.get(1).getSquareBanner(), ((DetailItem) nested.getItems().get(0)).getNotes());
        Parcel parcel = Parcel.obtain(); // a restored list: its entries come back whole
        rows.get(1).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ListItem restored = ListItem.CREATOR.createFromParcel(parcel);
        // Reading the third restored entry shows that all three nested entries survive the parcel.
        assertEquals(apps.get(3).getSquareBanner(), ((DetailItem) restored.getItems().get(2)).getNotes());
        DetailItem card = (DetailItem) rows.get(2);
        assertEquals(6, card.getViewType());
        assertEquals(apps.get(0).getNativeBanner(), card.getNotes());
        assertEquals("com.example.blockbuilder", card.getSize());

        SpannedItem first = (SpannedItem) rows.get(3), second = (SpannedItem) rows.get(4);
        // The creators label differs between the two maps, plural for the first and singular for
        // the second; the first map's versions are joined with ", " into its title.
        assertEquals("Creators: Builder0", first.getCreators());
        assertEquals("Creator: Builder1", second.getCreators());
        assertEquals("1.16, 1.17", first.getTitle().toString());
        // The icon is the first entry of the row's images array.
        assertEquals(maps.get(0).getJSONArray("images").getString(0), first.getIcon());

        // A map with an empty version array gets a null title, not an empty one.
        MapsCategory noVersion = ParseObject.create(MapsCategory.class);
        noVersion.put("name", "Bare");
        noVersion.put("version", new JSONArray());
        assertNull(((SpannedItem) ItemMapper.convertItem(noVersion)).getTitle());
    }

    @Test
    public void serversWithAndWithoutAnAddress() throws Exception {
        // An address in the form host:port is split into address and port. The description is the
        // name followed by version and current/max players, and getMap holds the country.
        ServerItem us = ParseQuery.getQuery(ServerItem.class).whereEqualTo("country", "US").getFirst();
        DescribedItem item = (DescribedItem) ItemMapper.convertItem(us);
        assertEquals(us.getAddress(), item.getAddress() + ":" + item.getPort());
        assertEquals(us.getName() + "\nVersion: " + us.getVersion() + " | Players: "
                + us.getCurrentPlayers() + "/" + us.getMaxPlayers(), item.getDescription().toString());
        assertEquals("US", item.getMap());

        // A server with only a name gives an empty address and port, a null description and
        // players "0/0"; adding a host with no colon keeps the whole host as the address and
        // leaves the port empty.
        ServerItem bare = ParseObject.create(ServerItem.class);
        bare.put("name", "No address");
        DescribedItem none = (DescribedItem) ItemMapper.convertItem(bare);
        assertEquals("", none.getAddress());
        assertEquals("", none.getPort());
        assertNull(none.getDescription());
        assertEquals("0/0", none.getPlayers());
        bare.put("address", "play.example.net");
        bare.put("version", "1.20");
        DescribedItem hostOnly = (DescribedItem) ItemMapper.convertItem(bare);
        assertEquals("play.example.net", hostOnly.getAddress());
        assertEquals("", hostOnly.getPort());

        // countryFlagUri turns "US" and the stored Germany value into lowercase two-letter asset
        // file names. An unknown country gives Uri.parse(""), and null gives null.
        Method flag = ItemMapper.class.getDeclaredMethod("countryFlagUri", String.class);
        flag.setAccessible(true);
        assertEquals("file:///android_asset/flag_icons/us.png", flag.invoke(null, "US").toString());
        String germany = ParseQuery.getQuery(ServerItem.class).whereEqualTo("country", "Germany").getFirst().getCountry();
        assertEquals("file:///android_asset/flag_icons/de.png", flag.invoke(null, germany).toString());
        assertEquals(Uri.parse(""), flag.invoke(null, "Atlantis"));
        assertNull(flag.invoke(null, (Object) null));
    }
}
