/*
 * Button handler that does nothing, so a click only has the dialog's own dismissal as its effect.
 */
package color.clrapp.ganeshacolor;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener
{
    @Override public final void onClick(DialogInterface dialog, int which) {}
}
