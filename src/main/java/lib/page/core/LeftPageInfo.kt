package lib.page.core

/** The left page of a [PageOptions]. */
interface LeftPageInfo
