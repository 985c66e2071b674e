/*
 * Lists the images saved in a folder named after the app, under the first external media
 * directory, newest first and one per row, and lets the user select them. imagePaths and
 * selectedPositions are shared by the activity, its GridAdapter and the listener objects built
 * with the activity or adapter. loadImages rebuilds both lists and needs the views found in
 * onCreate already in place. Back first clears a selection and only then leaves, and a RESULT_OK
 * for request 300 reloads the list. The ad controller, when set, is forwarded the activity's
 * pause, resume and destroy.
 */
package color.clrapp.ganeshacolor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.colorui.AdLoadCallback;
import app.colorui.AdLoadRunnable;
import app.colorui.DeleteClickListener;
import app.colorui.FragmentCallback;
import app.colorui.ImageClickListener;
import app.colorui.SelectAllClickListener;
import app.colorui.ThumbClickListener;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class colr_coloringimages extends Activity {


    public RecyclerView recyclerView;
    public TextView emptyText;

    /**
     * The same list object is handed to GridAdapter, so positions in selectedPositions index into
     * it.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();   // list of file paths
    /**
     * Holds the adapter positions of selected rows as Integer. It is null until loadImages first
     * runs, and both onBackPressed and the adapter read it directly.
     */
    public ArrayList<Integer> selectedPositions;
    public FrameLayout adContainer;
    public k3.g_2 adController;
    public ImageView backButton;
    /**
     * Keeps the last listing, sorted by ascending modification time once loadImages has run.
     */
    public File[] files;

    public u3.a_2 interstitialAd;
    public ImageView selectAllButton;
    public ImageView deleteAllButton;

    /**
     * Starts from fresh lists, so every reload drops the current selection, and builds a new
     * adapter over the new list rather than notifying the old one. onCreate calls it last because
     * it sets the visibility of emptyText, recyclerView and both buttons, which must already be
     * found.
     */
    public final void loadImages() {
        imagePaths = new ArrayList<>();
        selectedPositions = new ArrayList<>();

        // The folder is the app_name string under the first external media directory; when it is
        // missing or not a directory, imagePaths stays empty and the empty state shows.
        File f = new File(getExternalMediaDirs()[0] + "/" + getResources().getString(R.string.app_name));
        if (f.isDirectory()) {
            files = f.listFiles();
            // listFiles() has no set order, so the files are sorted oldest to newest by their
            // modification time and walked from last to first: the newest comes first.
            Arrays.sort(files, (x, y) -> Long.compare(x.lastModified(), y.lastModified()));
            // For example, modification times 10, 30 and 20 sort to 10, 20, 30 and are added as
            // 30, 20, 10.
            for (int i = files.length - 1; i >= 0; i--) {
                File nextFile = files[i];
                imagePaths.add(nextFile.getAbsolutePath());
            }
        }


        // change layout
        if (imagePaths.size() == 0) {
            // With no images, both toolbar buttons hide, since there is nothing to select or
            // delete.
            emptyText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            selectAllButton.setVisibility(View.GONE);
            deleteAllButton.setVisibility(View.GONE);
        } else {
            selectAllButton.setVisibility(View.VISIBLE);
            // Delete starts hidden because the selection was just emptied; onBindViewHolder shows
            // it once any position is selected.
            deleteAllButton.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            GridAdapter gridAdapter = new GridAdapter(colr_coloringimages.this,imagePaths);
            recyclerView.setAdapter(gridAdapter);
            // LinearLayoutManager lays the items out as a single vertical column.
            recyclerView.setLayoutManager(new LinearLayoutManager(colr_coloringimages.this));
        }
    }

    @Override
    public final void onBackPressed() {
        // While anything is selected, back works in two steps: the first press clears the
        // selection, resets the select-all icon, hides delete and rebinds every row, and the next
        // press leaves.
        if (selectedPositions.size() > 0)
        {
            selectedPositions = new ArrayList<>();
            selectAllButton.setImageResource(R.drawable.ic_unselect);
            deleteAllButton.setVisibility(View.GONE);
            if(recyclerView.getAdapter()!=null)
            {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
        else
        {
            if (interstitialAd != null)
            {
                // When an interstitial has been set, it is given this activity and a
                // FragmentCallback; finish() runs in either case.
                interstitialAd.e(this);
                interstitialAd.c(new FragmentCallback(this));
            }
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.colr_coloringimages);
        // Create an ad request.
        k3.e_2 adRequest = new k3.e_2(new k3.e_2.a_2());
         // The interstitial is requested with an AdLoadCallback built on this activity;
         // interstitialAd itself is not assigned anywhere in this class.
         u3.a_2.b(colr_coloringimages.this, getString(R.string.ad_interstitial), adRequest, new AdLoadCallback(this));
        // Set up the ad view.

        adContainer = findViewById(R.id.ad_view_container);
        // post() queues AdLoadRunnable on the UI thread's message queue, so it runs after onCreate
        // has finished.
        adContainer.post(new AdLoadRunnable(this));


        selectAllButton = findViewById(R.id.selectall);
        selectAllButton.setOnClickListener(new SelectAllClickListener(this));

        deleteAllButton = findViewById(R.id.deleteall);
        deleteAllButton.setOnClickListener(new DeleteClickListener(this));

        recyclerView = findViewById(R.id.colrmycolrgridviw);
        emptyText = findViewById(R.id.colrmycolrtext);
        backButton = findViewById(R.id.colrscrnback);
        backButton.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // load and show
        loadImages();
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only request code 300 with RESULT_OK reloads. clear() also empties the list the
            // current adapter holds, and loadImages then replaces both the list and the adapter.
            if (requestCode == 300) {
                imagePaths.clear();
                loadImages();
            }
        }
    }

    @Override
    public final void onPause() {
        // adController is not assigned in this class, so each lifecycle forward is skipped while
        // it is null.
        if (adController != null) {
            adController.c();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (adController != null) {
            adController.d();
        }
    }

    @Override
    public final void onDestroy() {
        if (adController != null) {
            adController.a();
        }
        super.onDestroy();
    }


    /**
     * Binds each path to a row and reads the outer activity's selectedPositions and toolbar
     * buttons directly, so the selection state lives in the activity, not here.
     */
    public final class GridAdapter extends RecyclerView.Adapter {

        public Context context;
        public ArrayList<String> imagePaths;
        /**
         * Points to the enclosing activity for the listener objects, which are constructed with
         * this adapter.
         */
        public colr_coloringimages gallery = colr_coloringimages.this;

        // constructor
        public GridAdapter(Context context, ArrayList<String> imagePaths) {
            this.imagePaths = imagePaths;
            this.context = context;
        }

        @Override
        public final int getItemCount() {
            return this.imagePaths.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            View contactView = inflater.inflate(R.layout.colr_adptrcolringimges, parent, false);
            ImageViewHolder imageViewHolder = new ImageViewHolder(contactView);
            return imageViewHolder;
        }


        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
            ImageViewHolder holder = (ImageViewHolder) viewHolder;
            Glide.with(getBaseContext()).load(imagePaths.get(i)).into(holder.thumbnail);

            // images is selected or not
            if (selectedPositions.size() > 0) {
                // Every bind resets delete visibility and this row's icon from the current
                // selection, so a rebind after the selection changes refreshes both.
                deleteAllButton.setVisibility(View.VISIBLE);
                // contains(i) boxes i to Integer and matches by value, so position 3 matches a
                // stored 3.
                if (selectedPositions.contains(i)) {
                    holder.selectionIcon.setImageResource(R.drawable.ic_select);
                } else {
                    holder.selectionIcon.setImageResource(R.drawable.ic_unselect_umg);
                }
            } else {
                deleteAllButton.setVisibility(View.GONE);
                holder.selectionIcon.setImageResource(R.drawable.ic_unselect_umg);
            }


            // check select all status
            if (selectedPositions.size() == imagePaths.size()) {
                // Counts are compared: with 4 rows and 4 selected the select-all icon shows, and
                // with 3 of 4 the unselected icon shows. Every bind rewrites this icon.
                selectAllButton.setImageResource(R.drawable.ic_select_all);
            } else {
                selectAllButton.setImageResource(R.drawable.ic_unselect);
            }


            // Both listeners capture the position i of this bind; notifyDataSetChanged rebinds the
            // rows and gives them fresh positions.
            holder.selectionIcon.setOnClickListener(new ImageClickListener(this, i));

            holder.container.setOnClickListener(new ThumbClickListener(this,holder,i));

        }


        /**
         * Caches the thumbnail, the clickable row container and the selection icon found in the
         * row layout colr_adptrcolringimges.
         */
        public final class ImageViewHolder extends RecyclerView.ViewHolder {
            public final ImageView thumbnail;
            public RelativeLayout container;
            public ImageView selectionIcon;

            public ImageViewHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.colrthumbimgvw);

                container = itemView.findViewById(R.id.colrrelatvmain);

                selectionIcon = itemView.findViewById(R.id.selectionimg);
            }


        }
    }
}
