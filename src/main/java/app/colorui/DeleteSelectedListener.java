/*
 * Deletes the file at each selected gallery position, shows a toast, and then reloads the gallery
 * through loadImages.
 */
package app.colorui;

import android.content.DialogInterface;
import android.widget.Toast;

import color.clrapp.ganeshacolor.colr_coloringimages;

import java.io.File;

public final class DeleteSelectedListener implements DialogInterface.OnClickListener {
    public final colr_coloringimages owner;
    public DeleteSelectedListener(colr_coloringimages activity) {
        this.owner = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        colr_coloringimages c = owner;
        // Each selected position indexes imagePaths as it stood when selected; loadImages runs
        // only after every deletion.
        for (int z = 0; z < c.selectedPositions.size(); z++) {
            new File(c.imagePaths.get(c.selectedPositions.get(z).intValue())).delete();
        }
        Toast.makeText(c, "Deleted", Toast.LENGTH_SHORT).show();
        c.loadImages();
    }
}
