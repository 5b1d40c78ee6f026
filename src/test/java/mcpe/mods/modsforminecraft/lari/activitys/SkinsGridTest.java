package mcpe.mods.modsforminecraft.lari.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.net.URL;

import app.Host;
import app.model.item.SkinItem;
import d.a.a.a.download.Detail;
import mcpe.mods.modsforminecraft.lari.skin3d.render.SkinBitmaps;
import ui.adapters.PagingAdapter;
import ui.holders.SkinHolder;

/** The skins grid: each card's thumbnail is the skin's front and back, cut from the standard 64x64 regions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SkinsGridTest {

    @Test
    public void aThumbnailShowsTheSkinsFrontAndBackParts() throws Exception {
        Host.startProcess();
        MainActivity main = Screen.open("Skin");
        RecyclerView list = MainActivityTest.list(main);
        Detail.until("a thumbnail", () -> list.getChildCount() > 0 && image(list).getDrawable() instanceof BitmapDrawable); // Picasso hands over finished images in timed batches
        Bitmap thumb = ((BitmapDrawable) image(list).getDrawable()).getBitmap();
        SkinItem item = (SkinItem) ((PagingAdapter<?>) list.getAdapter()).getItems().get(0);
        Bitmap skin;
        // The skin is fetched from the same URL the card's thumbnail was built from.
        try (InputStream in = new URL(item.getThumbnail()).openStream()) {
            skin = BitmapFactory.decodeStream(in);
        }
        // Head front and head back must differ, or the front/back checks below could pass with the
        // two views swapped.
        assertNotEquals("the seeded skin tells faces apart", skin.getPixel(11, 11), skin.getPixel(27, 11));
        // The thumbnail is 200 px wide. same() scales composition cells to that size.
        assertEquals(200, thumb.getWidth());
        // Front view (16x32: head over [right leg][body][left leg] over [right arm][left arm]), a 4 px gap, back view.
        same(thumb, 7, 3, skin, 11, 11);   // head front
        same(thumb, 7, 13, skin, 23, 25);  // body front
        same(thumb, 1, 13, skin, 5, 25);   // right leg front
        same(thumb, 13, 13, skin, 21, 57); // left leg front
        same(thumb, 5, 25, skin, 45, 25);  // right arm front
        same(thumb, 9, 25, skin, 37, 57);  // left arm front
        same(thumb, 27, 3, skin, 27, 11);  // head back
        same(thumb, 27, 13, skin, 35, 25); // body back

        Bitmap overlaid = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888); // a left-leg overlay shows on the back
        for (int x = 12; x < 16; x++) {
            for (int y = 52; y < 64; y++) {
                overlaid.setPixel(x, y, Color.GREEN);
            }
        }
        // The back view is built straight from a made-up skin, so only the overlay region is
        // filled.
        assertEquals(Color.GREEN, SkinBitmaps.buildBackView(overlaid).getPixel(1, 9));
    }

    private static ImageView image(RecyclerView list) {
        // The holder of the first laid-out row.
        return ((SkinHolder) list.getChildViewHolder(list.getChildAt(0))).binding.image;
    }

    /** The thumbnail (the 36x32 composition scaled to 200x200) at composition cell (x, y) shows the skin's pixel (sx, sy). */
    private static void same(Bitmap thumb, int x, int y, Bitmap skin, int sx, int sy) {
        assertEquals(x + "," + y, Integer.toHexString(skin.getPixel(sx, sy)),
                Integer.toHexString(thumb.getPixel((int) ((x + 0.5) * 200 / 36), (int) ((y + 0.5) * 200 / 32))));
    }
}
