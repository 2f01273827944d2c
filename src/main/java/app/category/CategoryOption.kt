package app.category

/** The four ways to practise a category, in the order the category screen lists them. */
enum class CategoryOption { DIFFICULT, CLASSIC, FAST, CONVERSATION }
