/*
 * Converts an angle in degrees to radians, in float precision.
 */
package mcpe.mods.modsforminecraft.lari.skin3d.render;

public class MathUtils {

    public static float toRadians(final float angle) {
        return (float) Math.PI * angle / 180;
    }
}
