/*
 * Navigation directions out of the preview screen: one action that leads on to the
 * fill-in-the-blank screen, named through the Ids table.
 */
package com.obvara.pelvetec.ui.preview

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.pelvetec.Ids

internal abstract class PreviewFragmentDirections {

  companion object {

    /**
     * Action-only directions carry no arguments to the fill-in-the-blank screen.
     */
    public fun actionNext(): NavDirections =
        ActionOnlyNavDirections(Ids.listening_practice_action_listening_practice_previewfragment_to_listening_practice_fillblankfragment)
  }
}
