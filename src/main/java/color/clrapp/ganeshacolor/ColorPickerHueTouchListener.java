/*
 * Turns vertical touches on the picker's hue strip into a hue in degrees and stores it in
 * currentHsv[0]. It then refreshes the saturation/value view, the hue cursor, the preview colour
 * and the overlay gradient, which fades from opaque to transparent.
 */
package color.clrapp.ganeshacolor;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

public final class ColorPickerHueTouchListener implements View.OnTouchListener {
    public final ColorPicker picker;

    public ColorPickerHueTouchListener(ColorPicker picker) {
        this.picker = picker;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        // Any other action, such as a cancel, returns false and is left unconsumed.
        if (event.getAction() != MotionEvent.ACTION_MOVE && event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        float height = event.getY();
        if (height < 0.0f) {
            height = 0.0f;
        }
        if (height > this.picker.hueView.getMeasuredHeight()) {
            // Capping just below the height keeps the bottom of the strip a hair above hue 0.
            height = this.picker.hueView.getMeasuredHeight() - 0.001f;
        }
        // Top maps to 360 and bottom to about 0; for example, with a height of 200 and y = 50, 360
        // − 1.8 × 50 = 270.
        float hue = 360.0f - 360.0f / this.picker.hueView.getMeasuredHeight() * height;
        // 360 and 0 are the same hue, so folding 360 to 0 keeps the stored value in [0, 360).
        if (hue == 360.0f) {
            hue = 0.0f;
        }
        this.picker.currentHsv[0] = hue;
        this.picker.satValView.setHue(hue);
        this.picker.moveHueCursor();
        this.picker.colorPreview.setBackgroundColor(ColorPicker.currentColor(this.picker));
        this.picker.alphaOverlay.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.HSVToColor(this.picker.currentHsv), Color.TRANSPARENT}));
        return true;
    }
}
