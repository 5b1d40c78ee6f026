package mcpe.mods.modsforminecraft.lari.skin3d.render;

/**
 * A rectangle of a skin texture, in pixels: its top-left corner and its size.
 */
public final class CropRegion {

    private final int x;
    private final int y;
    private final int width;
    private final int height;

    /**
     * Values are kept as given, with no checks, so a region may have zero size or reach past the
     * texture.
     */
    public CropRegion(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
