package app.category

/** The practice options of a category screen, in the order the catalog lists them. */
enum class CategoryType { DIFFICULT, CLASSIC, FAST, CONVERSATION }
