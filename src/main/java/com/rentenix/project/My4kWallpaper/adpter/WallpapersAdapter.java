/*
 * Binds a list of wallpaper models to grid tiles. Each tile loads its model's url into the image
 * and carries a check box that mirrors and changes the model's isFavourite flag. Every bind
 * replaces the box's listener with one tied to that position's model. A tick then writes to or
 * deletes that wallpaper's node in the database, and records the new state on the model for later
 * binds.
 */
package com.rentenix.project.My4kWallpaper.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.rentenix.project.My4kWallpaper.R;
import com.rentenix.project.My4kWallpaper.modal.Wallpaper;
import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;

/**
 * Grid adapter for one category's wallpapers; the tile's box marks a favourite, and ticking it as
 * the signed-in user saves the wallpaper under favourites/<uid>/<id>, unticking removes it.
 */
public class WallpapersAdapter extends RecyclerView.Adapter<WallpapersAdapter.WallpaperViewHolder> {

    private Context mCtx;
    /**
     * This list is read on every bind and every count, so it must not change without the adapter
     * being told.
     */
    private ArrayList<Wallpaper> wallpaperList;

    public WallpapersAdapter(Context mCtx, ArrayList<Wallpaper> wallpaperList) {
        this.mCtx = mCtx;
        this.wallpaperList = wallpaperList;
    }

    @NonNull
    @Override
    public WallpaperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.wallpaper_design, parent, false);
        return new WallpaperViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WallpaperViewHolder holder, int position) {
        final Wallpaper wallpaper = wallpaperList.get(position);
        Glide.with(mCtx).load(wallpaper.url).into(holder.imageView);

        // The listener is dropped while the box takes this wallpaper's state, so a recycled tile
        // does not save or remove anything.
        holder.checkBoxFav.setOnCheckedChangeListener(null);
        holder.checkBoxFav.setChecked(wallpaper.isFavourite);
        holder.checkBoxFav.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                // Signed out there is nowhere to save, so the box goes back.
                if (user == null) {
                    // Unticking calls this listener again with isChecked false and still no user.
                    // The box is already clear by then, so it fires no further change and the loop
                    // ends.
                    buttonView.setChecked(false);
                    return;
                }
                DatabaseReference dbFav = FirebaseDatabase.getInstance().getReference("favourites")
                        .child(user.getUid()).child(wallpaper.id);
                if (isChecked) {
                    // Writes the model's stored fields under its id, overwriting any earlier entry
                    // there.
                    dbFav.setValue(wallpaper);
                } else {
                    dbFav.removeValue();
                }
                // The state is kept on the model so that rebinding this position, for example
                // after scrolling, shows the box as the user left it.
                wallpaper.isFavourite = isChecked;
            }
        });
    }

    @Override
    public int getItemCount() {
        return wallpaperList.size();
    }

    public class WallpaperViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        CheckBox checkBoxFav;

        public WallpaperViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up once per holder, so binds do not search the tile each time.
            imageView = itemView.findViewById(R.id.img);
            checkBoxFav = itemView.findViewById(R.id.checkbox_favourite);
        }
    }
}
