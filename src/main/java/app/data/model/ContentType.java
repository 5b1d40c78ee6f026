/*
 * Lists the content categories. Each one carries a drawable resource for its icon, a display label
 * and the list layout kind used to show its items. SearchFilter reads the label through
 * getContentLabel.
 */
package app.data.model;

import java.io.Serializable;

import mcpe.mods.modsforminecraft.lari.R;
import mcpe.mods.modsforminecraft.lari.views.LayoutKind;

/** Content categories with their icon, label and list layout. */
public enum ContentType implements Serializable {
    MAPS(R.drawable.shadow_maps, "Maps", LayoutKind.LinearLayoutManager),
    MODS(R.drawable.shadow_mods, "Mods", LayoutKind.LinearLayoutManager),
    ADDONS(R.drawable.shadow_addons, "Addons", LayoutKind.LinearLayoutManager),
    SERVERS(R.drawable.shadow_servers, "Server", LayoutKind.LinearLayoutManager),
    TEXTURES(R.drawable.shadow_textures, "Textures", LayoutKind.LinearLayoutManager),
    /**
     * Only SKINS uses a grid layout; every other constant uses a linear layout.
     */
    SKINS(R.drawable.shadow_skins, "Skin", LayoutKind.GridLayoutManager);

    /**
     * Drawable resource ID taken from R, not a pixel or index value.
     */
    private int iconRes;
    private String label;
    private LayoutKind layout;

    ContentType(int iconRes, String label, LayoutKind layout) {
        this.iconRes = iconRes;
        this.label = label;
        this.layout = layout;
    }

    public String getLabel() {
        return label;
    }

    public int getIconRes() {
        return iconRes;
    }

    public LayoutKind getLayout() {
        return layout;
    }
}
