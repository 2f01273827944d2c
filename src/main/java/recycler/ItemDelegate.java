package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Makes the view holder of a list item. */
public interface ItemDelegate {
    RecyclerView.ViewHolder createViewHolder(ViewGroup parent);
}
