/*
 * Shows newspapers as image tiles in a RecyclerView. At bind time each row's logo is looked up as
 * a drawable named by the item's image string. A second image acts as a badge and is shown only
 * for items whose is_new flag is Y.
 */
package com.dalvaria.newassamesenewspaper.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalvaria.newassamesenewspaper.R;
import com.dalvaria.newassamesenewspaper.models.NewsPaper;

import java.util.List;

public class AdapterNewsPaper extends RecyclerView.Adapter<AdapterNewsPaper.MyViewHolder> {

    List<NewsPaper> newsPaperList;
    Context context;

    public AdapterNewsPaper(List<NewsPaper> newsPaperList, Context context) {
        this.newsPaperList = newsPaperList;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgNewsPaper, imgIsNew;

        public MyViewHolder(View view) {
            super(view);
            imgNewsPaper = view.findViewById(R.id.imgNewsPaper);
            imgIsNew = view.findViewById(R.id.imgIsNew);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_newspaper, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String image = newsPaperList.get(position).getImage();
        Log.d("image", image + "");
        // getIdentifier turns the name into a drawable id in this app's package and returns 0 when
        // nothing matches. For example, image "paper3" needs a drawable named paper3.
        int resID = context.getResources().getIdentifier(image, "drawable", context.getPackageName());
        holder.imgNewsPaper.setImageResource(resID);
        // Visibility is set on every branch because holders are reused, and a recycled row would
        // otherwise keep the badge of the item it showed before. A null flag, or any value other
        // than Y or y, hides the badge.
        if (newsPaperList.get(position).getIs_new() != null) {
            if(newsPaperList.get(position).getIs_new().equalsIgnoreCase("Y")) {
                holder.imgIsNew.setVisibility(View.VISIBLE);
            } else {
                holder.imgIsNew.setVisibility(View.GONE);
            }
        } else {
            holder.imgIsNew.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return newsPaperList.size();
    }
}
