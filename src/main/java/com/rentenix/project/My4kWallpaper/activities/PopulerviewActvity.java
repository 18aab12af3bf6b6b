/*
 * Picks the entry at the "pos" index (0 when the extra is absent) from the popular list sent as
 * "ravi", and loads its url full size. A missing list or an index past its end throws.
 */
package com.rentenix.project.My4kWallpaper.activities;

import android.os.Bundle;

import com.rentenix.project.My4kWallpaper.modal.Populer;

import java.util.ArrayList;

/**
 * Shows the tapped popular wallpaper full size.
 */
public class PopulerviewActvity extends ViewActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Populer> populerList = (ArrayList<Populer>) getIntent().getSerializableExtra("ravi");
        show(populerList.get(position()).url);
    }
}
