/*
 * Draws a filled pennant, a rectangle whose right edge is cut by a V-shaped notch, with a bold
 * label inset from its left edge. The constructor sets up the paints and pixel sizes from the
 * display metrics. setText then measures the label, derives the width, rebuilds the outline path
 * and asks for a new layout and redraw. onMeasure always reports that width and the fixed 24dp
 * height, and onDraw fills the path before drawing the text on top of it.
 */
package net.wellavik.launcher.commons.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;

public class PennonView extends View {

    // Data
    public String text;

    // Paint
    public Paint pennonPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

    // Structure
    public Path pennonPath;

    // Dimensions (pixels)
    public int pennonHeight;
    public int pennonWidth;
    public int textX;
    public int tailWidth;

    // Others
    public DisplayMetrics displayMetrics;


    // Constructor
    public PennonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = "";
        initPennon();
    }

    // Methods setup
    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                displayMetrics
        );
    }

    public final void drawPennon(Canvas canvas) {
        canvas.drawPath(pennonPath, pennonPaint);
    }

    public final void drawLabel(Canvas canvas) {
        // Center con un padding superior e inferior
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Baseline that centres the text's ascent-to-descent box in the pennon; with a height of
        // 48, ascent -22 and descent 6 this gives 24 + 28/2 - 6 = 32.
        int centerVertical = (int) (pennonHeight / 2 + (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent);
        canvas.drawText(text, textX, centerVertical, textPaint);
    }

    public final void initPennon() {

        // Values dp
        displayMetrics = getResources().getDisplayMetrics();
        pennonHeight = dpToPx(24);

        // Pennon painting Paint
        pennonPaint.setColor(Color.YELLOW); // default color
        pennonPaint.setStyle(Paint.Style.FILL);

        // Dimension values sp
        textPaint.setTextSize(spToPx(11));
        // The inset and notch depth use sp, so they grow with the user's font scale along with the
        // text.
        textX = spToPx(6);
        tailWidth = spToPx(6);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textPaint.setLetterSpacing(0.1f);
    }

    public final int spToPx(int sp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                sp,
                displayMetrics
        );
    }

    public int scaleToDensity(float px) {
        // At 160dpi - factor 1; at 0dpi - factor 0 etc....
        float factor = displayMetrics.densityDpi / 160.0f;
        return (int) (px * factor);
    }

    /*
     * Functional capabilities
     */
    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        drawPennon(canvas);
        drawLabel(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever the superclass measured, so the parent's size constraints do not
        // change the view's size.
        setMeasuredDimension(pennonWidth, pennonHeight);
    }


    /*
     * EXPOSED methods
     */
    public void setText(String text) {
        // A null text is ignored, leaving the previous label and shape in place.
        if (text != null) {
            this.text = text;
            Rect bounds = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            // The width is the text's right edge plus 1.2 tail widths, both already in pixels. For
            // example, 60 + 1.2 × 12 = 74.
            pennonWidth = (int) (bounds.right + (1.2f * tailWidth));
            setMeasuredDimension(pennonWidth, pennonHeight);
            pennonPath = new Path();
            // Outline for a width of 74, tail 12 and height 48: (0,0), (74,0), notch tip (62,24),
            // (74,48), (0,48); the fill paint closes it back to the origin.
            pennonPath.moveTo(0, 0);
            pennonPath.lineTo(pennonWidth, 0);
            pennonPath.lineTo(pennonWidth - tailWidth, pennonHeight * 0.5f);
            pennonPath.lineTo(pennonWidth, pennonHeight);
            pennonPath.lineTo(0, pennonHeight);
            // The width depends on the text, so a layout pass is requested as well as a redraw.
            requestLayout();
            invalidate();
        }
    }

    public void setPennonColor(@ColorInt int color) {
        pennonPaint.setColor(color);
    }

    public void setTextColor(@ColorInt int color) {
        textPaint.setColor(color);
    }
}
