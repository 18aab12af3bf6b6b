/*
 * Puts a list of Home items into image cells loaded by Glide from each item's url, sliding a cell
 * in with the up_to_down animation the first time its index is reached. A tap opens
 * HomeviewActivity, passing the tapped index as "pos" and through Share.position, and the full
 * list as "ravi". The adapter reads the caller's list directly, so size and contents follow that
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.rentenix.project.My4kWallpaper.R;
import com.rentenix.project.My4kWallpaper.activities.HomeviewActivity;
import com.rentenix.project.My4kWallpaper.modal.Home;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeViewHolder> {
    private Context mCtx;
    private ArrayList<Home> homeList;
    /**
     * Highest index bound so far; starting at -1 lets index 0 count as new.
     */
    int lastPosition = -1;

    public HomeAdapter(Context mCtx, ArrayList<Home> homeList) {
        this.mCtx = mCtx;
        this.homeList = homeList;
    }

    @NonNull
    @Override
    public HomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.home_design, parent, false);
        return new HomeViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull HomeViewHolder holder, final int position) {
        Home home = homeList.get(position);
        Glide.with(mCtx).load(home.url).into(holder.imageView);


        // Only indexes beyond the highest seen animate. On first display indexes 0 to 5 each
        // animate; scrolling back to 3 does not, since 3 is not above 5. Recycled cells rebinding
        // lower indexes stay still.
        if (position > lastPosition) {

            Animation animation = AnimationUtils.loadAnimation(mCtx, R.anim.up_to_down);
            holder.itemView.startAnimation(animation);
            lastPosition = position;
        }
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mCtx, HomeviewActivity.class);
                mIntent.putExtra("pos", position);
                // Share.position is one static slot also written by the other adapters, so it
                // holds whichever cell was tapped last in any of them.
                Share.position = position;
                // Sent as a Serializable ArrayList, so every Home item in it must be serializable.
                mIntent.putExtra("ravi", homeList);
                mCtx.startActivity(mIntent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return homeList.size();
    }

    public class HomeViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public HomeViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_home);


        }
    }
}
