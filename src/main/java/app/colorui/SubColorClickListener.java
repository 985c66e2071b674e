/*
 * Handles a tap on a main color swatch. When the adapter has a listener, which must be a
 * colr_editor, it loads that color's sub-color list. It makes the list's last entry the current
 * stroke and fill color, attaches a new ColorAdapter scrolled to that entry, and gives the color
 * frame a transparent oval background. Either way, the tapped position then becomes the adapter's
 * selection and the swatches are rebound.
 */
package app.colorui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import color.clrapp.ganeshacolor.R;
import color.clrapp.ganeshacolor.colr_editor;
import color.clrapp.ganeshacolor.colr_editor.ColorAdapter;

public final class SubColorClickListener implements View.OnClickListener {
    public final ColorSwatchAdapter owner;
    public final int position;
    public SubColorClickListener(ColorSwatchAdapter adapter, int pos) {
        this.owner = adapter;
        this.position = pos;
    }
    @Override
    public void onClick(View view) {
        ColorListener listener = owner.listener;
        // Without a listener, only the enlarged swatch moves to the tapped position.
        if (listener != null) {
            int itemPosition = position;
            // A listener of any other ColorListener type makes this cast throw ClassCastException.
            colr_editor ed = (colr_editor) listener;
            // Set to -1 while the list is being replaced; it is overwritten below with the index
            // of the last entry.
            ed.selectedSubcolor = -1;
            ed.submenu.setVisibility(View.VISIBLE);
            // unknown positions keep the previously loaded sub colors
            switch (itemPosition) {
                // Swatch n loads array subcolor n+1, so a tap on position 4 loads subcolor5.
                case 0: ed.subcolorNames = ColorLists.fromArray(ed, R.array.subcolor1); break;
                case 1: ed.subcolorNames = ColorLists.fromArray(ed, R.array.subcolor2); break;
                case 2: ed.subcolorNames = ColorLists.fromArray(ed, R.array.subcolor3); break;
                case 3: ed.subcolorNames = ColorLists.fromArray(ed, R.array.subcolor4); break;
                case 4: ed.subcolorNames = ColorLists.fromArray(ed, R.array.subcolor5); break;
                case 5: ed.subcolorNames = ColorLists.fromArray(ed, R.array.subcolor6); break;
                case 6: ed.subcolorNames = ColorLists.fromArray(ed, R.array.subcolor7); break;
                case 7: ed.subcolorNames = ColorLists.fromArray(ed, R.array.subcolor8); break;
                case 8: ed.subcolorNames = ColorLists.fromArray(ed, R.array.subcolor9); break;
                case 9: ed.subcolorNames = ColorLists.fromArray(ed, R.array.subcolor10); break;
                case 10: ed.subcolorNames = ColorLists.fromArray(ed, R.array.subcolor11); break;
                case 11: ed.subcolorNames = ColorLists.fromArray(ed, R.array.subcolor12); break;
                case 12: ed.subcolorNames = ColorLists.fromArray(ed, R.array.subcolor13); break;
                case 13: ed.subcolorNames = ColorLists.fromArray(ed, R.array.subcolor14); break;
                case 14: ed.subcolorNames = ColorLists.fromArray(ed, R.array.subcolor15); break;
                case 15: ed.subcolorNames = ColorLists.fromArray(ed, R.array.subcolor16); break;
                case 16: ed.subcolorNames = ColorLists.fromArray(ed, R.array.subcolor17); break;
                case 17: ed.subcolorNames = ColorLists.fromArray(ed, R.array.subcolor18); break;
                case 18: ed.subcolorNames = ColorLists.fromArray(ed, R.array.subcolor19); break;
                case 19: ed.subcolorNames = ColorLists.fromArray(ed, R.array.subcolor20); break;
                default: break;
            }
            ed.submenuVisible = true;
            ed.submenu.setVisibility(View.VISIBLE);
            // The last entry is selected, so a five-entry list gives index 4. The list must not be
            // empty, because index -1 would make get throw.
            ed.selectedSubcolor = ed.subcolorNames.size() - 1;
            // The stroke paint and the fill color both get the same parsed value, and invalidate
            // redraws the canvas with it.
            ed.canvasView.strokePaint.setColor(Color.parseColor(ed.subcolorNames.get(ed.subcolorNames.size() - 1)));
            ed.canvasView.fillColor = (Color.parseColor(ed.subcolorNames.get(ed.subcolorNames.size() - 1)));
            ed.canvasView.invalidate();
            // ColorAdapter is an inner class of colr_editor, so it is created through the editor
            // instance.
            ColorAdapter colora = ed.new ColorAdapter();
            ed.subcolorList.setAdapter(colora);
            ed.subcolorList.scrollToPosition(ed.selectedSubcolor);
            // Any exception while setting the frame background is ignored, so the selection update
            // below still runs.
            try {
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.OVAL);
                shape.setColor(Color.TRANSPARENT);
                ed.colorFrame.setBackgroundDrawable(shape);
            } catch (Exception ex) {}
        }
        // Runs with or without a listener; rebinding every item shrinks the old swatch and
        // enlarges the new one.
        owner.selectedPosition = position;
        owner.notifyDataSetChanged();
    }
}
