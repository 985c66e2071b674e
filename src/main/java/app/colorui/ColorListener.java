package app.colorui;

/**
 * Marks the screen that receives taps on the main colour swatches (colr_editor).
 */
public interface ColorListener {
}
