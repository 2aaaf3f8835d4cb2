/*
 * Draws an image view clipped to a rounded rectangle. Whenever its frame is set while a drawable
 * is present, it builds the image matrix itself so the image covers the frame and is centered.
 */
package net.wellavik.launcher.presentation.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * Image view with rounded corners whose image is scaled to cover the whole view.
 */

public class ImageViewCenterCropRoundedCorners extends WWImageView {

    public Context context;
    /**
     * The clip path and its rectangle are reused on each draw instead of being created again.
     */
    public Path clipPath;
    public RectF bounds;

    public ImageViewCenterCropRoundedCorners(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.clipPath    = new Path();
        this.bounds      = new RectF(0, 0, 0, 0);
        this.context     = context;
        configureScaleType();
    }

    public final void configureScaleType(){
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void onDraw(Canvas canvas){
        // A 5 dp radius in pixels; e.g. a display density of 2 gives 10 px.
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics());

        clipPath.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // The clip is set before super.onDraw so the image itself gets the rounded corners.
        canvas.clipPath(clipPath);

        super.onDraw(canvas);
    }

    @Override
    public boolean setFrame(int frameLeft, int frameTop, int frameRight, int frameBottom) {
        Drawable d = this.getDrawable();
        if(d == null) {
            return super.setFrame(frameLeft, frameTop, frameRight, frameBottom);
        } else {
            float scale = 1.0F;
            float frameWidth = (float)(frameRight - frameLeft);
            float frameHeight = (float)(frameBottom - frameTop);
            // intrinsicHeight holds the drawable's width and intrinsicWidth holds its height, and
            // the code below pairs them with frameWidth and frameHeight in that order.
            float intrinsicHeight = (float)this.getDrawable().getIntrinsicWidth();
            float intrinsicWidth = (float)this.getDrawable().getIntrinsicHeight();
            // It only scales up; e.g. a 200x100 frame with a 100x100 drawable gives a scale of
            // max(2, 1) = 2, so 200x200, dx 0 and dy -50, cropping 50 px from the top and the
            // bottom.
            if(frameWidth > intrinsicHeight || frameHeight > intrinsicWidth) {
                scale = Math.max(frameWidth / intrinsicHeight, frameHeight / intrinsicWidth);
            }

            float dx = frameWidth - scale * intrinsicHeight;
            float dy = frameHeight - scale * intrinsicWidth;
            dx = dx / 2.0F;
            dy = dy / 2.0F;
            Matrix m = this.getImageMatrix();
            // The image is scaled from the origin first, then shifted by half the leftover space
            // to center it.
            m.setScale(scale, scale, 0.0F, 0.0F);
            m.postTranslate(dx, dy);
            this.setImageMatrix(m);
            return super.setFrame(frameLeft, frameTop, frameRight, frameBottom);
        }
    }
}
