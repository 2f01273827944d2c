/*
 * Supplies the slider pages to ViewPager2, using each page's layout id as its view type so that
 * onCreateViewHolder can inflate it directly. Binding starts the page's optional animator. The
 * activity's page transformer then drives that animator through applyScrollProgress. Tapping any
 * page except the last moves to the next page.
 */
package com.helper.ads.library.core.onboarding

import slider.PageAnimator
import slider.SliderPage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class PageAdapter(private val pages: List<SliderPage>) : RecyclerView.Adapter<PageAdapter.PageViewHolder>() {
    override fun getItemCount(): Int {
        return pages.size
    }

    /**
     * Pages that share a layout share a view type and can reuse each other's holders.
     */
    override fun getItemViewType(position: Int): Int {
        return pages[position].getLayoutId()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PageViewHolder = PageViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(
        holder: PageViewHolder,
        position: Int
    ) = holder.bind(pages[position])

    inner class PageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var viewAnimator: PageAnimator? = null
        fun bind(pageModel: SliderPage) {
            // Each bind replaces the previous animator; a null factory leaves none, so progress
            // updates do nothing.
            viewAnimator = pageModel.getAnimatorFactory()?.invoke(itemView)?.also { it.start() }
            // Tapping a page moves to the next one
            itemView.setOnClickListener { view ->
                if (itemCount <= 1 || bindingAdapterPosition >= itemCount - 1)
                    // The last page ignores taps, so leaving onboarding is handled elsewhere.
                    return@setOnClickListener
                // The parent is ViewPager2's inner RecyclerView and its parent is the pager; any
                // other hierarchy makes the cast null and the tap is ignored.
                val viewPager = view.parent.parent as? ViewPager2
                viewPager?.currentItem = bindingAdapterPosition + 1
            }
        }

        // Progress uses page-transformer positions: 0 when centred and ±1 when one full page
        // off-screen.
        fun applyScrollProgress(progress: Float) {
            viewAnimator?.setProgress(progress)
        }
    }
}
