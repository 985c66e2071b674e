// Stand-in for a material library's clear-text end icon part (obfuscated name g6.f_2): see README.
package g6;

import android.widget.EditText;

public class f_2 {
    // The text field, or null.
    public EditText i;
    public boolean endIconVisible;

    public f_2() {
    }

    public f_2(EditText editText) {
        this.i = editText;
    }

    // Called after the text is cleared: the icon shows only while there is text.
    public void q() {
        t(i != null && i.getText() != null && i.getText().length() > 0);
    }

    public void t(boolean visible) {
        endIconVisible = visible;
    }
}
