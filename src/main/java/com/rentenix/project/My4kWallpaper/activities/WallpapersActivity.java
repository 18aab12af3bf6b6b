/*
 * Shows a two-column grid of wallpapers for the category named in the launching intent, read once
 * from the "wallpaper/<category>" database node. With a signed-in user, the user's
 * "favourites/<uid>" node is read first into favList. The category read starts only from that
 * read's callback, so each wallpaper can be checked against the favourites by id. With no user,
 * the category is read at once and nothing is flagged. wallpaperList is the same list object
 * handed to the adapter, so appending to it and calling notifyDataSetChanged is what fills the
 * grid.
 */
package com.rentenix.project.My4kWallpaper.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.rentenix.project.My4kWallpaper.R;
import com.rentenix.project.My4kWallpaper.adpter.WallpapersAdapter;
import com.rentenix.project.My4kWallpaper.modal.Wallpaper;
import com.github.ybq.android.spinkit.style.ThreeBounce;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class WallpapersActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    ArrayList<Wallpaper> wallpaperList;
    ArrayList<Wallpaper> favList;
    WallpapersAdapter adapter;
    String category;
    DatabaseReference dbWallpapers;
    DatabaseReference dbFavs;
    ProgressBar progressBar;
    public int n = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpapers);
        Intent intent = getIntent();
        // The category extra picks the child node under "wallpaper" and is stamped onto each
        // Wallpaper built here.
        category = intent.getStringExtra("category");

        favList = new ArrayList<>();
        wallpaperList = new ArrayList<>();

        progressBar = findViewById(R.id.progressbar);
        ThreeBounce threeBounce = new ThreeBounce();
        progressBar.setIndeterminateDrawable(threeBounce);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        GridLayoutManager layoutManager = new GridLayoutManager(this,2,GridLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter holds this same list object, so later appends in fetchWallpaper appear once
        // it is notified.
        adapter = new WallpapersAdapter(this,wallpaperList);
        recyclerView.setAdapter(adapter);

        dbWallpapers = FirebaseDatabase.getInstance().getReference("wallpaper").child(category);
        // This check fixes the load order: favourites then wallpapers, or wallpapers alone.
        if(FirebaseAuth.getInstance().getCurrentUser()!=null){
            dbFavs = FirebaseDatabase.getInstance().getReference("favourites").child(FirebaseAuth.getInstance().getCurrentUser().getUid());
            fetchFavWallpaper(category);
        }else {
            fetchWallpaper(category);
        }

    }

    private void fetchFavWallpaper(final String category){
        progressBar.setVisibility(View.VISIBLE);
         // A single-value listener delivers one snapshot and then detaches, so later database
         // changes do not reach this screen.
         dbFavs.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                if(dataSnapshot.exists()){
                    for(DataSnapshot snapshot : dataSnapshot.getChildren()){
                        String id = snapshot.getKey();
                        // Favourite entries take this screen's category rather than any stored
                        // one; isFavourite only compares their ids.
                        String url = snapshot.child("url").getValue(String.class);

                        Wallpaper wallpaper = new Wallpaper(id,url,category);
                        favList.add(wallpaper);

                    }
                }
                // Runs even when the favourites node is missing, so the grid still loads with an
                // empty favList and no flags.
                fetchWallpaper(category);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }


    private void fetchWallpaper(final String category) {
        progressBar.setVisibility(View.VISIBLE);
        dbWallpapers.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Hidden on every data callback, including an empty or missing node.
                progressBar.setVisibility(View.GONE);


                // A missing node leaves wallpaperList empty and skips the notify, so the grid
                // stays blank.
                if (dataSnapshot.exists()) {
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        String id = snapshot.getKey();
                        String url = snapshot.child("url").getValue(String.class);

                        Wallpaper wallpaper = new Wallpaper(id, url, category);
                        // Each wallpaper is checked against the whole favList; for example 40
                        // wallpapers and 5 favourites cost up to 200 id comparisons.
                        if(isFavourite(wallpaper))
                            wallpaper.isFavourite = true;

                        wallpaperList.add(wallpaper);

                    }
                    adapter.notifyDataSetChanged();
                }


            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Matches on id, the database key, alone; url and category play no part. Returns false at once
     * when favList is empty, as it is for signed-out users.
     */
    private boolean isFavourite(Wallpaper wallpaper) {
        for(Wallpaper fav : favList ){
            if(fav.id.equals(wallpaper.id))
                return true;
        }
        return false;
    }


}
