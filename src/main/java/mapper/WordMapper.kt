package mapper

import lib.module.flashcards.data.remote.WordRemoteModel
import model.FlashcardItem

/** Words from the module's own lists (assets or server) are locked: they cannot be un-learned. */
object WordMapper {
    fun map(model: WordRemoteModel) = FlashcardItem(model.id, model.word, locked = true)
}
