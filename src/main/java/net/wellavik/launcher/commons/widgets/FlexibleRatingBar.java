package net.wellavik.launcher.commons.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

import br.com.casamentos.launcher.R;

/**
 * Draws getNumStars() copies of one polygon path side by side. Each is filled by a shader bitmap
 * that spans the whole view and is split at the rating position.
 */
public class FlexibleRatingBar extends AppCompatRatingBar {

    private static final int DEF_COLOR_OUTLINE_ON = Color.rgb(0x11, 0x11, 0x11);
    private static final int DEF_COLOR_OUTLINE_OFF = Color.rgb(0x61, 0x61, 0x61);
    private static final int DEF_COLOR_OUTLINE_PRESSED = Color.rgb(0xFF, 0xB7, 0x4D);
    private static final int DEF_COLOR_FILL_ON = Color.rgb(0xFF, 0x98, 0x00);
    private static final int DEF_COLOR_FILL_OFF = Color.TRANSPARENT;
    private static final int DEF_COLOR_FILL_PRESSED_ON = Color.rgb(0xFF, 0xB7, 0x4D);
    private static final int DEF_COLOR_FILL_PRESSED_OFF = Color.TRANSPARENT;
    private static final int DEF_POLYGON_VERTICES = 5;
    private static final int DEF_POLYGON_ROTATION = 0;
    private static final float DEF_INTERIOR_ANGLE_MODIFIER = 2.2f;
    private static final int DEF_STAR_SIZE = 50; // in dps
    private static final int DEF_WIDTH = DEF_STAR_SIZE;
    public final float density;

    /**
     * Colors
     */
    public int
            colorOutlineOn,
            colorOutlineOff,
            colorOutlinePressed,
            colorFillOn,
            colorFillOff,
            colorFillPressedOn,
            colorFillPressedOff;


    /**
     * Polygon Settings
     */
    public int
            polygonVertices,
            polygonRotation;

    /**
     * Paints
     */
    public final Paint fillPaint = new Paint();
    public final Paint strokePaint = new Paint();

    /**
     * Path for the polygon
     */
    public Path mPath = new Path();

    /**
     * RectF used for storing the bounds.
     */
    public final RectF mRect = new RectF();

    /**
     * Size of the Star
     */
    public float mStarSize;

    /**
     * Matrix used to scale and rotate the polygon
     */
    public final Matrix shaderMatrix = new Matrix();

    /**
     * Ratio between the outer and the inner radius of the star.
     */
    public float mInteriorAngleModifier = DEF_INTERIOR_ANGLE_MODIFIER;
    public int strokeWidth;
    public Bitmap ratingBitmap;

    public FlexibleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        colorOutlineOn = DEF_COLOR_OUTLINE_ON;
        colorOutlineOff = DEF_COLOR_OUTLINE_OFF;
        colorOutlinePressed = DEF_COLOR_OUTLINE_PRESSED;
        colorFillOn = DEF_COLOR_FILL_ON;
        colorFillOff = DEF_COLOR_FILL_OFF;
        colorFillPressedOn = DEF_COLOR_FILL_PRESSED_ON;
        colorFillPressedOff = DEF_COLOR_FILL_PRESSED_OFF;
        polygonVertices = DEF_POLYGON_VERTICES;
        polygonRotation = DEF_POLYGON_ROTATION;

        // onMeasure uses this to turn the default star size of 50 dp into pixels.
        density = getResources().getDisplayMetrics().density;

        // Read attributes
        readAttributes(context, attrs);

        // Must run after readAttributes, because it copies strokeWidth into strokePaint.
        initPaints();
    }

    /**
     * Merge both the bitmaps
     *
     * @param bitmap1 is part of bitmap which should be on the left
     * @param bitmap2 is part of bitmap which should be on the right
     */
    public final Bitmap mergeBitmaps(Bitmap bitmap1, Bitmap bitmap2) {

        // The merged width is the sum of both widths, and the height comes from bitmap1 only. This
        // also replaces the ratingBitmap field.
        ratingBitmap = Bitmap.createBitmap(bitmap1.getWidth() + bitmap2.getWidth(), bitmap1.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(ratingBitmap);
        canvas.drawBitmap(bitmap1, 0f, 0f, null);
        canvas.drawBitmap(bitmap2, bitmap1.getWidth(), 0f, null);

        return ratingBitmap;
    }

    /**
     * Builds a star polygon for the specified number of vertices and size (specified as a diameter).
     * <p>
     * The first outer vertex points skyward. Between each pair of outer vertices an inner vertex
     * is placed on a smaller radius. Zero vertices produce a circle.
     */
    public final Path buildStarPath(float diameter, int vertices) {

        // This adds to the current contents of mPath rather than replacing them, so callers rewind
        // it first. A count of zero gives a circle of the given diameter.
        if (vertices == 0) {
            RectF circleOval = new RectF(0f, 0f, diameter, diameter);
            mPath.addOval(circleOval, Path.Direction.CW);
            mPath.close();
            return mPath;
        }

        // With 5 vertices the outer points are 72° apart, and each inner point sits at 36°.
        float rotationAngle = (float) Math.toRadians(360f / vertices);

        // With a diameter of 50 and the default modifier of 2.2, the outer radius is 25 and the
        // inner radius is about 11.4.
        final double internalRadius = (diameter / 2f) / mInteriorAngleModifier;
        final double radius = diameter / 2f;

        // The inner angle is half the angle between two outer vertices.
        float innerRotationAngle = rotationAngle / 2f;

        // Even-odd fill rule for the star path
        mPath.setFillType(Path.FillType.EVEN_ODD);

        double angle;
        final float pi = (float) Math.PI;
        float x, y;

        // Coordinates lie in a diameter-by-diameter box with its origin at the top left. This
        // point is the top centre, which is also where the first outer vertex (angle 0) falls.
        mPath.moveTo(
                (float) radius,
                0f
        );

        // Each pass adds one outer vertex and then the inner vertex that follows it.
        for (angle = 0; angle < 2 * pi; angle += rotationAngle) {
            x = (float) (radius - radius * Math.sin(angle));
            y = (float) (radius - radius * Math.cos(angle));
            mPath.lineTo(x, y);

            x = (float) (radius - internalRadius * Math.sin(angle + innerRotationAngle));
            y = (float) (radius - internalRadius * Math.cos(angle + innerRotationAngle));
            mPath.lineTo(x, y);
        }

        mPath.close();

        return mPath;
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // Load attributes
        Resources.Theme t = context.getTheme();
        // The TypedArray has to be recycled, so the finally block releases it even if a read
        // throws.
        TypedArray a = t.obtainStyledAttributes(attrs, R.styleable.FlexibleRatingBar, 0, 0);

        try {
            colorOutlineOn = a.getInteger(R.styleable.FlexibleRatingBar_colorOutlineOn, DEF_COLOR_OUTLINE_ON);
            colorOutlineOff = a.getInteger(R.styleable.FlexibleRatingBar_colorOutlineOff, DEF_COLOR_OUTLINE_OFF);
            colorOutlinePressed = a.getInteger(R.styleable.FlexibleRatingBar_colorOutlinePressed, DEF_COLOR_OUTLINE_PRESSED);
            colorFillOn = a.getInteger(R.styleable.FlexibleRatingBar_colorFillOn, DEF_COLOR_FILL_ON);
            colorFillOff = a.getInteger(R.styleable.FlexibleRatingBar_colorFillOff, DEF_COLOR_FILL_OFF);
            colorFillPressedOn = a.getInteger(R.styleable.FlexibleRatingBar_colorFillPressedOn, DEF_COLOR_FILL_PRESSED_ON);
            colorFillPressedOff = a.getInteger(R.styleable.FlexibleRatingBar_colorFillPressedOff, DEF_COLOR_FILL_PRESSED_OFF);
            polygonVertices = a.getInteger(R.styleable.FlexibleRatingBar_polygonVertices, DEF_POLYGON_VERTICES);
            polygonRotation = a.getInteger(R.styleable.FlexibleRatingBar_polygonRotation, DEF_POLYGON_ROTATION);
            // -1 marks "not set". onMeasure then derives the width from the star size.
            strokeWidth = (int) a.getDimension(R.styleable.FlexibleRatingBar_strokeWidth, -1);
        } finally {
            a.recycle();
        }
    }

    /**
     * Initialize the paints and such.
     */
    public final void initPaints() {
        fillPaint.setAntiAlias(true);

        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setAntiAlias(true);
    }

    /**
     * This shader will be what paints the bitmap
     */
    public final BitmapShader createRatingShader(int filledColor, int emptyColor) {
        // This is the pixel width of the filled part. For example, a rating of 3.5 on a 500 px
        // view with 5 stars gives 350.
        int width = (int) ((getRating() * getWidth()) / getNumStars());

        //it means either the fully id filled or completely empty, so no need of merging, we can just create bitmap of fill color and return shader of this bitmap.
        if ((width <= 0) || ((getWidth() - width) <= 0)) {
            ratingBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

            //it means completely empty
            if (width <= 0)
                ratingBitmap.eraseColor(emptyColor);

                //it means filled
            else
                ratingBitmap.eraseColor(filledColor);
        }
        //it means half filled and half empty
        else {
            //since above if cond not satisfied so here it will never have width <= 0 so we dont have to check it here again

            Bitmap filledBitmap = Bitmap.createBitmap(width, getHeight(), Bitmap.Config.ARGB_8888);
            filledBitmap.eraseColor(filledColor);

            Bitmap emptyBitmap = Bitmap.createBitmap(getWidth() - width, getHeight(), Bitmap.Config.ARGB_8888);
            emptyBitmap.eraseColor(emptyColor);

            ratingBitmap = mergeBitmaps(filledBitmap, emptyBitmap);
        }

        // The shader has no local matrix, so it lines up with the view's canvas. A star that
        // straddles the rating position is only partly filled. CLAMP repeats the edge pixels
        // beyond the bitmap.
        return new BitmapShader(ratingBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    }


    @Override
    public void onDraw(Canvas canvas) {

        // Both shaders, and their bitmaps, are rebuilt on every draw.
        BitmapShader filledShader = createRatingShader(colorFillOn, colorFillOff);
        BitmapShader pressedShader = createRatingShader(colorFillPressedOn, colorFillPressedOff);

        //determine what color this star is filled with
        fillPaint.setShader(isPressed() ? pressedShader : filledShader);

        // buildStarPath appends to mPath, so it must be emptied first.
        mPath.rewind();
        mPath = buildStarPath(mStarSize, polygonVertices); // build this path fresh.

        if (polygonRotation != 0) {
            // Find the bounds of the path, and do our best to rotate around the center of
            // the bounds of the path.
            mPath.computeBounds(mRect, true);

            // This is the largest dimension of a star.
            float maxDim = Math.max(mRect.height(), mRect.width());
            // Scales the largest side to mStarSize / 1.15. For example, a 50 px star drawn at
            // mStarSize 50 becomes about 43.5 px. Unrotated stars are not scaled.
            float scaledMaxDim = maxDim * 1.15f;
            shaderMatrix.setScale(
                    mStarSize / scaledMaxDim,
                    mStarSize / scaledMaxDim);

            // setScale resets the matrix on each draw, so rotation does not pile up. The rotation
            // pivots on the path origin, but the recentring below hides that.
            shaderMatrix.preRotate(polygonRotation);
            mPath.transform(shaderMatrix);
        }

        //Here we calculate the color of the star outline
        for (int i = 0; i < getNumStars(); i++) {
            strokePaint.setColor(
                    isPressed() ? colorOutlinePressed :
                            i < getRating() ? colorOutlineOn : colorOutlineOff);

            // The offset is measured from the current bounds centre, so each pass moves the same
            // path into slot i however far it moved before. For example, at 500 px with 5 stars
            // the centres are 50, 150, … 450.
            mPath.computeBounds(mRect, true);
            mPath.offset(
                    (i + 0.5f) * getWidth() / getNumStars() - mRect.centerX(),
                    getHeight() / 2 - mRect.centerY()
            );

            // The fill goes first so that the outline is drawn over it.
            canvas.drawPath(mPath, fillPaint);
            canvas.drawPath(mPath, strokePaint);
        }
    }

    /**
     * The default width is 50 dp per star. For example, at density 2.0 with 5 stars that is 500
     * px. UNSPECIFIED keeps this default.
     */
    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default width
        int width = (int) (DEF_WIDTH * density * getNumStars());

        // Set the measured dimensions
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Width
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }

        // Height
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(heightSize, width / getNumStars());
        } else {
            // Default height to attempt full star
            height = width / getNumStars();
        }

        // Stars are square, so the star's size should be the width allocated to a star
        mStarSize = Math.min(height, width / getNumStars());

        // Calculate a stroke width if user didn't specify one
        if (strokeWidth < 0) {
            // For example, a 100 px star gets 6 px. This only happens while strokeWidth is still
            // negative, so later measures keep the first value.
            strokeWidth = (int) (mStarSize / 15f);
        }

        strokePaint.setStrokeWidth(strokeWidth);

        // Subtract stroking from size
        mStarSize -= strokeWidth;

        // Set dimension
        setMeasuredDimension(width, height);
    }

    /**
     * None of these setters invalidates the view. New values take effect at the next draw or
     * measure.
     */
    public void setColorOutlineOn(int colorOutlineOn) {
        this.colorOutlineOn = colorOutlineOn;
    }

    public void setColorOutlineOff(int colorOutlineOff) {
        this.colorOutlineOff = colorOutlineOff;
    }

    public void setColorOutlinePressed(int colorOutlinePressed) {
        this.colorOutlinePressed = colorOutlinePressed;
    }

    public void setColorFillOn(int colorFillOn) {
        this.colorFillOn = colorFillOn;
    }

    public void setColorFillOff(int colorFillOff) {
        this.colorFillOff = colorFillOff;
    }

    public void setColorFillPressedOn(int colorFillPressedOn) {
        this.colorFillPressedOn = colorFillPressedOn;
    }

    public void setColorFillPressedOff(int colorFillPressedOff) {
        this.colorFillPressedOff = colorFillPressedOff;
    }

    /**
     * A value of 0 draws circles.
     */
    public void setPolygonVertices(int polygonVertices) {
        this.polygonVertices = polygonVertices;
    }

    public void setPolygonRotation(int polygonRotation) {
        this.polygonRotation = polygonRotation;
    }

    /**
     * This is the outer radius divided by the inner radius. For example, 2.2 puts the inner
     * vertices at 1/2.2 of the outer radius.
     */
    public void setInteriorAngleModifier(float interiorAngleModifier) {
        this.mInteriorAngleModifier = interiorAngleModifier;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
}
