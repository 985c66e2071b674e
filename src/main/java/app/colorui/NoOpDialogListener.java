/*
 * Button listener that does nothing, so pressing the button only closes its dialog.
 */
package app.colorui;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
