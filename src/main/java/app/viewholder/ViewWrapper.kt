/*
 * Holds a single View privately to offer it as a ViewContainer.
 */
package app.viewholder

import android.view.View

class ViewWrapper constructor(private val view: View) : ViewContainer
{
}
