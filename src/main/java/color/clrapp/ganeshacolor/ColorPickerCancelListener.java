/*
 * Forwards a dialog cancel to the picker's listener as onColorPickerDismissed; when the picker has
 * no listener the cancel is ignored, and the dialog argument goes unused.
 */
package color.clrapp.ganeshacolor;

import android.content.DialogInterface;

public final class ColorPickerCancelListener implements DialogInterface.OnCancelListener
{
    public final ColorPicker picker;

    public ColorPickerCancelListener(ColorPicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onCancel(DialogInterface dialog)
    {
        ColorPicker.ColorPickerListener listener = this.picker.listener;
        if (listener != null)
            listener.onColorPickerDismissed();
    }
}
