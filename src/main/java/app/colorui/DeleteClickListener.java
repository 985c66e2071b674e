/*
 * Builds and shows the confirmation dialog for deleting gallery images. The message text depends
 * on how many positions are currently selected.
 */
package app.colorui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import color.clrapp.ganeshacolor.colr_coloringimages;

/**
 * Asks before deleting the selected gallery images. Yes runs DeleteSelectedListener, and No runs a
 * listener that deletes nothing.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final colr_coloringimages owner;
    public DeleteClickListener(colr_coloringimages activity) {
        this.owner = activity;
    }
    @Override
    public void onClick(View view) {
        colr_coloringimages c = owner;
        String msg = "Do you want to delete selected images?";
        // Exactly one selected position gives the singular message; zero or several keep the
        // plural one.
        if (c.selectedPositions.size() == 1) {
            msg = "Do you want to delete this image?";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setMessage(msg);
        // DeleteSelectedListener reads selectedPositions when Yes is pressed, not when the dialog
        // is built.
        builder.setPositiveButton("Yes", new DeleteSelectedListener(c));
        builder.setNegativeButton("No", new NoOpDialogListener());
        builder.create().show();
    }
}
