package app.dimens

import com.caldario.learnanewlanguage.R

/** Dimension resources the reading module reads by name. */
object Dimens {
    val dp_16: Int get() = R.dimen.dp_16
}
