/*
 * Marks a tapped gallery thumbnail as pressed, disables it, and after 100 ms runs ShareRunnable
 * for the same position.
 */
package app.colorui;

import android.os.Handler;
import android.view.View;

import color.clrapp.ganeshacolor.R;
import color.clrapp.ganeshacolor.colr_coloringimages;

public final class ThumbClickListener implements View.OnClickListener {
    public final colr_coloringimages.GridAdapter holder;
    public final int position;
    public final colr_coloringimages.GridAdapter.ImageViewHolder viewHolder;
    public ThumbClickListener(colr_coloringimages.GridAdapter h, colr_coloringimages.GridAdapter.ImageViewHolder vh, int pos) {
        this.holder = h;
        this.viewHolder = vh;
        this.position = pos;
    }
    @Override
    public void onClick(View view) {
        colr_coloringimages.GridAdapter adapter = this.holder;
        colr_coloringimages.GridAdapter.ImageViewHolder vh = this.viewHolder;
        int pos = this.position;
        vh.container.setBackgroundResource(R.drawable.asset_border_pressed);
        // Disabling the cell blocks repeated taps until ShareRunnable re-enables it.
        vh.container.setEnabled(false);
        // The 100 ms delay keeps the pressed border visible before the share screen opens.
        new Handler().postDelayed(new ShareRunnable(adapter, vh, pos), 100);
    }
}
