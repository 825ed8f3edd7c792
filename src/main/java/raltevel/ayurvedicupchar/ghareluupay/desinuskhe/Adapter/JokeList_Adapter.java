/*
 * Shows an array of strings as RecyclerView rows and opens Description_NEw for a tapped row. The
 * row's text, a file name and its position are passed as Intent extras. The file name and typeface
 * are static, so every instance shares them, and the most recently constructed adapter sets them.
 * The constructor loads the typeface from the Dashboard's assets. It must run before any holder is
 * created, because the holder applies that typeface in its own constructor.
 */
package raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Adapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Activitys.Dashboard;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Activitys.Description_NEw;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.R;

public class JokeList_Adapter extends RecyclerView.Adapter<JokeList_Adapter.myViewHolder> {

    private String[] jokes;
    /**
     * This is overwritten on every bind, so it holds the last position bound rather than the
     * tapped one.
     */
    static  int myPos;
    static String fileName;
    static Typeface textFont;
    public JokeList_Adapter(String[] jokes, Dashboard dashboard,  String FILE) {
        this.jokes = jokes;
        fileName = FILE;
        textFont = Typeface.createFromAsset(dashboard.getAssets(),"fonts/txt_font.ttf");
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater=LayoutInflater.from(parent.getContext());
        View view=inflater.inflate(R.layout.jokelist_itemview,parent,false);
        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final myViewHolder holder, final int position) {

        holder.jokeTv.setText(jokes[position]);
        myPos = position;
        Log.d("POS", myPos+"");
        // The listener captures this bind's position and reads the text from the holder only at
        // click time. Rebinding the holder replaces the listener with a new one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent i = new Intent(view.getContext(), Description_NEw.class);
                i.putExtra("Selected_Joke", holder.jokeTv.getText().toString());
                i.putExtra("file", fileName);
                i.putExtra("MyPOS",position);
                view.getContext().startActivity(i);


            }
        });
    }

    @Override
    public int getItemCount() {
        return jokes.length;
    }

    public static class myViewHolder extends RecyclerView.ViewHolder {
        TextView jokeTv;
        public myViewHolder(View itemView) {
            super(itemView);
            jokeTv = itemView.findViewById(R.id.joke);
            // textFont is static so this static holder can reach it. It is null if no adapter has
            // been constructed yet.
            jokeTv.setTypeface(textFont,Typeface.BOLD);

        }
    }
}
