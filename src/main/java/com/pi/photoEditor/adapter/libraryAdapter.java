/*
 * Adapts an array of picture files to a RecyclerView grid. onCreateViewHolder inflates
 * item_layout_library. onBindViewHolder decodes the file at that position into the cell's image. A
 * tap on a cell goes through ViewHolder.onClick to the registered OnItemClickListener, with the
 * cell's current adapter position.
 */
package com.pi.photoEditor.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pi.photoEditor.R;

import java.io.File;

/**
 * Binds each file to a grid cell showing its picture. The array is kept by reference.
 */
public class libraryAdapter extends RecyclerView.Adapter<libraryAdapter.ViewHolder> {

    private File[] files;
    /**
     * Null until setOnItemClickListener is called. Taps before then are ignored by
     * ViewHolder.onClick.
     */
    private libraryAdapter.OnItemClickListener mItemClickListener;

    public libraryAdapter(Context context, File[] files) {
        this.files = files;
    }

    public void setOnItemClickListener(libraryAdapter.OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public libraryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                        int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_layout_library, parent, false);
        libraryAdapter.ViewHolder vh = new libraryAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(libraryAdapter.ViewHolder holder, int position) {
        // A quarter of each side is enough for a grid cell and keeps camera photos in memory.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Example: a 4000 by 3000 photo decodes as 1000 by 750, which is one sixteenth of the
        // pixels.
        options.inSampleSize = 4;
        // decodeFile answers null for a file that is not a readable image, and
        // setImageBitmap(null) then leaves the cell blank instead of failing.
        holder.imgPicture.setImageBitmap(BitmapFactory.decodeFile(files[position].getAbsolutePath(), options));
    }

    @Override
    public int getItemCount() {
        // files must not be null here, since its length is read directly.
        return files.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView imgPicture;

        public ViewHolder(View v) {
            super(v);

            imgPicture = (ImageView) v.findViewById(R.id.imgPicture);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mItemClickListener != null) {
                // getAdapterPosition is the holder's current place in the data. It can be
                // RecyclerView.NO_POSITION (-1) while a layout change is pending.
                mItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {

        public void onItemClick(View view, int position);
    }
}
