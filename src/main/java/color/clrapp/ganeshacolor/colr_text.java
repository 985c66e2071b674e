/*
 * Text view that loads colrapptexstyle.TTF from assets in its (Context, AttributeSet) constructor,
 * the one layout inflation calls; a missing asset throws there.
 */
package color.clrapp.ganeshacolor;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class colr_text extends AppCompatTextView {
    public colr_text(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "colrapptexstyle.TTF");
        setTypeface(tf);
    }
}
