/*
 * Binds a list of Favourite items to image cells, loading each picture from its url with Glide.
 * Tapping a cell opens FavouritesViewActivity and passes the tapped index in the "pos" extra and
 * in the shared Share.position, plus the whole list in the "ravi" extra. The adapter keeps the
 * caller's list object and reports its size, so the caller must notify it after changing that
 * list.
 */
package com.rentenix.project.My4kWallpaper.adpter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rentenix.project.My4kWallpaper.R;
import com.rentenix.project.My4kWallpaper.activities.FavouritesViewActivity;
import com.rentenix.project.My4kWallpaper.modal.Favourite;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class FavouritAdpter extends RecyclerView.Adapter<FavouritAdpter.FavouriteViewHolder> {

    private Context mCtx;
    private ArrayList<Favourite> favList;
    int lastPosition = -1;

    public FavouritAdpter(Context mCtx, ArrayList<Favourite> favList) {
        this.mCtx = mCtx;
        this.favList = favList;
    }

    @NonNull
    @Override
    public FavouriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View v = LayoutInflater.from(mCtx).inflate(R.layout.wallpaper_design_main,parent,false);
        return new FavouriteViewHolder(v);

    }



    @Override
    public void onBindViewHolder(@NonNull FavouriteViewHolder holder, final int position) {
        final Favourite favourite = favList.get(position);

        Glide.with(mCtx).load(favourite.url).into(holder.imageView);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mCtx, FavouritesViewActivity.class);
                // position is the index at bind time; the click listener captures it and does not
                // re-read it on tap.
                mIntent.putExtra("pos", position);
                Share.position = position;
                // The ArrayList goes in as a Serializable, so each Favourite in it must be
                // serializable when the intent is sent.
                mIntent.putExtra("ravi", favList);
                mCtx.startActivity(mIntent);

            }
        });


    }

    @Override
    public int getItemCount() {
        return favList.size();
    }

    public class FavouriteViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public FavouriteViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);


        }
    }
}
