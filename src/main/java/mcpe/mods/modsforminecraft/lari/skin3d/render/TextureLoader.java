package mcpe.mods.modsforminecraft.lari.skin3d.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import javax.microedition.khronos.opengles.GL10;

/**
 * Uploads bitmaps as OpenGL textures. Nearest filtering keeps the pixel-art edges sharp when
 * scaled.
 */
public class TextureLoader {

    /**
     * Shared static flag. Only loadTextureFromFile sets it to true. Both the resource and file
     * loaders clear it at the start, so it reflects only the most recent of those calls.
     */
    public static boolean loadFailed = false;

    /**
     * Must run on a thread with a current GL context. Returns the new texture name and leaves the
     * bitmap unrecycled, so the caller still owns it.
     */
    public static int loadTextureFromBitmap(Bitmap bitmap, GL10 gl) {
        int[] textureHandle = {0};
        gl.glGenTextures(1, textureHandle, 0);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureHandle[0]);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        return textureHandle[0];
    }

    /**
     * Helper function to load a texture
     */
    public static int loadTextureFromResource(Context context, int resourceId) {
        // Cleared here even though this method never sets it.
        loadFailed = false;
        int[] textureHandle = new int[]{0};
        GLES20.glGenTextures(1, textureHandle, 0);
        // A name of 0 means generation failed. In that case nothing is decoded and the check below
        // throws.
        if (textureHandle[0] != 0) {

            // Read in the resource
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // Without this, density scaling could change the decoded size of the resource.
            options.inScaled = false;   // No pre-scaling
            final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId, options);
            // Bind to the texture in OpenGL
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandle[0]);
            // Set filtering
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);

            // Load the bitmap into the bound texture.
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);

            // Recycle the bitmap, since its data has been loaded into OpenGL.
            bitmap.recycle();
        }
        if (textureHandle[0] == 0)
            throw new RuntimeException("Error loading texture.");
        return textureHandle[0];
    }

    /**
     * return defaultImage texture if fail to load texture image from file
     *
     * @param filePath     path of the image file
     * @param defaultImage texture handle returned when loading fails
     * @return the loaded texture handle, or defaultImage on failure
     */
    public static int loadTextureFromFile(String filePath, int defaultImage) {
        loadFailed = false;
        int[] textureHandle = new int[]{0};
        GLES20.glGenTextures(1, textureHandle, 0);
        // Falls back without setting loadFailed when no texture name can be generated.
        if (textureHandle[0] == 0)
            return defaultImage;

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;   // No pre-scaling

        // Load texture from file
        try {
            // decodeFile returns null when the file cannot be decoded. The later calls then throw,
            // and the catch below returns defaultImage and sets loadFailed.
            final Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
            // Bind to the texture in OpenGL
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandle[0]);
            // Set filtering
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
            // Load the bitmap into the bound texture.
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            // Recycle the bitmap, since its data has been loaded into OpenGL.
            bitmap.recycle();

            if (textureHandle[0] == 0) {
                loadFailed = true;
                return defaultImage;
            }
        } catch (Exception exception) {
            // Any exception during decode or upload counts as a failed load; the unused texture
            // name is released.
            GLES20.glDeleteTextures(1, textureHandle, 0);
            loadFailed = true;
            return defaultImage;
        }

        return textureHandle[0];
    }
}
