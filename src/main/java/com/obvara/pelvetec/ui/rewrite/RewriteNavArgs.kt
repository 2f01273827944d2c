package com.obvara.pelvetec.ui.rewrite

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.pelvetec.Ids

/** Where the rewrite screen goes on: the sentence sort, with no arguments. */
sealed class RewriteNavArgs {
    object Default : RewriteNavArgs() {
        fun toDirections(): NavDirections =
            ActionOnlyNavDirections(Ids.listening_practice_action_listening_practice_rewritefragment_to_listening_practice_sentencesortfragment)
    }
}
