/*
 * Builds three two-column grids, each backed by a field list that its adapter holds. Each list is
 * filled from one database path read once: "home", "populer" and, when someone is signed in,
 * favourites/<uid>. One generic helper does the wiring, so every grid goes through the same steps:
 * layout manager, adapter, then an asynchronous read that appends items and tells the adapter.
 * Until a read arrives its grid is empty, and a later change in the database is not picked up.
 */
package com.rentenix.project.My4kWallpaper.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.rentenix.project.My4kWallpaper.R;
import com.rentenix.project.My4kWallpaper.adpter.FavouritAdpter;
import com.rentenix.project.My4kWallpaper.adpter.HomeAdapter;
import com.rentenix.project.My4kWallpaper.adpter.PopulerAdpter;
import com.rentenix.project.My4kWallpaper.modal.Favourite;
import com.rentenix.project.My4kWallpaper.modal.Home;
import com.rentenix.project.My4kWallpaper.modal.Populer;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.function.BiFunction;

/**
 * The launcher: the home, popular and favourite wallpapers, each in a two-column grid. Signed out,
 * the favourites grid stays empty.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The adapters keep these same list objects, so items appended in show reach them without
     * handing over a new list.
     */
    ArrayList<Home> homeList = new ArrayList<>();
    ArrayList<Populer> populerList = new ArrayList<>();
    ArrayList<Favourite> favList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        show(R.id.recycler_home, new HomeAdapter(this, homeList), database.getReference("home"), homeList, Home::new);
        show(R.id.recycler_populer, new PopulerAdpter(this, populerList), database.getReference("populer"), populerList, Populer::new);
        // This is null when nobody is signed in, which makes show skip the read and leaves the
        // favourites grid with zero tiles.
        DatabaseReference dbFavs = FirebaseAuth.getInstance().getCurrentUser() == null ? null
                : database.getReference("favourites").child(FirebaseAuth.getInstance().getCurrentUser().getUid());
        show(R.id.recycler_favourite, new FavouritAdpter(this, favList), dbFavs, favList, Favourite::new);
    }

    /**
     * Sets the adapter going in its grid, then reads the list once (id = the child's key, url = its
     * "url" child) into the list that the adapter shares; a null reference leaves it empty.
     */
    private <T> void show(int recyclerId, final RecyclerView.Adapter<?> adapter, DatabaseReference reference,
                          final ArrayList<T> list, final BiFunction<String, String, T> item) {
        RecyclerView recyclerView = findViewById(recyclerId);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        if (reference == null) return;
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    // For a child keyed h1 whose url child is a string, the home grid gets new
                    // Home("h1", url). A child with no url child gets a null url.
                    list.add(item.apply(snapshot.getKey(), snapshot.child("url").getValue(String.class)));
                }
                // There is one refresh after the whole loop rather than one per item, so the grid
                // redraws once for all the children read.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }
}
