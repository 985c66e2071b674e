/*
 * Runs after the delay posted by ThumbClickListener. It restores the cell's normal border and
 * re-enables the cell. It then starts colr_sharecoloringimage with the image path for pos and the
 * marker myCreation, and finishes the gallery activity.
 */
package app.colorui;

import android.app.Activity;
import android.content.Intent;

import color.clrapp.ganeshacolor.R;
import color.clrapp.ganeshacolor.colr_coloringimages;
import color.clrapp.ganeshacolor.colr_sharecoloringimage;

public final class ShareRunnable implements Runnable {
    public final colr_coloringimages.GridAdapter holder;
    public final int position;
    public final colr_coloringimages.GridAdapter.ImageViewHolder viewHolder;
    public ShareRunnable(colr_coloringimages.GridAdapter h, colr_coloringimages.GridAdapter.ImageViewHolder vh, int pos) {
        this.holder = h;
        this.viewHolder = vh;
        this.position = pos;
    }
    @Override
    public void run() {
        colr_coloringimages.GridAdapter c = this.holder;
        colr_coloringimages.GridAdapter.ImageViewHolder vh = this.viewHolder;
        int pos = this.position;
        // Puts back the normal border in place of the pressed border that ThumbClickListener set.
        vh.container.setBackgroundResource(R.drawable.asset_border);
        Intent intent = new Intent(c.context, colr_sharecoloringimage.class);
        intent.putExtra("isComeFrom", "myCreation");
        intent.putExtra("data", c.imagePaths.get(pos));
        // Re-enabling the cell undoes the disable that ThumbClickListener used to block repeated
        // taps during the delay.
        vh.container.setEnabled(true);
        // context must be an Activity, because the next statement casts it to call finish.
        c.context.startActivity(intent);
        ((Activity)c.context).finish();
    }
}
