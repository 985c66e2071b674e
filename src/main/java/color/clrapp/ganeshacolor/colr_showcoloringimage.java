/*
 * Replays the recorded fill steps on a copy of the editor's preview, one step at a time. onCreate
 * copies colr_editor.previewBitmap into a mutable bitmap and colr_editor.pixels into pixelBuffer,
 * then starts a ColorFillTask. Each task waits 300 ms, flood-fills the region at
 * FillStep.steps[pageIndex] into pixelBuffer off the main thread, then on the main thread pushes
 * pixelBuffer into the bitmap, advances pageIndex and starts the next task while steps remain.
 * Each task is started only from the previous one's onPostExecute, so pageIndex and pixelBuffer
 * are never used by two tasks at once.
 */
package color.clrapp.ganeshacolor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import app.colorui.FillStep;

import java.util.Arrays;
import java.util.LinkedList;

public class colr_showcoloringimage extends Activity {
    public ImageView pageView;
    public int pageIndex=0;
    public int[] pixelBuffer;
    public Bitmap bitmap;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.colr_showcoloringimage);
        pageView=findViewById(R.id.colradptrimg);

        ImageView backbutton=findViewById(R.id.colrscrnback);
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        try
        {
            // copy(..., true) gives a mutable bitmap, which setPixels in onPostExecute requires; a
            // null preview or pixel array throws here, is logged, and no task is started.
            bitmap = colr_editor.previewBitmap.copy(Bitmap.Config.ARGB_8888, true);
            // A separate working copy, so fills never write into colr_editor.pixels, which
            // fillRegion keeps reading as its white/black region mask.
            pixelBuffer = Arrays.copyOf(colr_editor.pixels, colr_editor.pixels.length);
            pageView.setImageBitmap(bitmap);
            new ColorFillTask().execute();
        }
        catch(Exception ex)
        {
            Log.e("Tag", "Exception e "+ ex.getMessage());
        }
    }
    // Async task for applying colors progressively on the image
    public final class ColorFillTask extends AsyncTask<Void, Void, Void>
    {
        @Override
        public final Void doInBackground(Void... params)
        {
            try
            {
                // Each step starts at least 300 ms after the previous one was shown, pacing the
                // replay.
                Thread.sleep(300);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }

            try
            {
                // An empty step list makes get(0) throw; the exception is logged, and
                // onPostExecute then stops the chain because pageIndex 1 is not below size 0.
                FillStep page= FillStep.steps.get(pageIndex);
                Point pnt=new Point();
                pnt.x=page.x;
                pnt.y=page.y;
                fillRegion(pnt,page.newColor);
            }
            catch(Exception ex)
            {
                Log.e("Tag", "Exception e "+ ex.getMessage());
            }

            return null;
        }

        @Override
        public final void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            // Incremented on the main thread after doInBackground has read the old value, so the
            // next task picks up the following step.
            pageIndex++;
            // The whole buffer is copied each time, so the fills of all earlier steps stay
            // visible.
            bitmap.setPixels(pixelBuffer, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            pageView.invalidate();

            // If there are more fill points, continue coloring
            if (pageIndex < FillStep.steps.size())
                new ColorFillTask().execute();
        }
    }
    /**
     * Scanline flood fill: from each seed it walks left to the edge of the white run in the mask
     * (colr_editor.pixels), then colors rightwards along it while queueing seeds in the rows above
     * and below. The mask is only read, never written, so a later step can recolor a region an
     * earlier step already filled; processedPixels stops a pixel being queued twice.
     * LinkedList.poll takes seeds in FIFO order and returns null once the queue is empty, which
     * ends the loop.
     */
    public final void fillRegion(Point start, int fillColor)
    {
        try
        {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();

            final int imageWidth = w;
            final int imageHeight = h;
            final int imagePixelCount = imageWidth * imageHeight;
            final boolean[] processedPixels = new boolean[imagePixelCount];
            for (int i = 0; i < imagePixelCount; i++) processedPixels[i] = false;

            LinkedList<Point> stack = new LinkedList<Point>();
            Point pnt = start;
            do
            {
                int x = pnt.x;
                int y = pnt.y;
                // go as far left as possible
                while(x > 0 && (colr_editor.pixels[(y * imageWidth) + (x - 1)] == Color.WHITE)) x--;

                boolean scanUp = false;
                boolean scanDown = false;

                while(x < imageWidth && colr_editor.pixels[(y * imageWidth) + x] == Color.WHITE)
                {
                    // shade each channel of the fill color by the matching channel of the base image
                    int basePixel = colr_editor.basePixels[(y * imageWidth) + x];
                    int baseR = (basePixel >>> 16) & 0xFF;
                    int baseG = (basePixel >>> 8) & 0xFF;
                    int baseB = (basePixel) & 0xFF;
                    int fillColorR = (fillColor >>> 16) & 0xFF;
                    int fillColorG = (fillColor >>> 8) & 0xFF;
                    int fillColorB = (fillColor) & 0xFF;

                    // 0.0039215 is about 1/255, so each channel becomes fill × base / 255: fill
                    // red 200 over base red 128 gives (int)(200 × 0.50195) = 100, keeping the base
                    // art's shading. The fill color's alpha is ignored and Color.rgb makes the
                    // result opaque.
                    pixelBuffer[(y * imageWidth) + x] = Color.rgb((int)(fillColorR*(baseR*0.0039215f)),(int)(fillColorG*(baseG*0.0039215f)),(int)(fillColorB*(baseB*0.0039215f)));
                    // On row 0 upIndex is negative; the y > 0 tests come before the array reads in
                    // both branches, so it is never used there.
                    int upIndex=((y - 1) * imageWidth) + x;
                    if (!scanUp && y > 0 && colr_editor.pixels[upIndex] == Color.WHITE)
                    {
                        if(!processedPixels[upIndex])
                        {
                            processedPixels[upIndex] = true;
                            stack.add(new Point(x, y - 1));
                        }
                        // scanUp stays set along the rest of the white stretch above, so only the
                        // first pixel of that stretch is queued.
                        scanUp = true;
                    }
                    else if(scanUp && y > 0 && colr_editor.pixels[upIndex] == Color.BLACK)
                    {
                        scanUp = false;
                    }

                    // On the last row downIndex runs past the array; the y < imageHeight - 1 test
                    // short-circuits before it is read.
                    int downIndex=((y + 1) * imageWidth) + x;
                    if(!scanDown && y < imageHeight - 1 && colr_editor.pixels[downIndex] == Color.WHITE)
                    {
                        if(!processedPixels[downIndex])
                        {
                            processedPixels[downIndex] = true;
                            stack.add(new Point(x, y + 1));
                        }
                        scanDown = true;
                    }
                    else if(scanDown && y < imageHeight - 1 && colr_editor.pixels[downIndex] == Color.BLACK)
                    {
                        scanDown = false;
                    }
                    x++;
                }
                pnt=stack.poll();
            }
            while(pnt != null);
        }
        catch(Exception ex)
        {
            // An exception ends only this step's fill; pixels already written stay in pixelBuffer
            // and onPostExecute still shows them.
            Log.e("err",ex.getMessage() + "-");
        }
    }
    @Override
    public final void onBackPressed()
    {
            finish();
    }
}
