/*
 * Enumerates two width modes: matching the parent or wrapping content.
 */
package ui.dialog

enum class DialogWidth {
    MATCH_PARENT,
    WRAP_CONTENT
}
