package color.clrapp.ganeshacolor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

/**
 * The custom colour dialog: a hue bar and the saturation/value square, each with a cursor, and a
 * preview of the colour, with OK and Cancel. It starts at pure red.
 */
public final class ColorPicker {

    public interface ColorPickerListener {
        void onColorPickerDismissed();
    }

    public final ColorPickerListener listener;
    public final AlertDialog dialog;
    public final float[] currentHsv = {0f, 1f, 1f};
    public final View hueView;
    public final colr_pickerutils satValView;
    public final View colorPreview;
    public final View alphaOverlay;
    public final ImageView hueCursor;
    public final ImageView satValCursor;

    public ColorPicker(Context context, ColorPickerListener listener) {
        this.listener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.colr_colorpicker, null);
        hueView = view.findViewById(R.id.colorpicker_viewhue);
        satValView = view.findViewById(R.id.colorpicker_viewsatval);
        colorPreview = view.findViewById(R.id.colorpicker_preview);
        alphaOverlay = view.findViewById(R.id.colorpicker_overlay);
        hueCursor = view.findViewById(R.id.colorpicker_cursor);
        satValCursor = view.findViewById(R.id.colorpicker_target);
        satValView.setHue(currentHsv[0]);
        colorPreview.setBackgroundColor(currentColor(this));
        alphaOverlay.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{currentColor(this), Color.TRANSPARENT}));
        hueView.setOnTouchListener(new ColorPickerHueTouchListener(this));
        satValView.setOnTouchListener(new ColorPickerSaturationTouchListener(this));
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ColorPickerLayoutListener(this, view));
        dialog = new AlertDialog.Builder(context)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new ColorPickerSelectListener(this))
                .setNegativeButton(android.R.string.cancel, new ColorPickerClickListener(this))
                .setOnCancelListener(new ColorPickerCancelListener(this))
                .create();
    }

    public static int currentColor(ColorPicker picker) {
        return Color.HSVToColor(picker.currentHsv);
    }

    public static int getSelectedColor(ColorPicker picker) {
        return currentColor(picker);
    }

    /**
     * The hue bar runs from 360 at the top to 0 at the bottom, as ColorPickerHueTouchListener
     * reads it.
     */
    public void moveHueCursor() {
        float y = hueView.getMeasuredHeight() * (1f - currentHsv[0] / 360f);
        hueCursor.setX(hueView.getLeft() + (hueView.getMeasuredWidth() - hueCursor.getMeasuredWidth()) / 2f);
        hueCursor.setY(hueView.getTop() + y - hueCursor.getMeasuredHeight() / 2f);
    }

    /**
     * Saturation grows left to right and value falls top to bottom, as
     * ColorPickerSaturationTouchListener reads them.
     */
    public void moveSatValCursor() {
        float x = currentHsv[1] * satValView.getMeasuredWidth();
        float y = (1f - currentHsv[2]) * satValView.getMeasuredHeight();
        satValCursor.setX(satValView.getLeft() + x - satValCursor.getMeasuredWidth() / 2f);
        satValCursor.setY(satValView.getTop() + y - satValCursor.getMeasuredHeight() / 2f);
    }

    public void adjustPosition() {
        moveHueCursor();
        moveSatValCursor();
    }

    /**
     * The overlay strip takes the height of the square it stands beside.
     */
    public void adjustSize() {
        ViewGroup.LayoutParams params = alphaOverlay.getLayoutParams();
        params.height = satValView.getMeasuredHeight();
        alphaOverlay.setLayoutParams(params);
    }
}
