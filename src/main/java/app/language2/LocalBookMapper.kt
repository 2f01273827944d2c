/*
 * Converts between LocalBook, LanguageReadingBook and RoomBook, and between WordModel and
 * RoomWord; the Room conversions copy every field one-to-one in both directions.
 */
package app.language2

import app.language.DownloadState
import app.room.RoomBook
import app.room.RoomWord

/**
 * The reading book takes bookId as its id and inside its Downloaded state, and its langCode comes
 * from the argument, not from the stored targetLangCode.
 */
fun LocalBook.toBookModel(targetLangCode: String): LanguageReadingBook {
    return LanguageReadingBook(
        id = bookId,
        title = title,
        imgUrl = imgPath,
        content = story,
        downloadState = DownloadState.Downloaded(bookId),
        langCode = targetLangCode
    )
}

/**
 * Sets id to 0 and bookId to this book's id, so passing the result through toBookModel gives back
 * the same book id; the given imgPath replaces imgUrl.
 */
fun LanguageReadingBook.toLocalBook(
    sourceLangCode: String,
    targetLangCode: String,
    imgPath: String
): LocalBook {
    return LocalBook(
        id = 0,
        bookId = this.id,
        title = this.title,
        story = this.content,
        sourceLangCode = sourceLangCode,
        targetLangCode = targetLangCode,
        imgPath = imgPath
    )
}

fun LocalBook.toRoomBook(): RoomBook {
    return RoomBook(
        id = this.id,
        bookId = this.bookId,
        title = this.title,
        story = this.story,
        sourceLangCode = this.sourceLangCode,
        targetLangCode = this.targetLangCode,
        imgPath = this.imgPath
    )
}

fun RoomBook.toLocalBookModel(): LocalBook {
    return LocalBook(
        id = this.id,
        bookId = this.bookId,
        title = this.title,
        story = this.story,
        sourceLangCode = this.sourceLangCode,
        targetLangCode = this.targetLangCode,
        imgPath = this.imgPath
    )
}


fun WordModel.toRoomWord(): RoomWord {
    return RoomWord(
        id = this.id,
        word = this.word,
        meaning = this.meaning,
        langCode = this.langCode,
        sendCallback = this.sendCallback
    )
}

fun RoomWord.toWordModel(): WordModel {
    return WordModel(
        id = this.id,
        langCode = this.langCode,
        meaning = this.meaning,
        word = this.word,
        sendCallback = this.sendCallback
    )
}
