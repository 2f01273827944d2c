package recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** One item of a RecyclerView list: its id, state and view-holder callbacks. */
public interface ListItem {
    long getId();

    void setId(long id);

    boolean isEnabled();

    ItemDelegate getDelegate();

    boolean onFailedToRecycleView(RecyclerView.ViewHolder holder);

    void onViewAttached(RecyclerView.ViewHolder holder);

    void onViewDetached(RecyclerView.ViewHolder holder);

    void bindSelection(RecyclerView.ViewHolder holder, List<Object> payloads);

    void onViewRecycled(RecyclerView.ViewHolder holder);
}
