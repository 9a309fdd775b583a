/*
 * Shows a list of News items as RecyclerView rows, one row per item, each inflated from item_news
 * and filled with that item's title and url text. Each holder looks up its two TextViews once, so
 * binding only sets text.
 */
package com.dalvaria.newassamesenewspaper.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvaria.newassamesenewspaper.R;
import com.dalvaria.newassamesenewspaper.models.News;

import java.util.List;

public class AdapterNews extends RecyclerView.Adapter<AdapterNews.MyViewHolder> {

    List<News> newsList;
    Context context;

    public AdapterNews(List<News> newsList, Context context) {
        this.newsList = newsList;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle, tvUrl;

        public MyViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvUrl = view.findViewById(R.id.tvUrl);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout parameters but the row is not attached to it (false), because
        // RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvTitle.setText(newsList.get(position).getTitle());
        holder.tvUrl.setText(newsList.get(position).getUrl());

    }

    @Override
    public int getItemCount() {
        // Reads the stored list on every call, so items added to it show up once the adapter is
        // notified.
        return newsList.size();
    }
}
