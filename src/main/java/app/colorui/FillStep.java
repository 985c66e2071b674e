package app.colorui;

import java.util.ArrayList;
import java.util.Stack;

/**
 * One fill of the editor: the tapped point, the colour it had and the colour it got. steps lists
 * the fills in their order (the preview replays them), undoSteps and redoSteps hold the history.
 */
public final class FillStep {
    public static ArrayList<FillStep> steps = new ArrayList<>();
    public static Stack<FillStep> undoSteps = new Stack<>();
    public static Stack<FillStep> redoSteps = new Stack<>();

    public final int x;
    public final int y;
    public final int previousColor;
    public final int newColor;

    public FillStep(int x, int y, int previousColor, int newColor) {
        this.x = x;
        this.y = y;
        this.previousColor = previousColor;
        this.newColor = newColor;
    }
}
