/*
 * Supplies a ViewPager2 with one QuizFragment page per entry in listOfQuiz, passing each page its
 * position, its own All entry, and the shared mode and ratio.
 */
package quiz.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import screens.QuizFragment
import com.example.quizmodule.question.All

internal class QuizPagerAdapter(fm: Fragment, private val listOfQuiz: List<All>, private val mode: Int, private val ratio: Float) : FragmentStateAdapter(fm) {
    override fun createFragment(position: Int): Fragment {
        return QuizFragment.newInstance(position, mode, listOfQuiz[position], ratio)
    }

    override fun getItemCount() = listOfQuiz.size
}
