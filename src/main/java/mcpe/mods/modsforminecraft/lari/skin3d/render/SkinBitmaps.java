/*
 * Builds flat 2D skin previews by cutting regions named by SkinPart and CropRegion out of a skin
 * bitmap and copying them pixel by pixel onto new ARGB_8888 canvases. A skin under 50 pixels high
 * is first rebuilt as a 64x64 image by convertLegacySkin. buildFrontLayout and buildBackLayout lay
 * out the limbs and body and then draw their overlay layers. buildFrontView and buildBackView add
 * a head band, with the hat over the head, above that layout. composeSideBySide places the two
 * views next to each other. The view, layout and composite methods recycle their part bitmaps
 * before returning, and the caller owns the returned bitmap.
 */
package mcpe.mods.modsforminecraft.lari.skin3d.render;

import android.graphics.Bitmap;
import android.graphics.Color;

public class SkinBitmaps {

    /**
     * Returns a bitmap as wide as the front layout and taller by the head's height. The head crop
     * is centred in the top band, non-zero hat pixels are drawn over it, and the layout fills the
     * rows below. The legacy conversion runs once here: the converted bitmap is 64 high, so the
     * same check inside buildFrontLayout does not convert it again.
     */
    public static Bitmap buildFrontView(Bitmap source) {
        if (isLegacySkin(source)) source = convertLegacySkin(source);
        Bitmap head = cropHeadFront(source);
        Bitmap hat = cropHatFront(source);

        Bitmap avatar = buildFrontLayout(source);
        Bitmap result = Bitmap.createBitmap(
                avatar.getWidth(), avatar.getHeight() + head.getHeight(), Bitmap.Config.ARGB_8888);

        // Centres the head with integer division. With an avatar 16 wide and a head 8 wide, headX
        // is 8 - 4 = 4. With an avatar 17 wide it is still 4, so the extra column ends up on the
        // right.
        int headX = avatar.getWidth() / 2 - head.getWidth() / 2;

        for (int i = 0; i < head.getWidth(); i++) {
            for (int j = 0; j < head.getHeight(); j++) {
                result.setPixel(i + headX,
                        j, head.getPixel(i, j));
            }
        }

        // The hat is drawn after the head so that it covers it. Only pixels whose ARGB value is
        // exactly 0 are skipped, so the head shows through only where the hat is fully transparent
        // with zero colour.
        for (int i = 0; i < hat.getWidth(); i++) {
            for (int j = 0; j < hat.getHeight(); j++) {
                if (hat.getPixel(i, j) != 0) {
                    result.setPixel(i + headX,
                            j, hat.getPixel(i, j));
                }
            }
        }

        // Shifts the layout down by the head's height so it starts on the first row below the head
        // band. The result's height was sized for exactly this.
        for (int i = 0; i < avatar.getWidth(); i++) {
            for (int j = 0; j < avatar.getHeight(); j++) {
                result.setPixel(i, j + head.getHeight(),
                        avatar.getPixel(i, j));
            }
        }

        // Releases the three intermediates; result is the only bitmap handed back.
        hat.recycle();
        avatar.recycle();
        head.recycle();

        return result;
    }

    /**
     * Follows the same steps as buildFrontView but uses the back crops of the head and hat and
     * buildBackLayout. Keep the two methods in step when changing either one.
     */
    public static Bitmap buildBackView(Bitmap source) {
        if (isLegacySkin(source)) source = convertLegacySkin(source);
        Bitmap head = cropHeadBack(source);
        Bitmap hat = cropHatBack(source);

        Bitmap avatar = buildBackLayout(source);
        Bitmap result = Bitmap.createBitmap(
                avatar.getWidth(), avatar.getHeight() + head.getHeight(), Bitmap.Config.ARGB_8888);

        // Uses the same integer-division centring as the front view.
        int headX = avatar.getWidth() / 2 - head.getWidth() / 2;

        for (int i = 0; i < head.getWidth(); i++) {
            for (int j = 0; j < head.getHeight(); j++) {
                result.setPixel(i + headX,
                        j, head.getPixel(i, j));
            }
        }
        // Drawn after the head so that the hat's non-zero pixels replace head pixels.
        for (int i = 0; i < hat.getWidth(); i++) {
            for (int j = 0; j < hat.getHeight(); j++) {
                if (hat.getPixel(i, j) != 0) {
                    result.setPixel(i + headX,
                            j, hat.getPixel(i, j));
                }
            }
        }

        // The layout starts at row head.getHeight(), below the head band.
        for (int i = 0; i < avatar.getWidth(); i++) {
            for (int j = 0; j < avatar.getHeight(); j++) {
                result.setPixel(i, j + head.getHeight(),
                        avatar.getPixel(i, j));
            }
        }

        hat.recycle();
        avatar.recycle();
        head.recycle();

        return result;
    }

    /**
     * Treats any image under 50 pixels high as the old format: a 64x32 skin gives true and a 64x64
     * skin gives false. The width is not checked.
     */
    public static boolean isLegacySkin(Bitmap bitmap) {
        return bitmap.getHeight() < 50;
    }

    /**
     * Cuts region 0 of SkinPart.HEAD, the head crop used by buildFrontView. createBitmap throws if
     * the region lies outside the source, so the source must already be in the converted 64x64
     * layout when that region needs it.
     */
    public static Bitmap cropHeadFront(Bitmap s) {
        CropRegion r = SkinPart.HEAD.getRegion(0);
        return Bitmap.createBitmap(s, r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    /**
     * Cuts region 2 of the same head regions, the crop used by buildBackView.
     */
    public static Bitmap cropHeadBack(Bitmap s) {
        CropRegion r = SkinPart.HEAD.getRegion(2);
        return Bitmap.createBitmap(s, r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    /**
     * Cuts region 0 of SkinPart.HAT, which is drawn over the front head crop.
     */
    public static Bitmap cropHatFront(Bitmap s) {
        CropRegion r = SkinPart.HAT.getRegion(0);
        return Bitmap.createBitmap(s, r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    /**
     * Cuts region 2 of SkinPart.HAT, which is drawn over the back head crop.
     */
    public static Bitmap cropHatBack(Bitmap s) {
        CropRegion r = SkinPart.HAT.getRegion(2);
        return Bitmap.createBitmap(s, r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    /**
     * Cuts ten BACK regions, five base parts and five overlays, and arranges them on one canvas.
     * The base parts are copied first and overwrite every target pixel. The overlays follow and
     * are drawn only where their pixel is non-zero, so they sit on top. Every target coordinate
     * must fall inside the canvas, or setPixel throws IllegalArgumentException.
     */
    public static Bitmap buildBackLayout(Bitmap bitmap) {
        if (isLegacySkin(bitmap)) bitmap = convertLegacySkin(bitmap);
        Bitmap LEFTLEG = Bitmap.createBitmap(bitmap, SkinPart.LEFT_LEG.BACK.getX(), SkinPart.LEFT_LEG.BACK.getY(), SkinPart.LEFT_LEG.BACK.getWidth(), SkinPart.LEFT_LEG.BACK.getHeight());
        Bitmap RIGHTLEG = Bitmap.createBitmap(bitmap, SkinPart.RIGHT_LEG.BACK.getX(), SkinPart.RIGHT_LEG.BACK.getY(), SkinPart.RIGHT_LEG.BACK.getWidth(), SkinPart.RIGHT_LEG.BACK.getHeight());
        Bitmap BODY = Bitmap.createBitmap(bitmap, SkinPart.BODY.BACK.getX(), SkinPart.BODY.BACK.getY(), SkinPart.BODY.BACK.getWidth(), SkinPart.BODY.BACK.getHeight());
        Bitmap LEFTARM = Bitmap.createBitmap(bitmap, SkinPart.LEFT_ARM.BACK.getX(), SkinPart.LEFT_ARM.BACK.getY(), SkinPart.LEFT_ARM.BACK.getWidth(), SkinPart.LEFT_ARM.BACK.getHeight());
        Bitmap RIGHTARM = Bitmap.createBitmap(bitmap, SkinPart.RIGHT_ARM.BACK.getX(), SkinPart.RIGHT_ARM.BACK.getY(), SkinPart.RIGHT_ARM.BACK.getWidth(), SkinPart.RIGHT_ARM.BACK.getHeight());
        Bitmap RIGHTLEGLAYOUT = Bitmap.createBitmap(bitmap, SkinPart.RIGHT_LEG_OVERLAY.BACK.getX(), SkinPart.RIGHT_LEG_OVERLAY.BACK.getY(), SkinPart.RIGHT_LEG_OVERLAY.BACK.getWidth(), SkinPart.RIGHT_LEG_OVERLAY.BACK.getHeight());
        Bitmap LEFTARMLAYOUT = Bitmap.createBitmap(bitmap, SkinPart.LEFT_ARM_OVERLAY.BACK.getX(), SkinPart.LEFT_ARM_OVERLAY.BACK.getY(), SkinPart.LEFT_ARM_OVERLAY.BACK.getWidth(), SkinPart.LEFT_ARM_OVERLAY.BACK.getHeight());
        Bitmap LEFTLEGLAYOUT = Bitmap.createBitmap(bitmap, SkinPart.LEFT_LEG_OVERLAY.BACK.getX(), SkinPart.LEFT_LEG_OVERLAY.BACK.getY(), SkinPart.LEFT_LEG_OVERLAY.BACK.getWidth(), SkinPart.LEFT_LEG_OVERLAY.BACK.getHeight());
        Bitmap BODYLAYOUT = Bitmap.createBitmap(bitmap, SkinPart.BODY_OVERLAY.BACK.getX(), SkinPart.BODY_OVERLAY.BACK.getY(), SkinPart.BODY_OVERLAY.BACK.getWidth(), SkinPart.BODY_OVERLAY.BACK.getHeight());
        Bitmap RIGHTARMLAYOUT = Bitmap.createBitmap(bitmap, SkinPart.RIGHT_ARM_OVERLAY.BACK.getX(), SkinPart.RIGHT_ARM_OVERLAY.BACK.getY(), SkinPart.RIGHT_ARM_OVERLAY.BACK.getWidth(), SkinPart.RIGHT_ARM_OVERLAY.BACK.getHeight());
        // The width is both legs plus the body and the height is one leg plus one arm. With legs 4
        // wide, a body 8 wide, and legs and arms 12 high, the canvas is 16 by 24 and starts fully
        // transparent.
        Bitmap skins = Bitmap.createBitmap(LEFTLEG.getWidth() + RIGHTLEG.getWidth() + BODY.getWidth(), LEFTLEG.getHeight() + LEFTARM.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < LEFTLEG.getWidth(); i++) {
            for (int j = 0; j < LEFTLEG.getHeight(); j++) {
                skins.setPixel(i, j, LEFTLEG.getPixel(i, j));
            }
        }
        // The body is shifted right by the left leg's width: 4 in the example above.
        for (int i = 0; i < BODY.getWidth(); i++) {
            for (int j = 0; j < BODY.getHeight(); j++) {
                skins.setPixel(LEFTLEG.getWidth() + i, j, BODY.getPixel(i, j));
            }
        }
        // The x offset is RIGHTLEG width plus BODY width. In the example that is 4 + 8 = 12, so
        // the leg fills the last four columns.
        for (int i = 0; i < RIGHTLEG.getWidth(); i++) {
            for (int j = 0; j < RIGHTLEG.getHeight(); j++) {
                skins.setPixel(RIGHTLEG.getWidth() + i + BODY.getWidth(), j, RIGHTLEG.getPixel(i, j));
            }
        }
        // The arms start at row BODY height. The left arm's x offset is its own width, so a 4-wide
        // arm covers columns 4 to 7.
        for (int i = 0; i < LEFTARM.getWidth(); i++) {
            for (int j = 0; j < LEFTARM.getHeight(); j++) {
                skins.setPixel(LEFTARM.getWidth() + i, BODY.getHeight() + j, LEFTARM.getPixel(i, j));
            }
        }
        // The x offset is the right arm's width plus the left arm's width: 4 + 4 = 8 in the
        // example, so it fills columns 8 to 11.
        for (int i = 0; i < RIGHTARM.getWidth(); i++) {
            for (int j = 0; j < RIGHTARM.getHeight(); j++) {
                skins.setPixel(RIGHTARM.getWidth() + i + LEFTARM.getWidth(), BODY.getHeight() + j, RIGHTARM.getPixel(i, j));
            }
        }
        // RIGHTLEGLAYOUT and then LEFTLEGLAYOUT are both drawn from (0, 0). Where both have a
        // non-zero pixel, the later left-leg overlay wins.
        for (int i = 0; i < RIGHTLEGLAYOUT.getWidth(); i++) {
            for (int j = 0; j < RIGHTLEGLAYOUT.getHeight(); j++) {
                if (RIGHTLEGLAYOUT.getPixel(i, j) != 0) {
                    skins.setPixel(i, j, RIGHTLEGLAYOUT.getPixel(i, j));
                }
            }
        }
        for (int i = 0; i < LEFTLEGLAYOUT.getWidth(); i++) {
            for (int j = 0; j < LEFTLEGLAYOUT.getHeight(); j++) {
                if (LEFTLEGLAYOUT.getPixel(i, j) != 0) {
                    skins.setPixel(i, j, LEFTLEGLAYOUT.getPixel(i, j));
                }
            }
        }
        // Drawn from row 0, offset by the left leg's width plus the left leg overlay's width.
        for (int i = 0; i < LEFTARMLAYOUT.getWidth(); i++) {
            for (int j = 0; j < LEFTARMLAYOUT.getHeight(); j++) {
                if (LEFTARMLAYOUT.getPixel(i, j) != 0) {
                    skins.setPixel(LEFTLEG.getWidth() + i + LEFTLEGLAYOUT.getWidth(), j, LEFTARMLAYOUT.getPixel(i, j));
                }
            }
        }
        // The body overlay uses the same column offset as the body but starts at row BODY height.
        for (int i = 0; i < BODYLAYOUT.getWidth(); i++) {
            for (int j = 0; j < BODYLAYOUT.getHeight(); j++) {
                if (BODYLAYOUT.getPixel(i, j) != 0) {
                    skins.setPixel(LEFTLEG.getWidth() + i, BODY.getHeight() + j, BODYLAYOUT.getPixel(i, j));
                }
            }
        }
        // The x offset is LEFTLEG width plus LEFTARM width, starting at row BODY height.
        for (int i = 0; i < RIGHTARMLAYOUT.getWidth(); i++) {
            for (int j = 0; j < RIGHTARMLAYOUT.getHeight(); j++) {
                if (RIGHTARMLAYOUT.getPixel(i, j) != 0) {
                    skins.setPixel(LEFTLEG.getWidth() + i + LEFTARM.getWidth(), BODY.getHeight() + j, RIGHTARMLAYOUT.getPixel(i, j));
                }
            }
        }
        // Releases all ten crops; only skins is returned.
        LEFTLEG.recycle();
        RIGHTLEG.recycle();
        BODY.recycle();
        LEFTARM.recycle();
        RIGHTARM.recycle();
        LEFTARMLAYOUT.recycle();
        LEFTLEGLAYOUT.recycle();
        RIGHTLEGLAYOUT.recycle();
        BODYLAYOUT.recycle();
        RIGHTARMLAYOUT.recycle();
        return skins;
    }

    /**
     * Builds the front counterpart from the FRONT regions on a canvas sized by the same formula as
     * buildBackLayout. Each side slot for the legs and arms is filled from the opposite side's
     * crop: the leftmost column gets RIGHTLEG and the rightmost gets LEFTLEG, and the arms follow
     * the same pattern. Base parts go down first, and overlays are drawn only where their pixel is
     * non-zero.
     */
    public static Bitmap buildFrontLayout(Bitmap bitmap) {
        if (isLegacySkin(bitmap)) bitmap = convertLegacySkin(bitmap);
        Bitmap LEFTLEG = Bitmap.createBitmap(bitmap, SkinPart.LEFT_LEG.FRONT.getX(), SkinPart.LEFT_LEG.FRONT.getY(), SkinPart.LEFT_LEG.FRONT.getWidth(), SkinPart.LEFT_LEG.FRONT.getHeight());
        Bitmap RIGHTLEG = Bitmap.createBitmap(bitmap, SkinPart.RIGHT_LEG.FRONT.getX(), SkinPart.RIGHT_LEG.FRONT.getY(), SkinPart.RIGHT_LEG.FRONT.getWidth(), SkinPart.RIGHT_LEG.FRONT.getHeight());
        Bitmap BODY = Bitmap.createBitmap(bitmap, SkinPart.BODY.FRONT.getX(), SkinPart.BODY.FRONT.getY(), SkinPart.BODY.FRONT.getWidth(), SkinPart.BODY.FRONT.getHeight());
        Bitmap LEFTARM = Bitmap.createBitmap(bitmap, SkinPart.LEFT_ARM.FRONT.getX(), SkinPart.LEFT_ARM.FRONT.getY(), SkinPart.LEFT_ARM.FRONT.getWidth(), SkinPart.LEFT_ARM.FRONT.getHeight());
        Bitmap RIGHTARM = Bitmap.createBitmap(bitmap, SkinPart.RIGHT_ARM.FRONT.getX(), SkinPart.RIGHT_ARM.FRONT.getY(), SkinPart.RIGHT_ARM.FRONT.getWidth(), SkinPart.RIGHT_ARM.FRONT.getHeight());
        Bitmap RIGHTLEGLAYOUT = Bitmap.createBitmap(bitmap, SkinPart.RIGHT_LEG_OVERLAY.FRONT.getX(), SkinPart.RIGHT_LEG_OVERLAY.FRONT.getY(), SkinPart.RIGHT_LEG_OVERLAY.FRONT.getWidth(), SkinPart.RIGHT_LEG_OVERLAY.FRONT.getHeight());
        Bitmap LEFTARMLAYOUT = Bitmap.createBitmap(bitmap, SkinPart.LEFT_ARM_OVERLAY.FRONT.getX(), SkinPart.LEFT_ARM_OVERLAY.FRONT.getY(), SkinPart.LEFT_ARM_OVERLAY.FRONT.getWidth(), SkinPart.LEFT_ARM_OVERLAY.FRONT.getHeight());
        Bitmap LEFTLEGLAYOUT = Bitmap.createBitmap(bitmap, SkinPart.LEFT_LEG_OVERLAY.FRONT.getX(), SkinPart.LEFT_LEG_OVERLAY.FRONT.getY(), SkinPart.LEFT_LEG_OVERLAY.FRONT.getWidth(), SkinPart.LEFT_LEG_OVERLAY.FRONT.getHeight());
        Bitmap BODYLAYOUT = Bitmap.createBitmap(bitmap, SkinPart.BODY_OVERLAY.FRONT.getX(), SkinPart.BODY_OVERLAY.FRONT.getY(), SkinPart.BODY_OVERLAY.FRONT.getWidth(), SkinPart.BODY_OVERLAY.FRONT.getHeight());
        Bitmap RIGHTARMLAYOUT = Bitmap.createBitmap(bitmap, SkinPart.RIGHT_ARM_OVERLAY.FRONT.getX(), SkinPart.RIGHT_ARM_OVERLAY.FRONT.getY(), SkinPart.RIGHT_ARM_OVERLAY.FRONT.getWidth(), SkinPart.RIGHT_ARM_OVERLAY.FRONT.getHeight());
        Bitmap skins = Bitmap.createBitmap(LEFTLEG.getWidth() + RIGHTLEG.getWidth() + BODY.getWidth(), LEFTLEG.getHeight() + LEFTARM.getHeight(), Bitmap.Config.ARGB_8888);
        // The loop bounds come from LEFTLEG, but the pixels are read from RIGHTLEG. RIGHTLEG must
        // therefore be at least as large as LEFTLEG, or getPixel throws.
        for (int i = 0; i < LEFTLEG.getWidth(); i++) {
            for (int j = 0; j < LEFTLEG.getHeight(); j++) {
                skins.setPixel(i, j, RIGHTLEG.getPixel(i, j));
            }
        }
        for (int i = 0; i < BODY.getWidth(); i++) {
            for (int j = 0; j < BODY.getHeight(); j++) {
                skins.setPixel(LEFTLEG.getWidth() + i, j, BODY.getPixel(i, j));
            }
        }
        // This is the mirror case: the bounds come from RIGHTLEG and the pixels from LEFTLEG,
        // drawn after the left leg's and body's widths.
        for (int i = 0; i < RIGHTLEG.getWidth(); i++) {
            for (int j = 0; j < RIGHTLEG.getHeight(); j++) {
                skins.setPixel(LEFTLEG.getWidth() + i + BODY.getWidth(), j, LEFTLEG.getPixel(i, j));
            }
        }
        // The left arm slot starts at column LEFTLEG width and row BODY height, and is filled from
        // RIGHTARM within LEFTARM's bounds.
        for (int i = 0; i < LEFTARM.getWidth(); i++) {
            for (int j = 0; j < LEFTARM.getHeight(); j++) {
                skins.setPixel(LEFTLEG.getWidth() + i, BODY.getHeight() + j, RIGHTARM.getPixel(i, j));
            }
        }
        // The right slot starts after LEFTLEG and LEFTARM widths and is filled from LEFTARM within
        // RIGHTARM's bounds.
        for (int i = 0; i < RIGHTARM.getWidth(); i++) {
            for (int j = 0; j < RIGHTARM.getHeight(); j++) {
                skins.setPixel(LEFTLEG.getWidth() + i + LEFTARM.getWidth(), BODY.getHeight() + j, LEFTARM.getPixel(i, j));
            }
        }
        // The left arm overlay is drawn from (0, 0). The left leg overlay below is shifted right
        // by RIGHTLEGLAYOUT's width.
        for (int i = 0; i < LEFTARMLAYOUT.getWidth(); i++) {
            for (int j = 0; j < LEFTARMLAYOUT.getHeight(); j++) {
                if (LEFTARMLAYOUT.getPixel(i, j) != 0) {
                    skins.setPixel(i, j, LEFTARMLAYOUT.getPixel(i, j));
                }
            }
        }
        for (int i = 0; i < LEFTLEGLAYOUT.getWidth(); i++) {
            for (int j = 0; j < LEFTLEGLAYOUT.getHeight(); j++) {
                if (LEFTLEGLAYOUT.getPixel(i, j) != 0) {
                    skins.setPixel(RIGHTLEGLAYOUT.getWidth() + i, j, LEFTLEGLAYOUT.getPixel(i, j));
                }
            }
        }
        // The right leg overlay starts after the LEFTLEG and BODY widths, the same column as the
        // right-hand leg slot.
        for (int i = 0; i < RIGHTLEGLAYOUT.getWidth(); i++) {
            for (int j = 0; j < RIGHTLEGLAYOUT.getHeight(); j++) {
                if (RIGHTLEGLAYOUT.getPixel(i, j) != 0) {
                    skins.setPixel(LEFTLEG.getWidth() + i + BODY.getWidth(), j, RIGHTLEGLAYOUT.getPixel(i, j));
                }
            }
        }
        // The body overlay starts at row BODY height, in the body's columns.
        for (int i = 0; i < BODYLAYOUT.getWidth(); i++) {
            for (int j = 0; j < BODYLAYOUT.getHeight(); j++) {
                if (BODYLAYOUT.getPixel(i, j) != 0) {
                    skins.setPixel(LEFTLEG.getWidth() + i, BODY.getHeight() + j, BODYLAYOUT.getPixel(i, j));
                }
            }
        }
        // This uses the same offset as the right arm slot, so the right arm overlay lands on the
        // LEFTARM pixels drawn there.
        for (int i = 0; i < RIGHTARMLAYOUT.getWidth(); i++) {
            for (int j = 0; j < RIGHTARMLAYOUT.getHeight(); j++) {
                if (RIGHTARMLAYOUT.getPixel(i, j) != 0) {
                    skins.setPixel(LEFTLEG.getWidth() + i + LEFTARM.getWidth(), BODY.getHeight() + j, RIGHTARMLAYOUT.getPixel(i, j));
                }
            }
        }
        // Releases every crop; the caller owns skins.
        LEFTLEG.recycle();
        RIGHTLEG.recycle();
        BODY.recycle();
        LEFTARM.recycle();
        RIGHTARM.recycle();
        LEFTARMLAYOUT.recycle();
        LEFTLEGLAYOUT.recycle();
        RIGHTLEGLAYOUT.recycle();
        BODYLAYOUT.recycle();
        RIGHTARMLAYOUT.recycle();
        return skins;
    }

    /**
     * Converts an old skin format into a modern one
     *
     * @param skin - old skin
     * @return Modern skin
     */
    public static Bitmap convertLegacySkin(Bitmap skin) {
        // The 64x64 canvas starts fully transparent, and the old skin is copied unchanged into its
        // top-left corner. The source must therefore be no more than 64 wide and 64 high, or
        // setPixel throws. For a 64x32 skin, rows 32 to 63 start out empty.
        Bitmap newSkin = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < skin.getWidth(); x++) {
            for (int y = 0; y < skin.getHeight(); y++) {
                newSkin.setPixel(x, y, skin.getPixel(x, y));
            }
        }
        // Takes a 16x16 block starting at the x of the right leg's RIGHT face and the y of its TOP
        // face. The block must lie inside the source, or createBitmap throws.
        Bitmap tRightLeg = Bitmap.createBitmap(
                skin,
                SkinPart.RIGHT_LEG.RIGHT.getX(), SkinPart.RIGHT_LEG.TOP.getY(),
                16,
                16
        );
        // Takes the arm's 16x16 block the same way, from the RIGHT face x and TOP face y.
        Bitmap tRightArm = Bitmap.createBitmap(
                skin,
                SkinPart.RIGHT_ARM.RIGHT.getX(), SkinPart.RIGHT_ARM.TOP.getY(),
                16,
                16
        );
        // Copies the block's non-transparent pixels to the same relative positions from the left
        // leg's RIGHT x and TOP y. Color.TRANSPARENT is 0, so skipped pixels leave the canvas as
        // it was.
        for (int x = 0; x < tRightLeg.getWidth(); x++) {
            for (int y = 0; y < tRightLeg.getHeight(); y++) {
                if (tRightLeg.getPixel(x, y) != Color.TRANSPARENT) {
                    newSkin.setPixel(
                            SkinPart.LEFT_LEG.RIGHT.getX() + x,
                            SkinPart.LEFT_LEG.TOP.getY() + y,
                            tRightLeg.getPixel(x, y)
                    );
                }
            }
        }
        // Places the arm block at the left arm's position by the same rule.
        for (int x = 0; x < tRightArm.getWidth(); x++) {
            for (int y = 0; y < tRightArm.getHeight(); y++) {
                if (tRightArm.getPixel(x, y) != Color.TRANSPARENT) {
                    newSkin.setPixel(
                            SkinPart.LEFT_ARM.RIGHT.getX() + x,
                            SkinPart.LEFT_ARM.TOP.getY() + y,
                            tRightArm.getPixel(x, y)
                    );
                }
            }
        }

        return newSkin;
    }

    /**
     * Places the front view on the left and the back view after a 4-pixel transparent gap. For
     * front and back views 16 wide, the canvas is 16 + 16 + 4 = 36 wide and the back view starts
     * at column 20.
     */
    public static Bitmap composeSideBySide(Bitmap src) {
        Bitmap front = buildFrontView(src);
        Bitmap back = buildBackView(src);
        // The height comes from the front view alone, so a back view taller than the front view
        // would make setPixel throw.
        Bitmap side2side = Bitmap.createBitmap(front.getWidth() + back.getWidth() + 4, front.getHeight(), Bitmap.Config.ARGB_8888);
        // Skipping zero pixels leaves the result unchanged, because the new canvas already holds 0
        // everywhere.
        for (int x = 0; x < front.getWidth(); x++) {
            for (int y = 0; y < front.getHeight(); y++) {
                if (front.getPixel(x, y) != 0) side2side.setPixel(x, y, front.getPixel(x, y));
            }
        }
        int offset = front.getWidth() + 4;
        for (int x = 0; x < back.getWidth(); x++) {
            for (int y = 0; y < back.getHeight(); y++) {
                if (back.getPixel(x, y) != 0) side2side.setPixel(offset + x, y, back.getPixel(x, y));
            }
        }
        // Both views are released once copied, and only side2side is returned.
        back.recycle();
        front.recycle();
        return side2side;
    }
}
