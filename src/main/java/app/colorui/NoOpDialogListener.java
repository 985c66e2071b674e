package app.colorui;

import android.content.DialogInterface;

import color.clrapp.ganeshacolor.colr_coloringimages;

/**
 * No button of the delete prompt; nothing gets deleted.
 */
public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        int j = colr_coloringimages.defaultValue;
    }
}
