/*
 * Lets an item act as its own delegate. createViewHolder inflates the layout from getLayoutRes
 * into the parent without attaching it, then hands that view to the subclass's createHolder.
 */
package app.recycler.items

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import recycler.ItemDelegate

abstract class LayoutListItem : BaseListItem(), ItemDelegate
{
    public override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    {
        val view = inflateView(parent.context, parent)
        return createHolder(view)
    }

    public abstract fun createHolder(view: View): RecyclerView.ViewHolder

    public abstract fun getLayoutRes(): Int

    public open fun inflateView(ctx: Context, group: ViewGroup): View {
        // With attachToRoot false the parent only supplies layout params, and RecyclerView
        // attaches the view itself.
        return LayoutInflater.from(ctx).inflate(getLayoutRes(), group, false)
    }
}
