package lib.page.core

/** Callback of a page. */
interface PageCallback
