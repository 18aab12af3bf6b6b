/*
 * Picks the entry at the "pos" index (0 when the extra is absent) from the favourites list sent as
 * "ravi", and loads its url full size. A missing list or an index past its end throws.
 */
package com.rentenix.project.My4kWallpaper.activities;

import android.os.Bundle;

import com.rentenix.project.My4kWallpaper.modal.Favourite;

import java.util.ArrayList;

/**
 * Shows the tapped favourite full size.
 */
public class FavouritesViewActivity extends ViewActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Favourite> favList = (ArrayList<Favourite>) getIntent().getSerializableExtra("ravi");
        show(favList.get(position()).url);
    }
}
