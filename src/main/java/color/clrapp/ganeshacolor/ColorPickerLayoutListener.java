/*
 * One-shot layout callback: on the first global layout it has the picker adjust its position, then
 * its size, then removes itself from anchorView's observer, so it must have been registered on
 * that same observer.
 */
package color.clrapp.ganeshacolor;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ColorPickerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final View anchorView;

    public final ColorPicker picker;

    public ColorPickerLayoutListener(ColorPicker picker, View anchorView) {
        this.picker = picker;
        this.anchorView = anchorView;
    }

    @Override
    public final void onGlobalLayout()
    {
        this.picker.adjustPosition();

        this.picker.adjustSize();

        this.anchorView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
