/*
 * Toggles one grid position in the gallery's selectedPositions, shows deleteAllButton only while
 * at least one position is selected, and rebinds the grid.
 */
package app.colorui;

import android.view.View;

import color.clrapp.ganeshacolor.colr_coloringimages;

public final class ImageClickListener implements View.OnClickListener {
    public final colr_coloringimages.GridAdapter holder;
    public final int position;
    public ImageClickListener(colr_coloringimages.GridAdapter h, int pos) {
        this.holder = h;
        this.position = pos;
    }
    @Override
    public void onClick(View view) {
        colr_coloringimages.GridAdapter adapter = this.holder;
        int pos = this.position;
        // Boxing with Integer.valueOf makes remove drop the matching element rather than the
        // element at index pos.
        if (adapter.gallery.selectedPositions.contains(Integer.valueOf(pos))) {
            adapter.gallery.selectedPositions.remove(Integer.valueOf(pos));
        } else {
            adapter.gallery.selectedPositions.add(Integer.valueOf(pos));
        }
        if (adapter.gallery.selectedPositions.size() > 0) {
            adapter.gallery.deleteAllButton.setVisibility(View.VISIBLE);
        } else {
            adapter.gallery.deleteAllButton.setVisibility(View.GONE);
        }
        // Every cell is rebound so that each one can show its current selected state.
        adapter.notifyDataSetChanged();
    }
}
