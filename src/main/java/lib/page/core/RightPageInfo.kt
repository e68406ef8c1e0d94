package lib.page.core

/** The right page of a [PageOptions]. */
interface RightPageInfo
