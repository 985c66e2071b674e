/*
 * Draws a saturation-value square for one hue: a horizontal gradient from white to the full hue is
 * multiplied by a vertical gradient from white to black, so the top-right corner is the pure hue
 * and the bottom edge is black. setHue changes only the hue and redraws.
 */
package color.clrapp.ganeshacolor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class colr_pickerutils extends View {

    public Paint paint;
    /**
     * Saturation and value stay at 1, so HSVToColor gives the brightest colour of the hue; only
     * hsv[0] changes.
     */
    public final float[] hsv = {1, 1, 1};
    public LinearGradient gradient;

    public colr_pickerutils(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The paint and the vertical gradient are made on the first draw, from the height measured
        // at that time.
        if (paint == null) {
            paint = new Paint();
            gradient = new LinearGradient(0, 0, 0, getMeasuredHeight(), Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        }

        int argb = Color.HSVToColor(hsv);
        // For hue 120, the right edge is pure green, (0,255,0).
        LinearGradient hueShader = new LinearGradient(0, 0, getMeasuredWidth(), 0, Color.WHITE, argb, Shader.TileMode.CLAMP);

        // MULTIPLY combines the two per channel: halfway down the right edge, roughly half grey
        // times green gives about (0,128,0).
        ComposeShader shader = new ComposeShader(gradient, hueShader, PorterDuff.Mode.MULTIPLY);

        paint.setShader(shader);

        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint);

    }

    /**
     * Hue is in degrees, 0 to 360, as Color.HSVToColor expects.
     */
    public void setHue(float hue) {
        hsv[0] = hue;
        invalidate();

    }
}
