/*
 * Supplies item views for an AdapterView from a list of Spacecraft items. getView inflates the
 * model layout only when no recycled view is passed in. It then sets the image, name and colours
 * of the item at that position. getItem and getItemId index the same list, and the position serves
 * as the id.
 */
package raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.R;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Spacecraft;

import java.util.ArrayList;

public class CustomAdapter extends BaseAdapter {
    Context context;
    ArrayList<Spacecraft> spacecrafts;
    int lastPosition;
    public CustomAdapter(Context context, ArrayList<Spacecraft> spacecrafts) {
        this.context = context;
        this.spacecrafts = spacecrafts;
    }

    @Override
    public int getCount() {
        return spacecrafts.size();
    }

    @Override
    public Object getItem(int position) {
        return spacecrafts.get(position);
    }

    /**
     * Ids are plain positions, so they stay the same only while the list keeps its order.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView already has the model layout, so inflating is skipped. Every
        // field is still set below, so nothing from the previously shown item remains.
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            convertView = layoutInflater.inflate(R.layout.model, parent, false);
        }
        Spacecraft currentSpacecraft = (Spacecraft) this.getItem(position);
        ImageView spacecraftImg = (ImageView) convertView.findViewById(R.id.spacecraftImg);
        TextView nameTxt = (TextView) convertView.findViewById(R.id.nameTxt);
        CardView cardView=convertView.findViewById(R.id.cardView);
        nameTxt.setText(currentSpacecraft.getName());
        spacecraftImg.setImageResource(currentSpacecraft.getImage());
        // The card background and the name background take two separate colour values from the
        // item.
        cardView.setCardBackgroundColor(currentSpacecraft.getBackground());
        nameTxt.setBackgroundColor(currentSpacecraft.getBack());
        lastPosition=position;
        return convertView;
    }

}
