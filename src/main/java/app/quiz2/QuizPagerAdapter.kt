/*
 * Pages one QuestionFragment per question in a ViewPager2. Item ids carry a generation counter, so
 * each call to setItems makes the pager drop the old fragments and build new ones.
 */
package app.quiz2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.question.ui.QuestionFragment
import app.vocab.Question

class QuizPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private var list: List<Question> = listOf()
    private var selectedIndex: Int = 0
    private var generation: Int = 0
    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        // The generation goes in the high 32 bits and the position in the low 32 bits, so
        // generation 2 and position 5 give 0x0000000200000005.
        return (generation.toLong() shl 32) or position.toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        // Ids from an earlier generation, or ids whose position is past the end of the current
        // list, are rejected.
        return (itemId ushr 32).toInt() == generation && (itemId and 0xFFFFFFFFL) < list.size
    }

    fun getItem(position: Int): Question {
        return list[position]
    }

    override fun createFragment(position: Int): Fragment {
        return QuestionFragment.newInstance(getItem(position))
    }

    fun isSelected(position: Int): Boolean {
        return selectedIndex == position
    }

    fun setItems(selected: Int, items: List<Question>) {
        this.list = items
        this.selectedIndex = selected
        // Bumping the generation changes every item id, including ids at unchanged positions.
        generation++
        notifyDataSetChanged()
    }
}
