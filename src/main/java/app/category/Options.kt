/*
 * Bundles an icon, title and description integer with a CategoryOption type.
 */
package app.category

data class Options(val iconId: Int, val title: Int, val desc: Int, val type: CategoryOption)
