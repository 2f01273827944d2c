package app.vocab2

/** Which words a learning session asks: any not difficult (classic) or the difficult and unlearned ones. */
enum class DifficultyLevel { CLASSIC, DIFFICULT }
