/*
 * Marks result callbacks as a PageCallback with no members of their own.
 */
package lib.page.core

interface ResultCallback : PageCallback
