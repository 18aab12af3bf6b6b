package com.rentenix.project.My4kWallpaper.activities;

import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.rentenix.project.My4kWallpaper.R;
import com.bumptech.glide.Glide;

/**
 * What the three view screens share: one image, full size. Each reads the "ravi" list and the
 * "pos" index that its adapter sends.
 */
public class ViewActivity extends AppCompatActivity {

    /**
     * 0 when the intent carries no "pos" extra.
     */
    protected int position() {
        return getIntent().getIntExtra("pos", 0);
    }

    protected void show(String url) {
        // The layout must be set first, or findViewById finds no img_view.
        setContentView(R.layout.activity_view);
        Glide.with(this).load(url).into((ImageView) findViewById(R.id.img_view));
    }
}
