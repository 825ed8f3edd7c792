/*
 * Feeds a RecyclerView with vitamin or mineral rows: each ModelClass in the supplied list becomes
 * one row whose four text views show its name, what it does, where it is found and its daily
 * value. onCreateViewHolder inflates the row layout and the holder looks up the text views once,
 * so onBindViewHolder only has to copy text into them.
 */
package raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.HelperClasses.ModelClass;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.R;

import java.util.List;

/**
 * Vitamin And Minrals
 */

public class VitaminMinralAdapter extends RecyclerView.Adapter<VitaminMinralAdapter.myViewHolder> {


    /**
     * Stored by reference, not copied; getItemCount and binding read it live, so a caller that
     * changes the list must notify the adapter.
     */
    List<ModelClass>articles;
    Context mcontext;

    public VitaminMinralAdapter(Context mcontext,List<ModelClass>articles) {
        this.mcontext=mcontext;
        this.articles=articles;
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.vitamin_minral_customview,parent,false);
        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(myViewHolder holder, int position) {
        // Rows are reused, so all four fields are set on every bind to overwrite the text left
        // from the previous row.
        holder.title.setText(articles.get(position).getVitamin());
        holder.whatdoes.setText(articles.get(position).getWhatitdoes());
        holder.wheredoes.setText(articles.get(position).getWhereitfound());
        holder.rda.setText(articles.get(position).getDailyvalue());

        // Logs the name under the MYDATA tag each time a row is bound, which includes every scroll
        // that brings a row into view.
        Log.d("MYDATA",articles.get(position).getVitamin());
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    public static class myViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView whatdoes;
        TextView wheredoes;
        TextView rda;
        ImageView articleImage;


        public myViewHolder(View itemView) {
            super(itemView);

            title=(TextView)itemView.findViewById(R.id.titlebar);
            whatdoes=(TextView)itemView.findViewById(R.id.whatdoesit_txt);
            wheredoes=(TextView)itemView.findViewById(R.id.wheredoesit_txt);
            rda=(TextView)itemView.findViewById(R.id.rda_txt);

        }


    }
}
