/*
 * Displays a fixed set of onboarding cards, each with an icon and a text, and each card's view
 * floats using one of four animations. ItemSource.items supplies the sixteen cards to pass to
 * submitList. onCreateViewHolder builds an AnimatedViewHolder, whose init starts the animation,
 * and onBindViewHolder sets the text and icon for the card at a position. The animation starts
 * when the holder is created rather than when it is bound. A recycled holder therefore keeps the
 * animation and delay it first got, while its text and icon change.
 */
package onboarding

import app.res.AnimationResources
import app.res.DrawableIds
import app.res.StringResources
import app.ui.binding.ItemOnboardingBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.random.Random

class OnboardingAdapter :
    ListAdapter<OnboardingAdapter.OnboardingItem, OnboardingAdapter.AnimatedViewHolder>(DIFF_CALLBACK) {

    /**
     * With a private constructor, cards can be made only inside this class, so the list in
     * ItemSource is the whole set of cards.
     */
    class OnboardingItem private constructor(
        @DrawableRes val iconRes: Int, @StringRes val textRes: Int
    ) {


        companion object ItemSource {
            /**
             * The getter builds a new list of sixteen new objects on every read, so two reads
             * never share instances. The order here is the display order.
             */
            val items: List<OnboardingItem>
                get() = listOf(
                    OnboardingItem(DrawableIds.onboarding_img_travel, StringResources.on_boarding_item_1),
                    OnboardingItem(DrawableIds.onboarding_img_internet, StringResources.on_boarding_item_2),
                    OnboardingItem(DrawableIds.onboarding_img_colors, StringResources.on_boarding_item_3),
                    OnboardingItem(DrawableIds.onboarding_img_hobbies, StringResources.on_boarding_item_4),
                    OnboardingItem(DrawableIds.onboarding_img_weather, StringResources.on_boarding_item_5),
                    OnboardingItem(DrawableIds.onboarding_img_music, StringResources.on_boarding_item_6),
                    OnboardingItem(DrawableIds.onboarding_img_feelings, StringResources.on_boarding_item_7),
                    OnboardingItem(DrawableIds.onboarding_img_family, StringResources.on_boarding_item_8),
                    OnboardingItem(DrawableIds.onboarding_img_science, StringResources.on_boarding_item_9),
                    OnboardingItem(DrawableIds.onboarding_img_transport, StringResources.on_boarding_item_10),
                    OnboardingItem(DrawableIds.onboarding_img_film, StringResources.on_boarding_item_11),
                    OnboardingItem(DrawableIds.onboarding_img_jobs, StringResources.on_boarding_item_12),
                    OnboardingItem(DrawableIds.onboarding_img_communicate, StringResources.on_boarding_item_13),
                    OnboardingItem(DrawableIds.onboarding_img_sports, StringResources.on_boarding_item_14),
                    OnboardingItem(DrawableIds.onboarding_img_kitchen, StringResources.on_boarding_item_15),
                    OnboardingItem(DrawableIds.onboarding_img_numbers, StringResources.on_boarding_item_16)
                )
        }
    }

    companion object {
        /**
         * Both checks return false, so any submitted list is treated as entirely new and every
         * card is rebound.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OnboardingItem>() {
            override fun areItemsTheSame(oldItem: OnboardingItem, newItem: OnboardingItem): Boolean = false
            override fun areContentsTheSame(oldItem: OnboardingItem, newItem: OnboardingItem): Boolean = false
        }
    }

    inner class AnimatedViewHolder(private val binding: ItemOnboardingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // One of these four floating animations is picked at random for each holder.
            val animList = listOf(
                AnimationResources.anim_floating, AnimationResources.anim_floating_1, AnimationResources.anim_floating_2, AnimationResources.anim_floating_3
            )

            // Each item floats with a randomly picked animation and a random start delay
            binding.root.startAnimation(
                AnimationUtils.loadAnimation(binding.root.context, (animList.random())).apply {
                    // The delay is 0 to 2499 ms, so cards created together do not move in step.
                    startOffset = Random.nextLong(2500L)
                })
        }

        /**
         * The root view holds both the text and the icon drawn at its start.
         */
        fun bind(item: OnboardingItem) = with(binding.root) {
            setText(item.textRes)
            // Only the start drawable is set. The zeros leave the other three sides empty.
            setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnimatedViewHolder {
        val binding = ItemOnboardingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AnimatedViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AnimatedViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
