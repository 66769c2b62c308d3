/*
 * Shows one drawable resource from imageIds per item and reports each tap to the
 * OnItemClickListener by position. layoutType picks the item layout, and each layout must contain
 * an ImageView with id R.id.u, because the holder looks it up there and binding writes to it.
 */
package com.caldatix.heartstikers.emojigif.whatsapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldatix.heartstikers.emojigif.whatsapp.res.R;

public class DetailRecycleGifAdapter extends RecyclerView.Adapter<DetailRecycleGifAdapter.ImageViewHolder> {

    public Activity activity;
    public LayoutInflater inflater;
    public int[] imageIds;
    public int layoutType;
    public OnItemClickListener clickListener;

    // Interface để gọi callback khi click item
    public interface OnItemClickListener {
        void onItemClick(int position); // truyền vị trí item
    }

    public DetailRecycleGifAdapter(Activity activity, LayoutInflater inflater, int[] imageIds, OnItemClickListener listener, int layoutType) {
        this.activity = activity;
        this.inflater = inflater;
        this.imageIds = imageIds;
        this.clickListener = listener;
        this.layoutType = layoutType;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Only the exact value 1 selects layout h; for example 0 or 2 both fall through to layout
        // i.
        if (layoutType == 1) {
            view = inflater.inflate(R.layout.h, parent, false);
        } else {
            view = inflater.inflate(R.layout.i, parent, false);
        }

        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {

        // imageIds is not null here, because getItemCount returns 0 for a null array and no item
        // is then bound.
        holder.image.setImageResource(imageIds[position]);

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed is the one captured when this item was bound.
                clickListener.onItemClick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null array gives an empty list instead of an exception.
        return imageIds == null ? 0 : imageIds.length;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.u);

        }
    }
}
