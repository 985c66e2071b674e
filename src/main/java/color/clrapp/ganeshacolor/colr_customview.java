/*
 * Shows the drawing bitmap held in colr_editor with pinch zoom and drag panning, and fills a
 * tapped white region with the stroke colour. init must run before the view is drawn or touched.
 * In pan mode, performClick hands a short tap to the registered click listener. onClick, when it
 * runs, records a FillStep, disables the view and starts FloodFillTask. The task scans
 * colr_editor.pixels on a worker thread and writes shaded colours into colr_editor.savedPixels; it
 * then copies them into the bitmap on the UI thread and re-enables the view.
 */
package color.clrapp.ganeshacolor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.colorui.FillStep;

import java.util.LinkedList;
import java.util.Queue;

public class colr_customview extends AppCompatImageView implements View.OnClickListener {

    public Paint fillPaint;
    public Canvas canvas;
    public Paint strokePaint;
    public ScaleGestureDetector scaleDetector;
    public int fillColor = Color.parseColor("#b71c1c");
    public final Point touchPoint = new Point();
    /**
     * Stays within 1.0 to 5.0 once a scale gesture runs; onDraw scales by it about (pivotX,
     * pivotY).
     */
    public float zoom = 1.0f;
    public float pivotX;
    public float pivotY;
    /**
     * Pan offset in bitmap units, applied by onDraw's translate after the scale.
     */
    public float offsetX;
    public float offsetY;
    public long pressTime;
    public float lastX;
    public float lastY;
    /**
     * Last touch in bitmap coordinates, read by onClick; locals with the same names in
     * onTouchEvent shadow these fields.
     */
    public float touchX;
    public float touchY;
    /**
     * Only in pan mode do drags move the image and short taps count as clicks.
     */
    public boolean panMode = false;

    /**
     * Fits the bitmap inside the wanted size while keeping its aspect ratio: for 200x100 into
     * 100x100, 2 ≥ 1, so the height becomes 100/200*100 = 50 and the output is 100x50.
     */
    public static void scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight){
        // Keep the bitmap's aspect ratio inside the wanted size
        if ((float) bitmap.getWidth() / wantedWidth >= (float) bitmap.getHeight() / wantedHeight) {
            wantedHeight = (int) ((float) wantedWidth / bitmap.getWidth() * bitmap.getHeight());
        } else {
            wantedWidth = (int) ((float) wantedHeight / bitmap.getHeight() * bitmap.getWidth());
        }
        Bitmap output = Bitmap.createBitmap(wantedWidth, wantedHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Matrix m = new Matrix();
        float scaleRatioWidth = (float) wantedWidth/bitmap.getWidth();
        float scaleRatioHeight = (float) wantedHeight/bitmap.getHeight();
        // Scaling about the output centre, while drawing the source centred on that point, maps it
        // onto the output. For 200x100 into 100x50, the draw origin is (-50,-25), and a 0.5 scale
        // about (50,25) takes it to (0,0).
        m.setScale(scaleRatioWidth, scaleRatioHeight, wantedWidth / 2f, wantedHeight / 2f);
        canvas.setMatrix(m);
        canvas.drawBitmap(bitmap, wantedWidth / 2f - bitmap.getWidth() / 2, wantedHeight / 2f - bitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
    }


    public colr_customview(Context context, AttributeSet attr) {
        super(context, attr);
    }

    /**
     * Must run before onDraw and onTouchEvent, which use strokePaint and scaleDetector, and both
     * are set only here. Any exception while wrapping colr_editor.drawingBitmap in a Canvas is
     * printed and init continues, so fillPaint is still set.
     */
    public final void init(Context context) {

        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeWidth(5f);

        try {
            canvas = new Canvas(colr_editor.drawingBitmap);
            scaleBitmap(colr_editor.drawingBitmap, canvas.getWidth(), canvas.getHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }
        fillPaint = new Paint(Paint.DITHER_FLAG);
    }


    /**
     * Always fills from white: the seed is passed with Color.WHITE as its source, and the region
     * is the white area of colr_editor.pixels that contains the point.
     */
    public void floodFill(int x, int y, int color) {
        Point point = new Point();
        point.x = x;
        point.y = y;

        // Moving white to (255,255,254) keeps the fill colour distinct from the white source,
        // which would otherwise hit the early return in the scanline fill.
        if (color == Color.WHITE) {
            color = Color.rgb(255, 255, 254);
        }

        new FloodFillTask(point, Color.WHITE, color).execute();
    }

    /**
     * doInBackground runs the scanline fill off the UI thread, and onPostExecute runs on the UI
     * thread after it, so the bitmap is written only once the fill has finished.
     */
    public final class FloodFillTask extends AsyncTask<Void, Integer, Void> {
        Point seed;
        int fillColor;
        int sourceColor;

        @Override
        protected void onPostExecute(Void result) {

            // Copies the whole of savedPixels, with a stride of the bitmap width, so savedPixels
            // must hold at least width × height entries; setEnabled(true) then lets taps start a
            // new fill.
            colr_editor.drawingBitmap.setPixels(colr_editor.savedPixels, 0, colr_editor.drawingBitmap.getWidth(), 0, 0, colr_editor.drawingBitmap.getWidth(), colr_editor.drawingBitmap.getHeight());
            cleanupMemory();
            invalidate();
            setEnabled(true);
        }

        @Override
        protected void onProgressUpdate(Integer[] values) {
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            scanlineFloodFillAlgorithm(seed, sourceColor, fillColor);
            return null;
        }

        public FloodFillTask(Point point, int sourceColor, int targetColor) {
            this.seed = point;
            fillColor = targetColor;
            this.sourceColor = sourceColor;

        }
    }

    public final void cleanupMemory() {
        try {
            zoom = zoom;
        } catch (OutOfMemoryError e) {
            System.gc();
            e.printStackTrace();
        } catch (Exception e) {
            Log.e("err", e.getMessage() + "-");
        }
    }

    /**
     * A bitmap point p is drawn at (p + offset − pivot) × zoom + pivot. For example, zoom 2, pivot
     * (100,100) and no offset put bitmap (150,100) at screen (200,100).
     */
    @Override
    public final void onDraw(Canvas canvas) {

        strokePaint.setXfermode(null);
        canvas.scale(zoom, zoom, pivotX, pivotY);
        canvas.translate(offsetX, offsetY);
        if (colr_editor.drawingBitmap != null){
            canvas.save();
            canvas.drawBitmap(colr_editor.drawingBitmap, 0, 0, fillPaint);
            canvas.restore();
        }
    }


    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {

        super.onSizeChanged(w, h, oldW, oldH);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // The scale detector sees every event first, so a pinch updates zoom before this event is
        // handled.
        scaleDetector.onTouchEvent(motionEvent);

        // These locals are taken relative to the pivot and divided by zoom, and they feed only the
        // pan deltas.
        float touchX = (motionEvent.getX() - pivotX) / zoom;
        float touchY = (motionEvent.getY() - pivotY) / zoom;

        switch ((motionEvent.getAction() & MotionEvent.ACTION_MASK)) {
            // The fields set below invert onDraw's mapping to find the bitmap point under the
            // finger: with zoom 2, pivot 100 and no offset, screen x 200 gives 50 − 0 + 100 = 150.
            case MotionEvent.ACTION_DOWN:
                // Subtract the offset.
                this.touchX = (motionEvent.getX() - pivotX) / zoom - offsetX + pivotX;
                this.touchY = (motionEvent.getY() - pivotY) / zoom - offsetY + pivotY;

                if (panMode) {
                    // Start dragging
                    lastX = touchX;
                    lastY = touchY;
                    pressTime = System.currentTimeMillis();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Subtract the offset.
                this.touchX = (motionEvent.getX() - pivotX) / zoom - offsetX + pivotX;
                this.touchY = (motionEvent.getY() - pivotY) / zoom - offsetY + pivotY;

                if (panMode) {
                    // Continue dragging.
                    float dx = touchX - lastX;
                    // Deltas are already divided by zoom, so a 20 px drag at zoom 2 moves the
                    // offset by 10, which onDraw scales back to 20 px on screen.
                    float dy = touchY - lastY;
                    // During a pinch the offset is left alone, but lastX and lastY still update
                    // below, so panning resumes without a jump.
                    if (!scaleDetector.isInProgress()) {
                        offsetX += dx;
                        offsetY += dy;
                        invalidate();
                    }
                }

                lastX = touchX;
                lastY = touchY;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // a short tap in pan mode counts as a click, unless a fill still runs (see onClick)
                if (panMode) {
                    // Only elapsed time is checked: a release 150 ms after the press clicks, and
                    // one at 250 ms does not.
                    long timeDiff = System.currentTimeMillis() - pressTime;
                    if (timeDiff < 200 && isEnabled()) {
                        performClick();
                    }
                } else {
                    // Outside pan mode, lifting a finger does not click here.
                    cleanupMemory();
                    invalidate();
                }
                invalidate();
                break;
        }

        return true;
    }

    public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            // The factor multiplies the current zoom before the clamp: 4 × 1.5 = 6 becomes 5, and
            // 1 × 0.8 becomes 1.
            zoom *= scaleGestureDetector.getScaleFactor();

            // The pivot follows the latest focus point, and onDraw scales about it on the next
            // frame.
            pivotX = scaleGestureDetector.getFocusX();
            pivotY = scaleGestureDetector.getFocusY();

            // Clamp the zoom between 1.0f and 5.0f
            zoom = Math.max(1.0f, Math.min(zoom, 5.0f));

            invalidate();

            return true;
        }
    }


    @Override
    public final void onClick(View view) {

        // The cast truncates toward zero, so x = −0.5 becomes column 0 and still passes the range
        // check below.
        touchPoint.x = (int) touchX;
        touchPoint.y = (int) touchY;

        try {
            // A column outside the image returns, and a row outside makes the index throw, which
            // the catch below logs, so no fill starts.
            if (touchPoint.x < 0 || touchPoint.x >= colr_editor.drawingWidth) {
                return;
            }
            // pixels is row-major with drawingWidth entries per row: with width 500, point (10,2)
            // reads index 1010.
            int pixelColor = colr_editor.pixels[touchPoint.y * colr_editor.drawingWidth + touchPoint.x];
            // init leaves strokePaint at the Paint default colour, opaque black; this reads
            // whatever colour it holds at the time of the tap.
            int targetColor = strokePaint.getColor();

            // The pixel is formatted as lowercase "#rrggbb", e.g. rgb(183,28,28) gives "#b71c1c",
            // and matched by substring. Only the first match fills. If colr_editor.usedColors is empty,
            // nothing fills, not even white.
            for (int i = 0; i < colr_editor.usedColors.size(); i++) {
                int r = Color.red(pixelColor);
                int blue = Color.blue(pixelColor);
                int green = Color.green(pixelColor);
                String hex = String.format("#%02x%02x%02x", r, green, blue);
                Log.e("hex", hex + "-");
                Log.e("sourceColor", pixelColor + "-");
                // A white pixel matches on the first pass, so once at least one used colour
                // exists, any white pixel fills.
                if (hex.contains(colr_editor.usedColors.get(i)) || pixelColor == Color.WHITE) {
                    int x = touchPoint.x;
                    int y = touchPoint.y;

                    // The step records savedPixels at the seed, which is the colour shown there
                    // before this fill, together with the new colour; redoSteps is emptied before
                    // the step is stored.
                    int sourceColor = colr_editor.savedPixels[y * colr_editor.drawingWidth + x];
                    FillStep.redoSteps.clear();
                    FillStep action = new FillStep(x, y, sourceColor, targetColor);
                    FillStep.steps.add(action);
                    FillStep.undoSteps.push(action);


                    // The view stays disabled until onPostExecute, so the isEnabled check on
                    // ACTION_UP stops a second fill from overlapping this one.
                    setEnabled(false);
                    // pixelColor serves only as the source for the equal-colour early return; the
                    // region is chosen by white in colr_editor.pixels.
                    new FloodFillTask(touchPoint, pixelColor, targetColor).execute();
                    return;
                }
            }

        } catch (Exception e) {
            Log.e("err1", e.getMessage() + "-");
        }

    }

    /**
     * Region membership is read only from colr_editor.pixels, where a pixel belongs if it equals -1.
     * Writes go only to colr_editor.savedPixels, so the region never changes while the fill runs.
     */
    private void scanlineFloodFillAlgorithm(Point point, int originalColor, int fillColor) {
        try {
            if (originalColor == fillColor) {
                return;
            }

            int width = colr_editor.drawingBitmap.getWidth();
            int height = colr_editor.drawingBitmap.getHeight();
            int pixelCount = width * height;
            // visited marks pixels already queued as seeds, so no pixel is queued twice by the
            // span checks, while a row itself may still be scanned more than once.
            boolean[] visited = new boolean[pixelCount];
            for (int i = 0; i < pixelCount; i++) {
                visited[i] = false;
            }

            Queue<Point> queue = new LinkedList<>();
            queue.add(point);
            // Painting depends only on basePixels and fillColor, so scanning a row again writes
            // the same values. Since pixels never changes and each neighbour seed is queued at
            // most once, the loop ends.
            do {
                Point n = queue.poll();

                int x = n.x;
                int y = n.y;
                // Walks left to the start of the white run: with white at x = 3 to 8 and the seed
                // at 6, x ends at 3.
                while (x > 0 && colr_editor.pixels[y * width + x - 1] == Color.WHITE) {
                    x--;
                }
                boolean spanUp = false;
                boolean spanDown = false;
                // While painting rightwards, spanUp and spanDown give one seed per white run above
                // and below. Each flag resets only on a black pixel, after which the next white
                // pixel queues a new seed.
                while (x < width && colr_editor.pixels[y * width + x] == Color.WHITE) {
                    // Each channel is the fill channel times colr_editor.basePixels's channel / 255
                    // (0.0039215 ≈ 1/255). For example, fill 183 with 128 gives 183*0.502 ≈ 91.
                    colr_editor.savedPixels[y * width + x] = Color.rgb((int) ((fillColor >>> 16 & 0xff) * (0.0039215f * (colr_editor.basePixels[y * width + x] >>> 16 & 0xff)))
                            , (int) ((fillColor >>> 8 & 0xff) * (0.0039215f * (colr_editor.basePixels[y * width + x] >>> 8 & 0xff)))
                            , (int) ((fillColor & 0xff) * (0.0039215f * (colr_editor.basePixels[y * width + x] & 0xff)))
                    );
                    if (!spanUp && y > 0 && colr_editor.pixels[(y - 1) * width + x] == Color.WHITE) {
                        if (!visited[(y - 1) * width + x]) {
                            visited[(y - 1) * width + x] = true;
                            queue.add(new Point(x, y - 1));
                        }
                        spanUp = true;
                    } else if (spanUp && y > 0 && colr_editor.pixels[(y - 1) * width + x] == Color.BLACK) {
                        spanUp = false;
                    }
                    if (!spanDown && y < height - 1 && colr_editor.pixels[(y + 1) * width + x] == Color.WHITE) {
                        if (!visited[(y + 1) * width + x]) {
                            visited[(y + 1) * width + x] = true;
                            queue.add(new Point(x, y + 1));
                        }
                        spanDown = true;
                    } else if (spanDown && y < height - 1 && colr_editor.pixels[(y + 1) * width + x] == Color.BLACK) {
                        spanDown = false;
                    }
                    x++;
                }
            } while (queue.peek() != null);

        } catch (Exception e) {
            // A thrown exception, such as an index past the array end, is logged and stops the
            // fill; onPostExecute still copies whatever was written.
            Log.e("err", e.getMessage() + "-");
        }
    }
}
