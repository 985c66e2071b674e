/*
 * Shows each drawable id in the list it is given as a full-width thumbnail, and turns a tap into a
 * start of colr_editor. The list is kept by reference, so getItemCount and onBindViewHolder read
 * it as it is when they run. Rows are plain ImageViews built in code, and each bind replaces the
 * row's image and its click listener.
 */
package adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import color.clrapp.ganeshacolor.colr_choosecoloringimage;
import color.clrapp.ganeshacolor.colr_editor;

import java.util.ArrayList;

/**
 * The chooser's list of drawings. A tap opens the editor on the drawing whose resource name names
 * its asset, colr_imagefoldr/<name>.jpg, and finishes the chooser.
 */
public final class ColoringImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final colr_choosecoloringimage activity;
    public final ArrayList<Integer> imageIds;

    public ColoringImageAdapter(colr_choosecoloringimage activity, ArrayList<Integer> imageIds) {
        this.activity = activity;
        this.imageIds = imageIds;
    }

    @Override
    public int getItemCount() {
        return imageIds.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView thumbnail = new ImageView(parent.getContext());
        thumbnail.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // With a WRAP_CONTENT height, adjusting the view bounds lets each row keep the drawing's
        // aspect ratio at full width.
        thumbnail.setAdjustViewBounds(true);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
        return new RecyclerView.ViewHolder(thumbnail) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final int imageId = imageIds.get(position);
        ImageView thumbnail = (ImageView) holder.itemView;
        thumbnail.setImageResource(imageId);
        thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, colr_editor.class);
                // The entry name drops the package and type, so a resource named
                // colr_coloringimage3 is sent as just that name.
                intent.putExtra("item", activity.getResources().getResourceEntryName(imageId));
                intent.putExtra("id", position);
                activity.startActivity(intent);
                activity.finish();
            }
        });
    }
}
