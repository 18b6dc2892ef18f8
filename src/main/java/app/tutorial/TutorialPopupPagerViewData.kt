/*
 * Pairs a tutorial type with the list of pages the popup pager shows.
 */
package app.tutorial

data class TutorialPopupPagerViewData(
    val tutorialPopupType: TutorialType,
    val tutorialList: List<TutorialViewData>
)
