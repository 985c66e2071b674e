/*
 * Applies the picker's selected color to the editor when a dialog button is clicked: it clears the
 * palette highlight, records the color in usedColors, sets the canvas stroke and fill colors and
 * redraws, paints a round swatch into colorFrame, then hides the submenu. With no listener set the
 * click does nothing.
 */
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
        ColorPicker.ColorPickerListener listener = this.picker.listener;

        if (listener != null)
        {
            int selectedColor = ColorPicker.getSelectedColor(this.picker);
            // The listener must be a colr_editor.ColorPickerCallback, or this cast throws
            // ClassCastException.
            colr_editor editor = ((colr_editor.ColorPickerCallback) listener).editor;
            editor.submenuVisible = false;
            ColorSwatchAdapter swatchAdapter = editor.mainColorAdapter;
            if (swatchAdapter != null)
            {
                // clear the palette selection
                swatchAdapter.selectedPosition = -1;
                swatchAdapter.notifyDataSetChanged();
            }
            int red = Color.red(selectedColor);
            int blue = Color.blue(selectedColor);
            int green = Color.green(selectedColor);
            // Alpha is dropped here: red 255, green 128, blue 0 gives "#ff8000", which
            // Color.parseColor reads back as a fully opaque color.
            String hex = String.format("#%02x%02x%02x", red, green, blue);
            colr_editor.usedColors.add(hex);
            editor.canvasView.strokePaint.setColor(Color.parseColor(hex));
            editor.canvasView.fillColor = Color.parseColor(hex);
            editor.canvasView.invalidate();
            // Failures while building or setting the swatch are swallowed, so the submenu below is
            // still hidden.
            try
            {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(Color.parseColor(hex));
                editor.colorFrame.setBackgroundDrawable(circle);
            }
            catch (Exception e) {}
            editor.submenu.setVisibility(View.GONE);
        }
    }
}
