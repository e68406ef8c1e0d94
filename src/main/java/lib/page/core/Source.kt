package lib.page.core

/** Where a [ValueConverter] reads a value from. */
interface Source
