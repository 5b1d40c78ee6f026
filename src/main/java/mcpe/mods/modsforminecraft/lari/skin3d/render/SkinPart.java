package mcpe.mods.modsforminecraft.lari.skin3d.render;

/**
 * The boxes of the standard 64x64 Minecraft skin texture. Each box of width w, height h and depth
 * d, whose texture starts at (u, v), is unfolded the standard way: the top (u+d, v) and bottom
 * faces above, then the right (u, v+d), front (u+d, v+d), left (u+d+w, v+d) and back
 * (u+2d+w, v+d) faces side by side beneath.
 */
public enum SkinPart {
    HEAD(0, 0, 8, 8, 8),
    HAT(32, 0, 8, 8, 8),
    BODY(16, 16, 8, 12, 4),
    BODY_OVERLAY(16, 32, 8, 12, 4),
    RIGHT_ARM(40, 16, 4, 12, 4),
    RIGHT_ARM_OVERLAY(40, 32, 4, 12, 4),
    LEFT_ARM(32, 48, 4, 12, 4),
    LEFT_ARM_OVERLAY(48, 48, 4, 12, 4),
    RIGHT_LEG(0, 16, 4, 12, 4),
    RIGHT_LEG_OVERLAY(0, 32, 4, 12, 4),
    LEFT_LEG(16, 48, 4, 12, 4),
    LEFT_LEG_OVERLAY(0, 48, 4, 12, 4);

    public final CropRegion TOP;
    public final CropRegion RIGHT;
    public final CropRegion FRONT;
    public final CropRegion BACK;

    /** The side faces going round the box from the front: front, right, back, left. */
    private final CropRegion[] sides;

    SkinPart(int u, int v, int w, int h, int d) {
        TOP = new CropRegion(u + d, v, w, d);
        RIGHT = new CropRegion(u, v + d, d, h);
        FRONT = new CropRegion(u + d, v + d, w, h);
        // For BODY (u 16, v 16, w 8, d 4) the back face starts at (32, 20).
        BACK = new CropRegion(u + 2 * d + w, v + d, w, h);
        // The left face is kept only in sides, at u+d+w, so getRegion(3) is the only way to reach
        // it.
        sides = new CropRegion[]{FRONT, RIGHT, BACK, new CropRegion(u + d + w, v + d, d, h)};
    }

    /** Side face by index: 0 front, 1 right, 2 back, 3 left. */
    public CropRegion getRegion(int side) {
        // A side outside 0..3 throws ArrayIndexOutOfBoundsException.
        return sides[side];
    }
}
