/*
 * Binds a list of Menu items to RecyclerView rows, each row showing the item's title and drawable,
 * and passes row taps to one registered listener along with the tapped position. The adapter keeps
 * the caller's list object itself, so getItemCount and binding read whatever that list currently
 * holds. The listener receives only a position, which it uses to index its own reference to the
 * same list.
 */
package com.pi.photoEditor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pi.photoEditor.R;
import com.pi.photoEditor.model.Menu;

import java.util.ArrayList;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {

    /**
     * Controls whether showLog writes anything; it starts true and nothing here changes it.
     */
    private boolean isBeta = true;
    private ArrayList<Menu> list;
    private Context context;
    /**
     * Only one listener is kept. A later setOnItemClickListener call replaces it, and while it is
     * null, taps are logged but not passed on.
     */
    private MenuAdapter.OnItemClickListener mItemClickListener;

    public MenuAdapter(Context context, ArrayList<Menu> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(MenuAdapter.OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public MenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_layout_menu, parent, false);
        MenuAdapter.ViewHolder vh = new MenuAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MenuAdapter.ViewHolder holder, int position) {
        Menu menu = list.get(position);

        holder.tvTitle.setText("" + menu.getTitle());
        // getDrawable() is used as a resource id and resolved through the Context given to the
        // constructor, not the parent view's context.
        holder.imgBackground.setImageDrawable(context.getResources().getDrawable(menu.getDrawable()));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public TextView tvTitle;
        public ImageView imgBackground;

        public ViewHolder(View v) {
            super(v);

            tvTitle = (TextView) v.findViewById(R.id.tvTitle);
            imgBackground = (ImageView) v.findViewById(R.id.imgBackground);

            // The whole row is the click target, and this holder handles its clicks.
            v.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            Log.i("Test", "Clicked");
            if (mItemClickListener != null) {
                // getAdapterPosition gives the holder's current adapter position, which can differ
                // from the position it was bound at; it is passed on as is, including
                // RecyclerView.NO_POSITION (-1).
                mItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {

        public void onItemClick(View view, int position);
    }


    public void showLog(String Message) {
        if (isBeta) {
            Log.i("Test321", Message);
        }
    }
}
