package app.vocab2

/** Kind of a legacy word row (`words.wordType`): a single word or a phrasal word. */
enum class WordType { WORD, PHRASAL }
