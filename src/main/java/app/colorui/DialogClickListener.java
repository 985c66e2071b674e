/*
 * Picks its behaviour by mode. Mode 0 dismisses the Dialog held in target. Any other mode treats
 * target as a g6.f_2, clears the text of its field i when present, and calls q.
 */
package app.colorui;

import android.app.Dialog;
import android.text.Editable;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public DialogClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
    @Override
    public void onClick(View view) {
        switch (mode) {
        case 0: {
            // In mode 0 the target must be a Dialog; any other type throws ClassCastException.
            Dialog dialog = (Dialog)target;
            dialog.dismiss();
            break;
        }
        default: {
                g6.f_2 delegate = (g6.f_2) target;
                // When i is null nothing happens at all, and q is not called either.
                if (delegate.i != null) {
                    Editable editable = delegate.i.getText();
                    if (editable != null) {
                        editable.clear();
                    }
                    delegate.q();
                }
        }
        }
    }
}
