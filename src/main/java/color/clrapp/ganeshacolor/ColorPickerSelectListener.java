package color.clrapp.ganeshacolor;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import app.colorui.ColorSwatchAdapter;

public final class ColorPickerSelectListener implements DialogInterface.OnClickListener
{
    public final ColorPicker picker;

    public ColorPickerSelectListener(ColorPicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        ColorPicker colorPicker = this.picker;
        ColorPicker.ColorPickerListener listener = colorPicker.listener;

        if (listener != null)
        {
            int selectedColor = ColorPicker.getSelectedColor(colorPicker);
            // Assumes the listener is a ColorPickerCallback. Any other listener type throws
            // ClassCastException.
            colr_editor editor = ((color.clrapp.ganeshacolor.ColorPickerCallback) listener).editor;
            editor.paletteColorActive = false;
            ColorSwatchAdapter swatchAdapter = editor.swatchAdapter;
            if (swatchAdapter != null)
            {
                // clear the palette selection
                swatchAdapter.selectedPosition = -1;
                swatchAdapter.d();
            }
            int red = Color.red(selectedColor);
            int blue = Color.blue(selectedColor);
            int green = Color.green(selectedColor);
            // Lower-case hex without alpha, so the parsed color is always opaque. For example, red
            // 255, green 128, blue 0 gives "#ff8000".
            String hex = String.format("#%02x%02x%02x", red, green, blue);
            // Appended on every selection, so repeated colors are kept as duplicates.
            colr_editor.customColors.add(hex);
            editor.drawingView.paint.setColor(Color.parseColor(hex));
            editor.drawingView.fillColor = Color.parseColor(hex);
            editor.drawingView.invalidate();
            // Exceptions here are ignored, and the picker panel is hidden regardless.
            try
            {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(Color.parseColor(hex));
                editor.selectedColorView.setBackgroundDrawable(circle);
            }
            catch (Exception e) {}
            editor.colorPickerLayout.setVisibility(View.GONE);
        }
    }
}
