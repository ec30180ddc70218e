package app.theme

/**
 * Defines the complete typography system for the app.
 */
object Typography {
    /**
     * The Display, Headline, Body and Label getters are composable and read
     * MaterialTheme.typography.
     */
    val display = Display
    val headline = Headline
    val title = TitleTextStyles
    val body = Body
    val label = Label
}
