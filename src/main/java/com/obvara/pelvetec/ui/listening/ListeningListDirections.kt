/*
 * Supplies the navigation directions that take the listening list screen to the preview screen,
 * with no arguments attached.
 */
package com.obvara.pelvetec.ui.listening

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.pelvetec.Ids

internal abstract class ListeningListDirections {

  companion object {

    public fun toPreviewAction(): NavDirections =
        ActionOnlyNavDirections(Ids.listening_practice_action_listening_practice_listeninglistfragment_to_listening_practice_previewfragment)
  }
}
