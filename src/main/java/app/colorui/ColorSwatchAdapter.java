/*
 * Shows one swatch per color string in colors. Each swatch is a shape image from the assets,
 * tinted with that color. The item at selectedPosition is drawn larger. Every bind attaches a
 * SubColorClickListener, which passes the tap to the editor through listener and then moves
 * selectedPosition and refreshes the list.
 */
package app.colorui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import color.clrapp.ganeshacolor.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class ColorSwatchAdapter extends RecyclerView.Adapter {
    /**
     * Used for display metrics and for opening the asset file on every bind.
     */
    public Activity activity = null;
    /**
     * Each entry must be a string that Color.parseColor accepts; any other string throws
     * IllegalArgumentException during bind.
     */
    public List<String> colors = null;
    /**
     * Stays null until assigned from outside; SubColorClickListener skips all editor updates while
     * it is null.
     */
    public ColorListener listener = null;
    /**
     * Starts at 0, so the first swatch is shown enlarged until another one is tapped.
     */
    public int selectedPosition = 0;
    public ColorSwatchAdapter(Activity activity, List<String> values) {
        this.activity = activity;
        this.colors = values;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.colr_colorsubitemlayout, parent, false);
        return new ColorViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder holderView = (ColorViewHolder) holder;

        DisplayMetrics metrics = this.activity.getResources().getDisplayMetrics();
        RelativeLayout.LayoutParams nlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        nlp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // Unselected swatches take an eighth of each screen side: on a 1080x1920 screen that is
        // 135 px wide by 240 px tall.
        nlp.height = metrics.heightPixels / 8;
        nlp.width = metrics.widthPixels / 8;

        // The position is captured at bind time, and a rebind replaces the listener with one for
        // the new position.
        holderView.colorImage.setOnClickListener(new SubColorClickListener(this, position));

        // The selected swatch takes a sixth of each side, 180x320 on that screen, and is centered
        // vertically instead of horizontally.
        if (this.selectedPosition == position) {
            RelativeLayout.LayoutParams nlp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            nlp2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            nlp2.height = metrics.heightPixels / 6;
            nlp2.width = metrics.widthPixels / 6;
            holderView.colorImage.setLayoutParams(nlp2);
            holderView.thumbImage.setLayoutParams(nlp2);
        } else {
            holderView.colorImage.setLayoutParams(nlp);
            holderView.thumbImage.setLayoutParams(nlp);
            // Only unselected rows clear selectedImage, so a recycled row does not keep an earlier
            // marker bitmap.
            holderView.selectedImage.setImageBitmap(null);
        }

        // The stream is closed by try-with-resources; if the asset cannot be opened, the swatch
        // keeps whatever bitmap the recycled view already had.
        try (InputStream shape = this.activity.getAssets().open("colortrnsprntshape.png")) {
            Bitmap helperImage = BitmapFactory.decodeStream(shape);
            ImageView v = holderView.colorImage;
            
            // A Canvas needs a mutable bitmap, so the decoded image is copied as a mutable
            // ARGB_8888 bitmap before drawing on it.
            Bitmap helperImage2 = helperImage.copy(Bitmap.Config.ARGB_8888, true);

            int color = Color.parseColor(this.colors.get(position));
            Paint p = new Paint();
            Canvas c = new Canvas(helperImage2);
            // The top-left pixel of the shape is the multiplier, and the swatch color is the value
            // added to each channel.
            int pixel = helperImage2.getPixel(0, 0);
            // LightingColorFilter computes each RGB channel as source times multiplier over 255,
            // plus the added value, clamped to 255, and leaves alpha untouched. The shape's
            // transparent areas therefore stay transparent. Where the multiplier channel is 0, the
            // result is exactly the swatch color's channel.
            ColorFilter filter = new LightingColorFilter(pixel, color);
            p.setColorFilter(filter);
            // The filtered image is drawn back into the same mutable bitmap, and that bitmap is
            // what the swatch shows.
            c.drawBitmap(helperImage2, 0f, 0f, p);
            v.setImageBitmap(helperImage2);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getItemCount() {
        return this.colors.size();
    }

    /**
     * Holds the three image views of one row; selectedImage is hidden as soon as the holder is
     * created.
     */
    public final class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView colorImage;
        public ImageView selectedImage;
        public ImageView thumbImage;

        public ColorViewHolder(View v) {
            super(v);
            this.colorImage = v.findViewById(R.id.colradptrimg);
            this.thumbImage = v.findViewById(R.id.colrthumbimgtrns);
            this.selectedImage = v.findViewById(R.id.selimg);
            this.selectedImage.setVisibility(ImageView.GONE);
            v.setOnClickListener(this);
        }

        /**
         * Taps on the row itself do nothing; swatch taps go through the listener set on colorImage
         * during bind.
         */
        @Override
        public final void onClick(View view) {
        }
    }
}
