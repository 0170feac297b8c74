/*
 * Shows a list of Skins as cards, each with a numbered title and a preview image loaded by
 * Picasso, and opens the matching template screen when a card is tapped. onCreateViewHolder
 * inflates list_template into a ViewHolder, onBindViewHolder fills it from skinsList at the given
 * position, and getItemCount sizes the list from the same list. The list and the context are kept
 * by reference as passed in.
 */
package com.lanvalin.resumemaker.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalin.resumemaker.R;
import com.lanvalin.resumemaker.model.Skins;
import com.lanvalin.resumemaker.template.Template1;
import com.lanvalin.resumemaker.template.Template10;
import com.lanvalin.resumemaker.template.Template2;
import com.lanvalin.resumemaker.template.Template3;
import com.lanvalin.resumemaker.template.Template4;
import com.lanvalin.resumemaker.template.Template5;
import com.lanvalin.resumemaker.template.Template6;
import com.lanvalin.resumemaker.template.Template7;
import com.lanvalin.resumemaker.template.Template8;
import com.lanvalin.resumemaker.template.Template9;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SkinsAdapter extends RecyclerView.Adapter {

    /**
     * Read by position on every bind, so its order is the order shown on screen.
     */
    List<Skins> skinsList;
    /**
     * Used both to build the title string and to start the template activities.
     */
    public Context context;

    public SkinsAdapter(List<Skins> skinsList, Context context) {
        this.skinsList = skinsList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_template, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter is declared without a holder type, so the cast is guarded;
        // onCreateViewHolder only returns ViewHolder, so for holders it made this branch always
        // runs.
        if (holder instanceof ViewHolder) {
            // skin is final so the click listener below can use it; the title becomes the template
            // string, a space and the id, so id 3 gives that string followed by " 3".
            final Skins skin = skinsList.get(position);
            ((ViewHolder) holder).txtTitle.setText(context.getString(R.string.template) + " " + skin.getId());
            // Picasso loads image_url in the background and sets it on imgTemplate when ready.
            Picasso.get().load(skin.getImage_url()).into(((ViewHolder) holder).imgTemplate);
            ((ViewHolder) holder).cdTemplate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ids 1 to 10 each open the template screen with the same number; any other
                    // id, such as 0 or 11, opens Template1.
                    if (skin.id == 1) {
                        context.startActivity(new Intent(context, Template1.class));
                    } else if (skin.id == 2) {
                        context.startActivity(new Intent(context, Template2.class));
                    } else if (skin.id == 3) {
                        context.startActivity(new Intent(context, Template3.class));
                    } else if (skin.id == 4) {
                        context.startActivity(new Intent(context, Template4.class));
                    } else if (skin.id == 5) {
                        context.startActivity(new Intent(context, Template5.class));
                    } else if (skin.id == 6) {
                        context.startActivity(new Intent(context, Template6.class));
                    } else if (skin.id == 7) {
                        context.startActivity(new Intent(context, Template7.class));
                    } else if (skin.id == 8) {
                        context.startActivity(new Intent(context, Template8.class));
                    } else if (skin.id == 9) {
                        context.startActivity(new Intent(context, Template9.class));
                    } else if (skin.id == 10) {
                        context.startActivity(new Intent(context, Template10.class));
                    } else {
                        context.startActivity(new Intent(context, Template1.class));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return skinsList.size();
    }

    /**
     * Holds the three views found in list_template; cdTemplate is the tap target.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtTitle;
        public ImageView imgTemplate;
        public RelativeLayout cdTemplate;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            imgTemplate = itemView.findViewById(R.id.imgTemplate);
            cdTemplate = itemView.findViewById(R.id.cdTemplate);
        }
    }
}
