/*
 * Lists the towns held by a ProfileDataListener in a RecyclerView, reading the presenter's list
 * afresh for every count and bind rather than keeping a copy. Tapping a row hands that town's id,
 * name and region id to the presenter's saveLocation, and a press tints the row grey. After the
 * list changes, refresh makes the rows catch up.
 */
package town.search;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.casamentos.launcher.R;

import java.util.List;

import app.onboarding.signup.presenter.ProfileDataListener;

import net.wellavik.datalegacy.entities.Town;

public class TownListAdapter extends RecyclerView.Adapter<TownListAdapter.TownViewHolder> {

    private ProfileDataListener presenter;

    public TownListAdapter(ProfileDataListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public TownViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TownViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_towns,parent,false));
    }

    @Override
    public void onBindViewHolder(TownViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // Needs getTowns to return a list, not null; its size is the row count.
        return getTowns().size();
    }

    public void refresh() {
        // Rebinds every row, since nothing records which towns changed.
        this.notifyDataSetChanged();
    }

    private List<Town> getTowns() {
        return presenter.getTowns();
    }

    private void notifySelected(Town town) {
        presenter.saveLocation(town.getIdTown(), town.getDescTown(), town.getIdRegion());
    }

    public class TownViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnTouchListener {

        private TextView nameText;
        private TextView detailText;
        private LinearLayout container;
        private View separator;

        public TownViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.llItemContainer);
            nameText = itemView.findViewById(R.id.tvName);
            detailText = itemView.findViewById(R.id.tvDetail);
            separator = itemView.findViewById(R.id.vSeparator);
            itemView.setOnClickListener(this);
            itemView.setOnTouchListener(this);
        }

        void bind(int position) {
            Town town = getTowns().get(position);
            // A null town leaves the row's text and separator as they were.
            if( town!=null) {
                nameText.setText(town.getDescTown());
                detailText.setText(town.getDescRegion());
                // Separator under every row but the last: with 3 towns, rows 0 and 1 show it and
                // row 2 hides it while keeping its space.
                if( position < TownListAdapter.this.getItemCount()-1 ){
                    separator.setVisibility(View.VISIBLE);
                }else{
                    separator.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public void onClick(View v) {
            try{
                // getAdapterPosition gives -1 while the layout is changing; the failed get is
                // caught and the tap does nothing.
                notifySelected(getTowns().get(getAdapterPosition()));
            }catch(Throwable t){
                t.printStackTrace();
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Highlight the row while it is pressed
            if( event.getAction()== MotionEvent.ACTION_DOWN ){
                container.setBackgroundColor( 0xFFEFEFEF );
            }else{
                container.setBackgroundColor( 0xFFFFFFFF );
            }
            // Returning false leaves the event to the click listener; any action other than a
            // press, even a move, turns the row white again.
            return false;
        }
    }



}
