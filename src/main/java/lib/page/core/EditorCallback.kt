package lib.page.core

/** Callback of an editor screen. */
interface EditorCallback
