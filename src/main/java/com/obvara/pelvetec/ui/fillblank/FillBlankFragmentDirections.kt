/*
 * Navigation directions out of the fill-in-the-blank screen: a single action to the rewrite
 * screen, named by its id in the Ids table.
 */
package com.obvara.pelvetec.ui.fillblank

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.pelvetec.Ids

internal abstract class FillBlankFragmentDirections {

  companion object {

    /**
     * Action-only directions carry no arguments to the rewrite screen.
     */
    public fun actionFillBlankFragmentToNext(): NavDirections =
        ActionOnlyNavDirections(Ids.listening_practice_action_listening_practice_fillblankfragment_to_listening_practice_rewritefragment)
  }
}
