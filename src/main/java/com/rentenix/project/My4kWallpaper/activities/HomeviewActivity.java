/*
 * Picks the entry at the "pos" index (0 when the extra is absent) from the home list sent as
 * "ravi", and loads its url full size. A missing list or an index past its end throws.
 */
package com.rentenix.project.My4kWallpaper.activities;

import android.os.Bundle;

import com.rentenix.project.My4kWallpaper.modal.Home;

import java.util.ArrayList;

/**
 * Shows the tapped home wallpaper full size.
 */
public class HomeviewActivity extends ViewActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Home> homeList = (ArrayList<Home>) getIntent().getSerializableExtra("ravi");
        show(homeList.get(position()).url);
    }
}
