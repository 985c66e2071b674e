package color.clrapp.ganeshacolor;

import android.graphics.Color;
import android.view.View;

/**
 * Tap on one shade of the editor's sub colour row: it becomes the stroke and fill colour and is
 * drawn enlarged.
 */
public final class SubcolorClickListener implements View.OnClickListener {
    public final colr_editor.ColorAdapter adapter;
    public final int position;

    public SubcolorClickListener(colr_editor.ColorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The swatches are inflated from the editor's own context.
        colr_editor ed = (colr_editor) view.getContext();
        int color = Color.parseColor(ed.subcolorNames.get(position));
        ed.selectedSubcolor = position;
        ed.canvasView.strokePaint.setColor(color);
        ed.canvasView.fillColor = color;
        adapter.notifyDataSetChanged();
    }
}
