/*
 * Adapter for Populer items. Each cell shows the item's url image through Glide and animates in
 * with up_to_down when its index exceeds any index bound before. On tap it starts
 * PopulerviewActvity with the index ("pos", also copied to Share.position) and the list ("ravi").
 * It shares the caller's list object rather than copying it.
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
import com.rentenix.project.My4kWallpaper.activities.PopulerviewActvity;
import com.rentenix.project.My4kWallpaper.modal.Populer;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class PopulerAdpter extends RecyclerView.Adapter<PopulerAdpter.PopulerViewHolder>{


        private Context mCtx;
        private ArrayList<Populer> populerList;
        /**
         * Set to -1 so the first bind at index 0 is treated as new and animates.
         */
        int lastPosition = -1;

    public PopulerAdpter(Context mCtx, ArrayList<Populer> populerList) {
        this.mCtx = mCtx;
        this.populerList = populerList;
    }

    @NonNull
    @Override
    public PopulerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.populer_design,parent,false);
        return new PopulerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PopulerViewHolder holder, final int position) {
        Populer populer = populerList.get(position);
        Glide.with(mCtx).load(populer.url).into(holder.imageView);


        // lastPosition only grows, so an animation plays at most once per index while this adapter
        // lives. If the list is cleared and refilled, its items do not animate again until indexes
        // pass the old maximum.
        if (position > lastPosition) {

            Animation animation = AnimationUtils.loadAnimation(mCtx,R.anim.up_to_down);
            holder.itemView.startAnimation(animation);
            lastPosition = position;
        }
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mCtx,PopulerviewActvity.class);
                // The index is fixed when the cell is bound; the listener is replaced on each
                // bind, so a recycled cell reports its newest index.
                mIntent.putExtra("pos",position);
                Share.position = position;
                // The list travels as a Serializable, which requires each Populer to be
                // serializable.
                mIntent.putExtra("ravi",populerList);
                mCtx.startActivity(mIntent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return populerList.size();
    }

    public class PopulerViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;

        public PopulerViewHolder(View itemView) {
            super(itemView);

           imageView = itemView.findViewById(R.id.img);


        }
    }
}
