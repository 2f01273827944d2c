/*
 * Sets up a tour shown over a fragment through chained calls. Each setter passes its value to the
 * one TourPresenter made with the builder and returns the builder. show and dismiss delegate to
 * that presenter. The constructor is private, so instances come only from Factory.create.
 */
package app.tour

import android.view.View
import androidx.fragment.app.Fragment
import highlight.HighlightParameters

public class TourBuilder private constructor(fragment: Fragment)
{
    private val presenter: TourPresenter = TourPresenter(fragment)

    fun show()
    {
        presenter.show()
    }

    public companion object Factory
    {
        public fun create(fragment: Fragment): TourBuilder
        {
            return TourBuilder(fragment)
        }
    }

    public fun setCancelable(value: Boolean): TourBuilder
    {
        // Values go to the presenter at once rather than being collected until show. For example,
        // create(f).setCancelable(false).show() sets the flag before show runs.
        presenter.isCancelable = value
        return this
    }

    public fun setBackgroundColor(value: Int): TourBuilder
    {
        presenter.backgroundColor = value
        return this
    }
    public fun setOnClickListener(block: () -> Unit): TourBuilder
    {
        presenter.setOnClickListener(block)
        return this
    }

    public fun setHighlightParameters(highlightParameters: List<HighlightParameters>): TourBuilder
    {
        presenter.setHighlightParameters(highlightParameters)
        return this
    }

    public fun setOnDismissListener(dismissCallback: () -> Unit): TourBuilder
    {
        presenter.setOnDismissListener(dismissCallback)
        return this
    }

    public fun setOnShowListener(showCallback: (View?) -> Unit): TourBuilder
    {
        presenter.setOnShowListener(showCallback)
        return this
    }

    public fun dismiss(): Unit = presenter.dismiss()
}
