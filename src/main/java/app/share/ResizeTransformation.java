/*
 * Picasso transformation that shrinks a bitmap so its longer side equals maxSize, keeping the
 * aspect ratio, and returns it unchanged when both sides already fit. The source is recycled only
 * when a new bitmap was produced, and the key includes maxSize so different limits are cached
 * apart.
 */
package app.share;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class ResizeTransformation implements Transformation {

    public int maxSize;

    public ResizeTransformation(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        if (source.getWidth() <= maxSize && source.getHeight() <= maxSize)
            return source;

        double width;
        double height;
        if (source.getWidth() > source.getHeight()) {
            // For example, 2000x1000 with maxSize 500 gives a ratio of 4 and a result of 500x250;
            // a square image takes the else branch.
            final double ratio = (double) source.getWidth() / (double) maxSize;
            width = maxSize;
            height = (int) ((double) source.getHeight() / ratio);
        } else {
            final double ratio = (double) source.getHeight() / (double) maxSize;
            height = maxSize;
            width = (int) ((double) source.getWidth() / ratio);
        }

        final Bitmap result = Bitmap.createScaledBitmap(source, (int) width, (int) height, false);

        if (result != source) {
            source.recycle();
        }

        return result;
    }

    @Override
    public String key() {
        return "resize" + maxSize + "()";
    }
}
