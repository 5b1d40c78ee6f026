package mcpe.mods.modsforminecraft.lari.skin3d.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Plain stand-in for the 3D skin renderer, which is not rebuilt: it keeps the skin it is given,
 * the raw default skin first, and draws a plain frame.
 */
public class SkinRenderer implements GLSurfaceView.Renderer {

    /** Whether frames are drawn. */
    public static class Config {
        /**
         * Frames are drawn on the GL thread, and this can be set from another thread, hence
         * volatile.
         */
        private volatile boolean enabled;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public final Config config = new Config();

    /**
     * Volatile because setSkin may run on a thread other than the GL thread.
     */
    private volatile Bitmap skin;

    /**
     * @param defaultSkinRes raw resource of the skin shown until setSkin is called
     * @param option         a rendering option of the 3D renderer; the plain frame has no use for it
     */
    public SkinRenderer(Context context, int defaultSkinRes, boolean option) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inScaled false the skin keeps its pixel size. Otherwise the decoder would scale it
        // by screen density and lose the 64x64 layout.
        options.inScaled = false;
        skin = BitmapFactory.decodeResource(context.getResources(), defaultSkinRes, options);
    }

    public void setSkin(Bitmap skin) {
        this.skin = skin;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig eglConfig) {
        GLES20.glClearColor(0.93f, 0.93f, 0.93f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // While the renderer is not enabled, the frame is left uncleared.
        if (config.enabled) {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }
    }
}
