/*
 * Reports any button click to the picker's listener as onColorPickerDismissed; which button was
 * pressed is ignored, and with no listener the click does nothing.
 */
package color.clrapp.ganeshacolor;

import android.content.DialogInterface;

public final class ColorPickerClickListener implements DialogInterface.OnClickListener
{
    public final ColorPicker picker;

    public ColorPickerClickListener(ColorPicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        ColorPicker.ColorPickerListener listener = this.picker.listener;
        if (listener != null)
            listener.onColorPickerDismissed();
    }
}
