/*
 * Activity that lists 21 colouring drawables in a vertical RecyclerView through
 * ColoringImageAdapter. onCreate inflates the layout and posts an AdaptiveBannerLoader onto the ad
 * container. It wires the back image to ClickDispatcher with selector 0, copies imageIds into
 * imageList and starts a thread running ProgressRunnable before attaching the adapter. When
 * adManager is set, pause, resume and destroy are forwarded to its c, d and a methods.
 */
package color.clrapp.ganeshacolor;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ColoringImageAdapter;
import app.colorui.AdaptiveBannerLoader;
import app.colorui.ClickDispatcher;
import app.colorui.ProgressRunnable;

import java.util.ArrayList;

public class colr_choosecoloringimage extends Activity {
    /**
     * The array order is the list order: position 0 is colr_coloringimage1 and position 20 is
     * colr_coloringimage21.
     */
    public int[] imageIds = {
            R.drawable.colr_coloringimage1,
            R.drawable.colr_coloringimage2,
            R.drawable.colr_coloringimage3,
            R.drawable.colr_coloringimage4,
            R.drawable.colr_coloringimage5,
            R.drawable.colr_coloringimage6,
            R.drawable.colr_coloringimage7,
            R.drawable.colr_coloringimage8,
            R.drawable.colr_coloringimage9,
            R.drawable.colr_coloringimage10,
            R.drawable.colr_coloringimage11,
            R.drawable.colr_coloringimage12,
            R.drawable.colr_coloringimage13,
            R.drawable.colr_coloringimage14,
            R.drawable.colr_coloringimage15,
            R.drawable.colr_coloringimage16,
            R.drawable.colr_coloringimage17,
            R.drawable.colr_coloringimage18,
            R.drawable.colr_coloringimage19,
            R.drawable.colr_coloringimage20,
            R.drawable.colr_coloringimage21
    };
    public ArrayList<Integer> imageList = new ArrayList<>();
    public int progress = 0;
    /**
     * Created with no looper argument, so it binds to the thread that constructs the activity,
     * which is the main thread.
     */
    public Handler handler = new Handler();
    public k3.g_2 adManager;
    public FrameLayout adContainer;
    public RecyclerView recyclerView;

    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.colr_choosecoloringimage);
        progressBar = (ProgressBar) findViewById(R.id.pross_dialog);
        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        // post queues the loader on the UI thread, so it runs after onCreate has returned and the
        // container is attached.
        adContainer.post(new AdaptiveBannerLoader(this));
        recyclerView = findViewById(R.id.colrcolrimggridvw);
        ImageView backImage = findViewById(R.id.colrscrnback);
        backImage.setOnClickListener(new ClickDispatcher(0, this));

        // Replaces the field's initial empty list with one presized to the 21 ids, boxed into
        // Integer.
        imageList = new ArrayList<>(imageIds.length);
        for (int imageId : imageIds) {
            imageList.add(imageId);
        }
        // The thread starts before the adapter is attached, so it runs alongside the list setup.
        new Thread(new ProgressRunnable(this)).start();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        ColoringImageAdapter adapter = new ColoringImageAdapter(colr_choosecoloringimage.this, imageList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (adManager != null) {
            adManager.a();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // adManager is called before super in onPause and onDestroy, but after super in onResume.
        if (adManager != null) {
            adManager.c();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adManager != null) {
            adManager.d();
        }
    }
}
