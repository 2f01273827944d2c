package sound

import app.res.RawResources

/** The answer and result sounds of the learning screens, each with its raw resource. */
enum class SoundEffect(val resId: Int) {
    CORRECT(RawResources.correct),
    WRONG(RawResources.wrong),
    CONGRATULATIONS(RawResources.congratulations),
    UN_SUCCESS(RawResources.unsuccess),
    COUNTDOWN(RawResources.countdown),
}
