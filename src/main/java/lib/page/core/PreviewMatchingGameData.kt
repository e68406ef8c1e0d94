/*
 * Holds one preview entry pairing content with its meaning, plus item and category details.
 */
package lib.page.core

data class PreviewMatchingGameData(
    val mainContent: String,
    val meaning: String,
    val item_id: Int,
    val categoryPos: Int,
    val categoryTitle: String,
)
