package lib.page.core

/** Kinds of review; [id] goes into the review screen's "type" extra. */
enum class ReviewTypes(private val id: Int) {
    Interval(1);

    fun id(): Int = id
}
