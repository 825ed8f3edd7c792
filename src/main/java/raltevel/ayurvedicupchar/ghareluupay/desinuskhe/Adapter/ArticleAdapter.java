/*
 * Binds a list of article models to RecyclerView rows. onCreateViewHolder inflates
 * article_customview, and the holder keeps its title, image and short-description views.
 * onBindViewHolder then fills those views from the model at the given position. The image is found
 * at bind time by looking up the model's image name among the app's drawable resources.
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

import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.HelperClasses.HealthArticle_Model;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.R;

import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.myViewHolder> {

    /**
     * The list is kept by reference. getItemCount reads its size on each call, so changes to it
     * show only after the adapter is notified.
     */
    List<HealthArticle_Model> articles;
    Context mcontext;
    public ArticleAdapter(Context mcontext, List<HealthArticle_Model> articles){
        this.mcontext=mcontext;
        this.articles=articles;
    }
    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.article_customview, parent, false);
        return new myViewHolder(view);

    }

    @Override
    public void onBindViewHolder(myViewHolder holder, int position) {
        // getIdentifier returns 0 when no drawable has this name, so each image name must match a
        // drawable resource name exactly.
        int mImage = mcontext.getResources().getIdentifier(articles.get(position).getImageName(),"drawable",mcontext.getPackageName());
        holder.articleImage.setImageResource(mImage);
        holder.title.setText(articles.get(position).getTitle());
        holder.shortDes.setText(articles.get(position).getDescription());
        // Each bind logs the description, image name and title under the MYDATA tag.
        Log.d("MYDATA",articles.get(position).getDescription() );
        Log.d("MYDATA",articles.get(position).getImageName() );
        Log.d("MYDATA",articles.get(position).getTitle() );
    }

    @Override
    public int getItemCount() {
       return articles.size();
    }

    public static class myViewHolder extends RecyclerView.ViewHolder {

        TextView title, shortDes;
        ImageView articleImage;

        public myViewHolder(View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.titlebar);
            articleImage=itemView.findViewById(R.id.image);
            shortDes=itemView.findViewById(R.id.shortDesTxt);
        }
    }
}
