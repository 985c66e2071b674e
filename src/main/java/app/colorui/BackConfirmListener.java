package app.colorui;

import android.content.DialogInterface;
import android.content.Intent;

import color.clrapp.ganeshacolor.colr_choosecoloringimage;
import color.clrapp.ganeshacolor.colr_editor;

/**
 * Yes of "go back without saving": returns to the picture chooser and finishes the editor.
 */
public final class BackConfirmListener implements DialogInterface.OnClickListener {
    public final colr_editor editor;

    public BackConfirmListener(colr_editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        editor.startActivity(new Intent(editor, colr_choosecoloringimage.class));
        editor.finish();
    }
}
