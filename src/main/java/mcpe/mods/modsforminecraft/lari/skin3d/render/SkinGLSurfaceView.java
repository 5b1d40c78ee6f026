package mcpe.mods.modsforminecraft.lari.skin3d.render;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * Plain stand-in for the 3D skin view, which is not rebuilt: a GLSurfaceView that draws with the
 * SkinRenderer it is given.
 */
public class SkinGLSurfaceView extends GLSurfaceView {

    public SkinGLSurfaceView(Context context) {
        super(context);
    }

    public SkinGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param density display density the 3D view scaled touches by; the plain frame has no touch
     */
    public void setSkinRenderer(SkinRenderer renderer, float density) {
        // The density is not used here. GLSurfaceView allows only one setRenderer call per view,
        // so calling this twice throws.
        setRenderer(renderer);
    }
}
