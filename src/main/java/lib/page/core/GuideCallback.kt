/*
 * Interface that extends EditorCallback and adds no members.
 */
package lib.page.core

interface GuideCallback : EditorCallback {
}
