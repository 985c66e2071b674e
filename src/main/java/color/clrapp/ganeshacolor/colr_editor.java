/*
 * Runs the coloring screen: it loads a line drawing from the assets, scales it to the screen,
 * reduces it to a pure black-and-white pixel array and hands it to the custom canvas view, whose
 * floodFill colors regions. Swatches come from two horizontal lists: the main colors in a
 * ColorSwatchAdapter and the subcolors in the inner ColorAdapter. Fills are recorded in the static
 * FillStep collections. Undo and redo move steps between its stacks and replay them through
 * floodFill, and the same collections decide whether back, save and preview are allowed. Saving
 * renders the canvas to a cropped bitmap on the UI thread, then SaveImageTask writes a JPEG in the
 * background and opens the share screen.
 */
package color.clrapp.ganeshacolor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.MaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.colorui.AppInitializer;
import app.colorui.BackConfirmListener;
import app.colorui.ColorLists;
import app.colorui.ColorSwatchAdapter;
import app.colorui.EditorFragmentCallback;
import app.colorui.ColorListener;
import app.colorui.FillStep;
import app.colorui.EditorCallback;
import app.colorui.MediaScanListener;
import app.colorui.StoragePermissionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Stack;

/**
 * Handles every toolbar click itself in onClick and is set as the listener of the main swatch
 * adapter.
 */
public class colr_editor extends Activity implements View.OnClickListener, ColorListener {

    /**
     * Static, so it outlives a single activity instance; loadDrawing assigns it and adds the
     * canvas view to it, and onDestroy removes that view again.
     */
    public static LinearLayout rootLayout;
    /**
     * Both are full copies of the scaled drawing, taken before it is reduced to black and white,
     * so they keep the original grey levels.
     */
    public static int[] savedPixels, basePixels;
    /**
     * Working pixel array, row-major with drawingWidth as its stride. loadDrawing fills it with
     * black and white only. The preview is built from it at drawingBitmap's size, so its length
     * must equal that bitmap's width times height.
     */
    public static int[] pixels;
    public DisplayMetrics metrics;
    public MaskFilter blurFilter;
    public colr_customview canvasView;
    public static LinearLayout colorLayout;
    /**
     * Index of the enlarged subcolor swatch; -1 means none until onCreate selects the last entry.
     */
    public int selectedSubcolor=-1;
    public ImageView eraserButton, chooseColorButton;
    public FrameLayout colorFrame;

    /**
     * Read when the color picker closes to decide whether the submenu comes back.
     */
    public boolean submenuVisible = true;
    public RelativeLayout submenu;
    public TextView resetButton;
    public RecyclerView colorList;

    public ColorSwatchAdapter mainColorAdapter;
    public List<String> mainColors;

    /**
     * Static and filled only while empty, so the main colors plus one extra entry are added once
     * per process rather than on every launch.
     */
    public static ArrayList<String> usedColors = new ArrayList<>();
    /**
     * Row stride of the pixels array, set by loadDrawing from its scaled width.
     */
    public static int drawingWidth;
    public RecyclerView subcolorList;
    public LinearLayout subcolorContainer;
    public List<String> subcolorNames = new ArrayList<>();
    public ImageView backButton,saveButton,undoButton,redoButton;
    /**
     * Built from the pixels array just before the preview screen is started.
     */
    public static Bitmap previewBitmap;
    public int drawingId;

    public ProgressDialog progressDialog;
    public u3.a_2 interstitialAd;

    public String drawingName;
    /**
     * Mutable copy of the scaled drawing; its width and height are used to turn pixels back into a
     * bitmap.
     */
    public static Bitmap drawingBitmap;

    /**
     * Any recorded fill counts as unsaved work, so a non-empty FillStep.steps asks for
     * confirmation and leaves the Yes answer to BackConfirmListener. With no fills, the chooser
     * screen opens directly and this one finishes.
     */
    @Override
    public void onBackPressed() {
        if (FillStep.steps.size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setMessage("Do you want to go back without saving this draw paint?");

            builder.setCancelable(false);

            builder.setNegativeButton("No", null);
            BackConfirmListener confirmListener = new BackConfirmListener(this);
            builder.setPositiveButton("Yes", confirmListener);
            builder.create().show();
            return;
        }
        startActivity(new Intent(this, colr_choosecoloringimage.class));
        finish();
    }

    /**
     * Wires up the views, reads the drawing name and id from the intent extras and starts
     * loadDrawing. The extras must be present and carry a string under item, because loadDrawing
     * builds the asset path from it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.colr_editor);


        final k3.e_2 adRequest = new k3.e_2(new k3.e_2.a_2());

        u3.a_2.b(this, getString(R.string.ad_interstitial), adRequest, new EditorCallback(this));

        metrics = new DisplayMetrics();

        new AppInitializer(this);
        // commit writes the reset index synchronously, rather than in the background as apply
        // would.
        SharedPreferences.Editor editor = AppInitializer.appContext.getSharedPreferences("GLOBAL_DATA", Context.MODE_PRIVATE).edit();
        editor.putInt("index", 0);
        editor.commit();

        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        canvasView = findViewById(R.id.cusotmcolor);

        colorLayout = findViewById(R.id.corlinlaycolor);
        subcolorContainer = findViewById(R.id.colrlinlaylst);
        submenu = findViewById(R.id.relsubcolormenu);
        colorFrame = findViewById(R.id.colrchoosecolrfrm);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parms.setMargins(0, 0, 0, 5);
        LinearLayout.LayoutParams parms1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Both bars take a tenth of the screen height, e.g. 192 px on a 1920 px tall display; the
        // submenu also keeps a 5 px bottom margin.
        parms.height = (displayMetrics.heightPixels / 10);
        parms1.height = (displayMetrics.heightPixels / 10);
        submenu.setLayoutParams(parms);
        colorLayout.setLayoutParams(parms1);
        resetButton = findViewById(R.id.colrresetimgvw);
        eraserButton = findViewById(R.id.colrerseridimgvw);
        colorList = findViewById(R.id.colrrecycolor);
        subcolorList = findViewById(R.id.subcolorlist);
        chooseColorButton = findViewById(R.id.colrchoosecolr);
        resetButton.setOnClickListener(this);
        chooseColorButton.setOnClickListener(this);
        subcolorList.setLayoutManager(new LinearLayoutManager(this, LinearLayout.HORIZONTAL, false));
        subcolorNames = Arrays.asList(getResources().getStringArray(R.array.subcolor1));
        // The last subcolor starts selected and the list scrolls to it, so binding enlarges that
        // swatch first.
        selectedSubcolor = subcolorNames.size() - 1;
        subcolorList.setAdapter(new ColorAdapter());
        subcolorList.scrollToPosition(selectedSubcolor);
        submenu.setVisibility(View.VISIBLE);
        saveButton = findViewById(R.id.colrsavimg);
        backButton = findViewById(R.id.colrscrnback);
        LinearLayout undoButton1 = findViewById(R.id.colrundoimgvwlin);
        LinearLayout redoButton1 = findViewById(R.id.colrredoimgvwlin);
        LinearLayout eraserButton1 = findViewById(R.id.colrerseridimgvwlin);
        LinearLayout prevviewButton = findViewById(R.id.colrrpreviwimgvwlin);
        undoButton1.setOnClickListener(this);
        redoButton1.setOnClickListener(this);
        eraserButton1.setOnClickListener(this);
        prevviewButton.setOnClickListener(this);
        // performClick runs the toggle in onClick at once. It flips the color bar, subcolor list
        // and submenu from whatever visibility the layout declares and sets the matching fill
        // icon. This relies on eraserButton having been looked up above.
        eraserButton1.performClick();
        undoButton = findViewById(R.id.colrundoimgvw);
        redoButton = findViewById(R.id.colrredoimgvw);
        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        Bundle bundle = getIntent().getExtras();
        // drawingName must be set before loadDrawing, which opens colr_imagefoldr/<item>.jpg from
        // the assets.
        drawingName = bundle.getString("item");
        drawingId = bundle.getInt("id");
        loadDrawing();
        if (mainColors == null) {
            mainColors = ColorLists.fromArray(this, R.array.maincolors);
        }
        colorList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayout.HORIZONTAL, false);
        colorList.setLayoutManager(linearLayoutManager);
        mainColorAdapter = new ColorSwatchAdapter(this, mainColors);
        mainColorAdapter.listener = colr_editor.this;
        colorList.setAdapter(mainColorAdapter);
        if (usedColors.size() <= 0) {
            usedColors.addAll(mainColors);
            usedColors.add("#050505");
        }
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * Produces the image that gets saved. It resets zoom and offsets so the whole drawing is in
     * view, grabs the canvas view's drawing cache, crops it to the box around pixels that are not
     * 0, and composites the crop over white. The white matters because JPEG keeps no alpha. It
     * touches views, so it must run on the UI thread; both callers invoke it from a main-thread
     * Handler before starting SaveImageTask.
     */
    public static Bitmap renderDrawingBitmap(colr_editor e) {
        e.resetButton.setVisibility(View.INVISIBLE);
        e.canvasView.zoom = 1f;
        e.canvasView.offsetX = rootLayout.getX() / 2;
        e.canvasView.offsetY = rootLayout.getY() / 2;
        e.canvasView.invalidate();
        e.canvasView.setDrawingCacheEnabled(true);
        e.canvasView.buildDrawingCache();
        // The cache is copied into a mutable ARGB_8888 bitmap, so the scans and crop below work on
        // a copy that stays valid after the cache is disabled.
        Bitmap wholeCanvasWithValueBitmap = e.canvasView.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
        int height = wholeCanvasWithValueBitmap.getHeight();
        int width = wholeCanvasWithValueBitmap.getWidth();
        int a1 = 0;
        int a2 = 0;
        int b1 = 0;
        int b2 = 0;
        int pix = 0;
        // Each of the four scans moves inward from one edge and stops at the first column or row
        // holding a pixel other than 0 (fully transparent black): a1 is the left edge, a2 the
        // right, b1 the top and b2 the bottom.
        for (int x = 0; x < width && a1 == 0; x++) {
            for (int y = 0; y < height; y++) {
                pix = wholeCanvasWithValueBitmap.getPixel(x, y);
                if (pix != 0) {
                    a1 = x;
                    break;
                }
            }
        }
        for (int x = width - 1; x >= 0 && a2 == 0; x--) {
            for (int y = 0; y < height; y++) {
                pix = wholeCanvasWithValueBitmap.getPixel(x, y);
                if (pix != 0) {
                    a2 = x;
                    break;
                }
            }
        }
        for (int y = 0; y < height && b1 == 0; y++) {
            for (int x = 0; x < width; x++) {
                pix = wholeCanvasWithValueBitmap.getPixel(x, y);
                if (pix != 0) {
                    b1 = y;
                    break;
                }
            }
        }
        for (int y = height - 1; y >= 0 && b2 == 0; y--) {
            for (int x = 0; x < width; x++) {
                pix = wholeCanvasWithValueBitmap.getPixel(x, y);
                if (pix != 0) {
                    b2 = y;
                    break;
                }
            }
        }
        // The crop is (a2 - a1 + 1) by (b2 - b1 + 1), from the top-left hit to the bottom-right
        // one inclusive. If nothing is drawn, all four stay 0 and the crop is one pixel.
        Bitmap croppedCanvasWithValueBitmap = Bitmap.createBitmap(wholeCanvasWithValueBitmap, a1, b1, (a2 - a1 + 1), (b2 - b1 + 1));
        Bitmap croppedCanvasWithoutValueBitmap = Bitmap.createBitmap(croppedCanvasWithValueBitmap.getWidth(), croppedCanvasWithValueBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        e.canvasView.setDrawingCacheEnabled(false);
        float originalWidth = croppedCanvasWithValueBitmap.getWidth();
        // Both cropped bitmaps have the same size, so this reduces to min(1, width/height). A
        // 400x600 crop gives 0.667 and scales to 267x400, making its height equal its old width. A
        // 600x400 crop keeps scale 1 and its size.
        float scale = Math.min(originalWidth / croppedCanvasWithoutValueBitmap.getWidth(), originalWidth / croppedCanvasWithoutValueBitmap.getHeight());
        int finalWidth = Math.round(croppedCanvasWithoutValueBitmap.getWidth() * scale);
        int finalHeight = Math.round(scale * croppedCanvasWithoutValueBitmap.getHeight());
        Bitmap scaledWithValueBitmap = Bitmap.createScaledBitmap(croppedCanvasWithValueBitmap, finalWidth, finalHeight, true);
        Bitmap scaledWithoutValueBitmap = Bitmap.createScaledBitmap(croppedCanvasWithoutValueBitmap, finalWidth, finalHeight, true);
        // The result takes the cache copy's ARGB_8888 config and is painted white first, so
        // uncolored transparent areas come out white.
        Bitmap croppedCanvas = Bitmap.createBitmap(finalWidth, finalHeight, croppedCanvasWithValueBitmap.getConfig());
        Canvas canvas = new Canvas(croppedCanvas);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(scaledWithoutValueBitmap, new Matrix(), null);
        canvas.drawBitmap(scaledWithValueBitmap, 0, 0, null);
        return croppedCanvas;
    }

    /**
     * Binds one subcolor swatch per entry of subcolorNames. Each swatch is the same transparent
     * shape asset tinted to its color, and the swatch at selectedSubcolor is drawn larger.
     */
    public final class ColorAdapter extends RecyclerView.Adapter {
        public ColorAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ColorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.colr_colorsubitemlayout, parent, false));
        }

        /**
         * Layout params are set on every bind because holders are recycled and may still carry the
         * selected size from another position. Unselected swatches are an eighth of the screen in
         * each direction and the selected one a sixth, vertically centered: on a 1080x1920 screen
         * that is 135x240 against 180x320.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ColorViewHolder viewHolder = (ColorViewHolder) holder;
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            RelativeLayout.LayoutParams defaultParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            defaultParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            defaultParams.width = displayMetrics.widthPixels / 8;
            defaultParams.height = displayMetrics.heightPixels / 8;
            viewHolder.colorImage.setLayoutParams(defaultParams);
            viewHolder.thumbnailImage.setLayoutParams(defaultParams);
            if (selectedSubcolor == position) {
                RelativeLayout.LayoutParams selectedParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                selectedParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                selectedParams.width = displayMetrics.widthPixels / 6;
                selectedParams.height = displayMetrics.heightPixels / 6;
                viewHolder.colorImage.setLayoutParams(selectedParams);
                viewHolder.thumbnailImage.setLayoutParams(selectedParams);
            } else {
                viewHolder.colorImage.setLayoutParams(defaultParams);
                viewHolder.thumbnailImage.setLayoutParams(defaultParams);
                // A recycled holder may still show an earlier mark bitmap, so unselected ones
                // clear it.
                viewHolder.selectedMark.setImageBitmap(null);
            }
            // The shape asset is reopened and decoded on every bind; try-with-resources closes the
            // stream even when decoding fails.
            try (InputStream shape = getAssets().open("colortrnsprntshape.png")) {
                Bitmap bm = BitmapFactory.decodeStream(shape);
                ImageView colorImage = viewHolder.colorImage;
                // Tint the transparent shape with the swatch color
                Bitmap tinted = bm.copy(Bitmap.Config.ARGB_8888, true);
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // and the IOException handler below does not catch that.
                int swatchColor = Color.parseColor(subcolorNames.get(position));
                Paint paint = new Paint();
                Canvas canvas = new Canvas(tinted);
                int pix = tinted.getPixel(0, 0);
                // LightingColorFilter multiplies each channel by the shape's top-left pixel and
                // then adds the swatch color, clamped to 255. The bitmap is drawn onto itself with
                // this filter, so the tint replaces its own contents.
                paint.setColorFilter(new LightingColorFilter(pix, swatchColor));
                canvas.drawBitmap(tinted, 0, 0, paint);
                colorImage.setImageBitmap(tinted);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // Each swatch gets a listener bound to its adapter position at bind time.
            viewHolder.colorImage.setOnClickListener(new SubcolorClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return subcolorNames.size();
        }

        public final class ColorViewHolder extends RecyclerView.ViewHolder {
            public ImageView colorImage;
            public ImageView thumbnailImage;
            public ImageView selectedMark;

            /**
             * The selection mark starts hidden for every holder, and binding only ever clears its
             * image.
             */
            public ColorViewHolder(View colorView) {
                super(colorView);
                colorImage = colorView.findViewById(R.id.colradptrimg);
                thumbnailImage = colorView.findViewById(R.id.colrthumbimgtrns);
                selectedMark = colorView.findViewById(R.id.selimg);
                selectedMark.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Every branch except back and the eraser toggle defers its work by 100 ms or more through a
     * main-thread Handler. For undo, redo and reset, the icon or text is tinted black first and
     * restored inside the delayed runnable, which gives a short press flash.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.colrredoimgvwlin) {
            redoButton.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    redoButton.setColorFilter(getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_IN);
                    FillStep step = null;
                    // Redo pops the newest undone step, records it again in steps and undoSteps,
                    // and refills its seed point with the new color. With an empty redo stack,
                    // only a toast is shown.
                    if (FillStep.redoSteps.size() == 0) {
                        step = null;
                    } else {
                        step = FillStep.redoSteps.pop();
                        FillStep.steps.add(step);
                        FillStep.undoSteps.push(step);
                    }
                    if (step != null) {
                        canvasView.floodFill(step.x, step.y, step.newColor);
                    } else {
                        Toast.makeText(colr_editor.this, "No more item for redo", Toast.LENGTH_SHORT).show();
                    }
                }
            }, 100);
        } else if (id == R.id.colrresetimgvw) {
            resetButton.setTextColor(Color.BLACK);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    resetButton.setTextColor(getResources().getColor(R.color.primary));
                    loadDrawing();
                }
            }, 100);
        } else if (id == R.id.colrsavimg) {
            // Saving needs at least one recorded fill. The dialog is shown first and the render is
            // delayed 1500 ms. renderDrawingBitmap then runs on the UI thread, and only the file
            // write goes to SaveImageTask, which dismisses the dialog.
            if (FillStep.steps.size() > 0) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Saving Coloring Image");
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setProgressNumberFormat(null);
                progressDialog.setProgressPercentFormat(null);
                progressDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new SaveImageTask().execute(new Bitmap[]{colr_editor.renderDrawingBitmap(colr_editor.this)});
                    }
                }, 1500);
            } else {
                Toast.makeText(this.getApplicationContext(), "Fill color to save", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.colrscrnback) {
            onBackPressed();
        } else if (id == R.id.colrundoimgvwlin) {
            undoButton.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    undoButton.setColorFilter(getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_IN);
                    FillStep step = null;
                    // Undo mirrors redo. It drops the last entry of steps, moves the top undo step
                    // onto the redo stack and refills that seed point with the color it had before
                    // the fill.
                    if (FillStep.undoSteps.size() == 0) {
                        step = null;
                    } else {
                        FillStep.steps.remove(FillStep.steps.size() - 1);
                        step = FillStep.undoSteps.pop();
                        FillStep.redoSteps.push(step);
                    }
                    if (step != null) {
                        canvasView.floodFill(step.x, step.y, step.previousColor);
                    } else {
                        Toast.makeText(colr_editor.this, "No more item for undo", Toast.LENGTH_SHORT).show();
                    }
                }
            }, 100);
        } else if (id == R.id.colrrpreviwimgvwlin) {
            // Zoom goes back to 1 before the delayed check. The preview bitmap is built from the
            // working pixels at drawingBitmap's size, and any exception, such as an array shorter
            // than width times height, silently cancels the preview.
            canvasView.zoom = 1f;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (FillStep.steps.size() <= 0) {
                        Toast.makeText(colr_editor.this, "Please fill color for preview", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try {
                        previewBitmap = Bitmap.createBitmap(pixels, drawingBitmap.getWidth(), drawingBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                        startActivity(new Intent(colr_editor.this, colr_showcoloringimage.class));
                    } catch (Exception e2) {
                    }
                }
            }, 100);
        } else if (id == R.id.colrerseridimgvwlin) {
            ImageView imageView;
            int resourceId;
            // Toggles the color bar, subcolor list and submenu together: hidden bars get the
            // pressed fill icon, shown bars the normal one. The subcolor list becomes INVISIBLE
            // rather than GONE, so it keeps its space.
            if (colorLayout.getVisibility() == View.VISIBLE) {
                colorLayout.setVisibility(View.GONE);
                subcolorContainer.setVisibility(View.INVISIBLE);
                submenu.setVisibility(View.GONE);
                imageView = eraserButton;
                resourceId = R.drawable.colr_fillcolor_press;
            } else {
                colorLayout.setVisibility(View.VISIBLE);
                subcolorContainer.setVisibility(View.VISIBLE);
                submenu.setVisibility(View.VISIBLE);
                imageView = eraserButton;
                resourceId = R.drawable.colr_fillcolor;
            }
            imageView.setImageResource(resourceId);
        } else if (id == R.id.colrchoosecolr) {
            // The submenu hides while the picker is up; ColorPickerCallback decides whether it
            // returns when the picker closes.
            submenu.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    ColorPicker picker = new ColorPicker(
                            colr_editor.this,
                            new ColorPickerCallback()
                    );
                    picker.dialog.show();
                    // The button colors are set only after show(), and both buttons get the same
                    // color.
                    Button button = picker.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    button.setTextColor(Color.parseColor("#ED1662"));
                    button = picker.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    button.setTextColor(Color.parseColor("#ED1662"));
                }
            }, 100);
        }
    }

    /**
     * rootLayout is static and would keep holding the canvas view after this activity is gone, so
     * the view is detached here; a failure is only logged.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            rootLayout.removeView(canvasView);
            canvasView.invalidate();
        } catch (Exception e) {
            Log.e("Tag", "Exception e " + e.getMessage());
        }
    }

    /**
     * Only request code 11111 is handled, and only the first result decides. A denial shows a
     * rationale dialog with StoragePermissionListener if the system still allows one, and
     * otherwise does nothing. A grant starts the same delayed save as the save button. E.g.
     * results [GRANTED, DENIED] save, while [DENIED, GRANTED] do not.
     */
    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 11111) {
            for (int i = 0; i < grantResults.length; i++) {
                String permission = permissions[i];
                int grantResult = grantResults[i];
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    boolean showRationale = shouldShowRequestPermissionRationale(permission);
                    if (showRationale) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(true);
                        builder.setTitle("Permission necessary");
                        builder.setMessage("Read all permission are necessary");
                        StoragePermissionListener permissionListener = new StoragePermissionListener(this);
                        builder.setPositiveButton(getText(android.R.string.yes), permissionListener);
                        builder.create().show();
                        return;
                    }
                    return;
                } else if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage("Saving Coloring Image");
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.setProgressNumberFormat(null);
                    progressDialog.setProgressPercentFormat(null);
                    progressDialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new SaveImageTask().execute(new Bitmap[]{renderDrawingBitmap(colr_editor.this)});
                        }
                    }, 1500);
                    return;
                }
            }
        }
    }

    /**
     * Writes the bitmap passed as the first parameter to a JPEG and returns its path, or null if
     * writing fails. onPostExecute uses that result to report and to open the share screen.
     * outputFile is set on the background thread and read again in the failure path.
     */
    public final class SaveImageTask extends AsyncTask {
        public File outputFile;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            Bitmap[] cacheBitmaps = (Bitmap[]) objects;
            // Files go under the app-name folder in the first external media directory. The random
            // suffix is 0-9999, drawn again while its file exists, so no earlier file is overwritten.
            File folder = new File(getExternalMediaDirs()[0] + "/" + getResources().getString(R.string.app_name));
            folder.mkdirs();
            do {
                String str = "" + new Random().nextInt(10000);
                outputFile = new File(folder, "ColorBook" + str + ".jpg");
            } while (outputFile.exists());
            try (FileOutputStream cascadeStream = new FileOutputStream(outputFile)) {
                // compress returns false rather than throwing when it cannot encode, so false is
                // turned into an exception to reach the cleanup path. 100 is the highest JPEG
                // quality setting.
                if (!cacheBitmaps[0].compress(Bitmap.CompressFormat.JPEG, 100, cascadeStream)) {
                    throw new IOException("Compress failed");
                }
                cascadeStream.flush();
                cascadeStream.close();
                if (!outputFile.getPath().equalsIgnoreCase("")) {
                    // The file is handed to the media scanner twice, once with its MIME type and
                    // once with MediaScanListener as callback, and a scan-file broadcast is also
                    // sent for its URI.
                    MediaScannerConnection.scanFile(colr_editor.this, new String[]{outputFile.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
                    Context context2 = colr_editor.this;
                    Intent intent1 = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    File file = outputFile;
                    MediaScannerConnection.scanFile(context2, new String[]{file.getAbsolutePath()}, null, new MediaScanListener());
                    intent1.setData(Uri.fromFile(file));
                    context2.sendBroadcast(intent1);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // A failed write leaves no partial file, and no path.
                outputFile.delete();
                return null;
            }
            return outputFile.toString();
        }

        @Override
        public void onPostExecute(Object fileURI) {
            super.onPostExecute((String) fileURI);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                if (fileURI == null) {
                    Toast.makeText(colr_editor.this, "Not saved", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(colr_editor.this, "Saved", Toast.LENGTH_SHORT).show();

                Intent shareintent = new Intent(colr_editor.this, colr_sharecoloringimage.class);
                shareintent.putExtra("isComeFrom", "");
                shareintent.putExtra("data", (String) fileURI);
                colr_editor.this.startActivity(shareintent);

                if (interstitialAd != null) {
                    interstitialAd.e(colr_editor.this);
                    interstitialAd.c(new EditorFragmentCallback(colr_editor.this));
                }

                finish();
            }
        }
    }

    public final class ColorPickerCallback implements ColorPicker.ColorPickerListener {
        public final colr_editor editor = colr_editor.this;

        ColorPickerCallback() {
        }

        /**
         * When submenuVisible is set, the submenu returns and colorFrame gets a transparent oval
         * background, and any exception there is swallowed. Otherwise the submenu stays hidden.
         */
        public void onColorPickerDismissed() {
            if (submenuVisible) {
                submenu.setVisibility(View.VISIBLE);
                try {
                    GradientDrawable shape = new GradientDrawable();
                    shape.setShape(GradientDrawable.OVAL);
                    shape.setColor(Color.TRANSPARENT);
                    colorFrame.setBackgroundDrawable(shape);
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            submenu.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the editing state from the asset. It is called from onCreate and from reset, so it
     * also discards all fills and the undo and redo history. The work is posted 1000 ms later on
     * the main thread while a non-cancelable dialog shows, and that dialog is dismissed at the end
     * even if the asset cannot be read.
     */
    public void loadDrawing() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setMessage("Loading drawing . . .");
        dialog.show();
        rootLayout = findViewById(R.id.colrrelatvmain);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                int w = rootLayout.getWidth();
                int h = rootLayout.getHeight();
                // Removing the view first lets a reset add it again, since addView throws when a
                // view already has a parent.
                if (canvasView != null) {
                    try {
                        rootLayout.removeView(canvasView);
                    } catch (Exception e) {
                        Log.e("Tag", "Exception e " + e.getMessage());
                    }
                }
                // If the asset is missing, the IOException is only printed and the canvas keeps
                // its previous state, though the paint setup below still runs.
                try (InputStream is = getAssets().open("colr_imagefoldr/" + drawingName + ".jpg")) {
                    Bitmap original = BitmapFactory.decodeStream(is).copy(Bitmap.Config.ARGB_8888, true);
                    int width = original.getWidth();
                    int height = original.getHeight();
                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                    // The target size scales the screen by 750/1280 vertically and 750/720
                    // horizontally, multiplying before the integer division: a 1080x1920 screen
                    // gives 1125x1125. The size ignores the asset's own aspect ratio, and filter
                    // false means nearest-neighbour sampling.
                    int drawingHeight = displayMetrics.heightPixels * 750 / 1280;
                    int drawingWidth = displayMetrics.widthPixels * 750 / 720;
                    Bitmap drawingbitmapSample = Bitmap.createScaledBitmap(original, drawingWidth, drawingHeight, false);

                    //Initialise editor screen
                    drawingBitmap = drawingbitmapSample.copy(Bitmap.Config.ARGB_8888, true);

                    // pixels gets width times height of the scaled bitmap and is filled row by row
                    // with stride drawingWidth.
                    int size = drawingWidth * drawingHeight;
                    pixels = new int[size];
                    drawingbitmapSample.getPixels(pixels, 0, drawingWidth, 0, 0, drawingWidth, drawingHeight);
                    savedPixels = Arrays.copyOf(pixels, pixels.length);

                    // Both copies are taken before the threshold pass below, which looks only at
                    // the red channel: a pixel with red 128 becomes white and one with red 64
                    // becomes black.
                    basePixels = Arrays.copyOf(pixels, pixels.length);
                    // Reduce the drawing to pure white and black by its red channel
                    for (int i = 0; i < size; i++)
                        pixels[i] = ((pixels[i] >>> 16 & 0xFF) > 100) ? Color.WHITE : Color.BLACK;

                    // The local drawingWidth shadows the static field, so the static stride has to
                    // be set explicitly here.
                    colr_editor.drawingWidth = drawingWidth;

                    // Fresh stacks and list on each load drop all recorded fills, so after a
                    // reset, back and save treat the drawing as untouched.
                    FillStep.undoSteps = new Stack();
                    FillStep.redoSteps =  new Stack();
                    FillStep.steps =  new ArrayList();
                    is.close();
                    // init runs only after pixels, drawingBitmap and drawingWidth are set. The
                    // view then serves as its own click listener, with pan mode on.
                    canvasView.init(getApplicationContext());
                    canvasView.setOnClickListener(canvasView);
                    canvasView.panMode = true;
                    rootLayout.addView(canvasView);

                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
                // The stroke paint is set up on every load, outside the try: a round 10 px stroke
                // in the view's current fill color with an 8 px inner blur.
                blurFilter = new BlurMaskFilter(8.0f, BlurMaskFilter.Blur.INNER);
                canvasView.strokePaint.setAntiAlias(true);
                canvasView.strokePaint.setDither(true);
                canvasView.strokePaint.setColor(canvasView.fillColor);
                canvasView.strokePaint.setStyle(Paint.Style.STROKE);
                canvasView.strokePaint.setStrokeJoin(Paint.Join.ROUND);
                canvasView.strokePaint.setStrokeCap(Paint.Cap.ROUND);
                canvasView.strokePaint.setStrokeWidth(10f);
                canvasView.strokePaint.setMaskFilter(blurFilter);
                canvasView.setVisibility(View.VISIBLE);

                dialog.dismiss();
            }
        }, 1000);
    }
}
