/*
 * Shows a flat list of remedy models as two kinds of RecyclerView rows: entries flagged isSection
 * become header rows, and all others become name rows. getItemViewType maps the flag to
 * SECTION_VIEW or CONTENT_VIEW. onCreateViewHolder picks the layout from that value, and
 * onBindViewHolder casts the holder to match. setFilter swaps in a new list and redraws. The
 * context is held through a WeakReference.
 */
package raltevel.ayurvedicupchar.ghareluupay.desinuskhe.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.R;
import raltevel.ayurvedicupchar.ghareluupay.desinuskhe.RemediesModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class RemediesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    ArrayList<RemediesModel> mRemediesModelList;
    /**
     * The reference is weak so the adapter does not keep the context alive. Once the context is
     * cleared, binding stops.
     */
    WeakReference<Context> mContextWeakReference;

    public static final int SECTION_VIEW = 0;
    public static final int CONTENT_VIEW = 1;

    public RemediesAdapter(ArrayList<RemediesModel> remediesModelArrayList, Context context) {
        mRemediesModelList = remediesModelArrayList;
        mContextWeakReference= new WeakReference<>(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = mContextWeakReference.get();
        // Any type other than SECTION_VIEW gets the item layout, so these values must stay in step
        // with getItemViewType.
        if(viewType== SECTION_VIEW){
            return new SectionHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_title,parent,false));
        }
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_name,parent,false),context);
    }

    @Override
    public int getItemViewType(int position) {
        if (mRemediesModelList.get(position).isSection){
            return SECTION_VIEW;
        }
        return CONTENT_VIEW;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder viewHolder, int position) {
        Context context =  mContextWeakReference.get();
        // With the context gone, the holder keeps whatever text it showed before.
        if(context==null) return;
        // This repeats the type test from onCreateViewHolder, so the cast below matches the holder
        // created for this position.
        if(getItemViewType(position)==SECTION_VIEW){
            SectionHeaderViewHolder headerViewHolder = (SectionHeaderViewHolder) viewHolder;
            RemediesModel sectionItem = mRemediesModelList.get(position);
            headerViewHolder.headerTitleTextview.setText(sectionItem.name);
        }
        else
        {
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            RemediesModel remediesModel = mRemediesModelList.get(position);
            itemViewHolder.nameTextview.setText(remediesModel.name);

        }
    }

    @Override
    public int getItemCount() {
        return mRemediesModelList.size();
    }

    /**
     * Copies the given items into a fresh list, so later changes to the caller's list do not reach
     * the adapter. An empty list shows no rows, and null throws from addAll.
     */
    public void setFilter(ArrayList<RemediesModel> remediesModels){
        mRemediesModelList = new ArrayList<>();
        mRemediesModelList.addAll(remediesModels);
        notifyDataSetChanged();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder
    {
        public TextView nameTextview;
        public ItemViewHolder(View itemView, Context context) {
            super(itemView);
            nameTextview = (TextView)itemView.findViewById(R.id.nameTextview);
        }
    }

    /**
     * The header holder is an inner class, not static, so each instance keeps a reference to its
     * adapter.
     */
    public class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView headerTitleTextview;
        public SectionHeaderViewHolder(View itemView) {
            super(itemView);
            headerTitleTextview = (TextView)itemView.findViewById(R.id.headerTitleTextview);
        }
    }
}
