/*
 * Maps touches on the picker's saturation/value square to HSV: x sets saturation and y sets value.
 * It stores both in currentHsv, moves the cursor and recolours the preview.
 */
package color.clrapp.ganeshacolor;

import android.view.MotionEvent;
import android.view.View;

public final class ColorPickerSaturationTouchListener implements View.OnTouchListener {
    public final ColorPicker picker;

    public ColorPickerSaturationTouchListener(ColorPicker picker) {
        this.picker = picker;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_MOVE && event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        if (x < 0.0f) {
            x = 0.0f;
        }
        if (x > this.picker.satValView.getMeasuredWidth()) {
            x = this.picker.satValView.getMeasuredWidth();
        }
        if (y < 0.0f) {
            y = 0.0f;
        }
        if (y > this.picker.satValView.getMeasuredHeight()) {
            y = this.picker.satValView.getMeasuredHeight();
        }
        // Saturation is the fraction of the width; for example, x = 150 on a width of 300 gives
        // 0.5.
        this.picker.currentHsv[1] = (1.0f / this.picker.satValView.getMeasuredWidth()) * x;
        // Value is inverted, so the top is 1 and the bottom is 0; for example, y = 50 on a height
        // of 200 gives 1 − 0.25 = 0.75.
        this.picker.currentHsv[2] = 1.0f - ((1.0f / this.picker.satValView.getMeasuredHeight()) * y);
        this.picker.moveSatValCursor();
        this.picker.colorPreview.setBackgroundColor(ColorPicker.currentColor(this.picker));
        return true;
    }
}
