package app.colorui;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.b_2;

import color.clrapp.ganeshacolor.colr_coloringimages;

/**
 * Asks before deleting the selected gallery images. Yes runs DeleteConfirmListener2, and No runs a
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
        // The singular wording is used only for exactly one selection; zero selections still get
        // the plural text.
        if (c.selectedPositions.size() == 1) {
            msg = "Do you want to delete this image?";
        }
        b_2.a_2 builder = new b_2.a_2(c);
        // The message goes into f, the Yes label and listener into g and h, and the No pair into i
        // and j.
        AlertController.b_2 dlg = builder.a;
        dlg.f = msg;
        DialogInterface.OnClickListener clicklstnr = new DeleteConfirmListener2(c);
        dlg.g = "Yes";
        dlg.h = clicklstnr;
        DialogInterface.OnClickListener clicklstnr2 = new NoOpDialogListener();
        dlg.i = "No";
        dlg.j = clicklstnr2;
        builder.a().show();
    }
}
