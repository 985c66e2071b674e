/*
 * Toggles the gallery between every image selected and none selected. It updates the select-all
 * icon and the visibility of the delete button to match, then rebinds the grid.
 */
package app.colorui;

import android.view.View;

import color.clrapp.ganeshacolor.R;
import color.clrapp.ganeshacolor.colr_coloringimages;

import java.util.ArrayList;

public final class SelectAllClickListener implements View.OnClickListener {
    public final colr_coloringimages owner;
    public SelectAllClickListener(colr_coloringimages activity) {
        this.owner = activity;
    }
    @Override
    public void onClick(View view) {
        colr_coloringimages c = owner;
        // Everything counts as selected when the two sizes match; with no images, 0 equals 0, so a
        // click always takes the clearing branch.
        if (c.selectedPositions.size() == c.imagePaths.size()) {
            // Both branches assign a new list instead of clearing the old one, so code holding the
            // old list still sees its former contents.
            c.selectedPositions = new ArrayList<>();
            c.selectAllButton.setImageResource(R.drawable.ic_unselect);
            c.deleteAllButton.setVisibility(android.view.View.GONE);
        } else {
            c.selectedPositions = new ArrayList<>();
            // Adds every index from 0 to size minus 1; three images give [0, 1, 2].
            for (int z = 0; z < c.imagePaths.size(); z++) {
                c.selectedPositions.add(Integer.valueOf(z));
            }
            c.deleteAllButton.setVisibility(android.view.View.VISIBLE);
            c.selectAllButton.setImageResource(R.drawable.ic_select_all);
        }
        // The recycler view must already have an adapter, because getAdapter is dereferenced
        // directly.
        c.recyclerView.getAdapter().notifyDataSetChanged();
    }
}
