/*
 * Maps link kinds to integer codes, 0 for Ariticle and 1 for Url.
 */
package app.model

enum class LinkType(val type:Int) {
    Ariticle(0),
    Url(1)
}
