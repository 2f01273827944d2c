/*
 * Presents survey answers as option cards that can be toggled, and records which are chosen in
 * selectedItems, a set held by the adapter rather than by the items. The companion gives two
 * option lists to submit: four for how much and five for why. onBindViewHolder hands each item to
 * bind, which draws it, applies the selected or unselected look and installs a click handler that
 * flips the item's membership in the set. Because the set outlives the views, a recycled row shows
 * the right state when it is rebound.
 */
package onboarding

import app.res.DrawableIds
import app.res.StringResources
import app.ui.binding.ItemSurveyBinding
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class SurveyAdapter : ListAdapter<SurveyAdapter.SurveyItem, SurveyAdapter.SurveyViewHolder>(DIFF_CALLBACK) {

    /**
     * The set compares items by data-class equality, so an option stays chosen when an equal but
     * new SurveyItem is submitted. Nothing shown here clears it when the list changes.
     */
    private val selectedItems = mutableSetOf<SurveyItem>()

    data class SurveyItem(@DrawableRes val iconRes: Int, @StringRes val strRes: Int)

    companion object {
        fun getHowMuchOptions(): List<SurveyItem> = listOf(
            SurveyItem(DrawableIds.onb_howmuch_1, StringResources.on_boarding_2_survey_1_1),
            SurveyItem(DrawableIds.onb_howmuch_2, StringResources.on_boarding_2_survey_1_2),
            SurveyItem(DrawableIds.onb_howmuch_3, StringResources.on_boarding_2_survey_1_3),
            SurveyItem(DrawableIds.onb_howmuch_4, StringResources.on_boarding_2_survey_1_4)
        )

        fun getWhyOptions(): List<SurveyItem> = listOf(
            SurveyItem(DrawableIds.onb_whydoyou_1, StringResources.on_boarding_2_survey_2_1),
            SurveyItem(DrawableIds.onb_whydoyou_2, StringResources.on_boarding_2_survey_2_2),
            SurveyItem(DrawableIds.onb_whydoyou_3, StringResources.on_boarding_2_survey_2_3),
            SurveyItem(DrawableIds.onb_whydoyou_4, StringResources.on_boarding_2_survey_2_4),
            SurveyItem(DrawableIds.onb_whydoyou_5, StringResources.on_boarding_2_survey_2_5)
        )

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SurveyItem>() {
            // Two items match when both resource ids match. For example, each entry of a fresh
            // getWhyOptions() list maps to the old row with the same ids.
            override fun areItemsTheSame(oldItem: SurveyItem, newItem: SurveyItem) =
                oldItem.iconRes == newItem.iconRes && oldItem.strRes == newItem.strRes

            // This uses identity, not equality. A fresh list from getHowMuchOptions() holds new
            // objects, so each matched row counts as changed and is rebound.
            override fun areContentsTheSame(oldItem: SurveyItem, newItem: SurveyItem) =
                oldItem === newItem
        }
    }

    inner class SurveyViewHolder(private val binding: ItemSurveyBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SurveyItem) {
            with(binding) {
                icon.setImageResource(item.iconRes)
                label.setText(item.strRes)
                setSelectedLook(item in selectedItems)

                // Toggles the selected look of the option
                root.setOnClickListener {
                    // remove returns false when the item was absent, so this one line handles both
                    // cases: an absent item is added and a present one is removed.
                    if (!selectedItems.remove(item)) selectedItems.add(item)
                    // Only this row is redrawn from the set; the adapter is not notified.
                    setSelectedLook(item in selectedItems)
                }
            }
        }

        private fun setSelectedLook(selected: Boolean) {
            with(binding) {
                if (selected) {
                    root.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                    label.setTextColor(Color.BLACK)
                    check.visibility = View.VISIBLE
                } else {
                    label.setTextColor(Color.WHITE)
                    root.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#2728352B"))
                    // INVISIBLE keeps the check mark's space in the layout, so the label does not
                    // shift when the option is toggled.
                    check.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyViewHolder {
        val binding = ItemSurveyBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SurveyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SurveyViewHolder, position: Int) =
        holder.bind(getItem(position))
}
