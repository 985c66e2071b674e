package color.clrapp.ganeshacolor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.colorui.AppInitializer;
import app.colorui.BannerLoader;
import app.colorui.DeleteConfirmListener;
import app.colorui.OpenGalleryListener;
import app.colorui.ShareImageListener;

import com.squareup.picasso.Picasso;

public class colr_sharecoloringimage extends Activity {
    public String filePath = "";
    public ImageView backButton;

    public Uri imageUri;

    public k3.g_2 adController;
    public ImageView imageView;
    public FrameLayout adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.colr_sharecoloringimage);

        adContainer = findViewById(R.id.ad_view_container);
        adContainer.post(new BannerLoader(this));

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        new AppInitializer(this);
        imageView = findViewById(R.id.colrgertedimgviw);
        backButton = findViewById(R.id.colrscrnback);
        // The on-screen back button and the hardware back key behave the same, since onBackPressed
        // performs this button's click.
        backButton.setOnClickListener(new OpenGalleryListener(this));

        ((ImageView) findViewById(R.id.colrshareimgviw)).setOnClickListener(new ShareImageListener(this));

        ((ImageView) findViewById(R.id.colrdeletimgviw)).setOnClickListener(new DeleteConfirmListener(this));

        Intent intentData = getIntent();

        if (intentData != null) {
            intentData.getStringExtra("isComeFrom").equalsIgnoreCase("myCreation");
            // filePath is null when the extra is absent.
            this.filePath = intentData.getStringExtra("data");

            // The bitmap is decoded only to read its width and height.
            Bitmap bitmap = BitmapFactory.decodeFile(this.filePath);

            imageUri = Uri.parse("file://" + this.filePath);


            // The image is resized to the bitmap's own decoded dimensions. A file that does not
            // decode shows no image, and can still be deleted.
            if (bitmap != null) {
                Picasso.get().load(imageUri).resize(bitmap.getWidth(), bitmap.getHeight()).into(imageView);
            }
        }


    }

    @Override
    public final void onBackPressed() {
        backButton.performClick();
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
}
