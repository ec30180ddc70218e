/*
 * Holds a fixed set of key code values, each made by wrapping a raw integer in a Compose Key and
 * reading back its keyCode. Other code can then compare against plain values without building Key
 * objects. All values are fields of one object and are computed once, on its first access.
 */
package app.editor

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.input.key.Key

/**
 * Because this is an object, all the fields below are initialized together the first time any of
 * them is read, and are then shared by every caller.
 */
object KeyCodes {

    /**
     * Each field needs the opt-in because the Key call it makes is marked experimental. The field
     * name repeats the integer passed to Key, not the resulting keyCode.
     */
    @OptIn(ExperimentalComposeUiApi::class) val keyCode29 = Key(29).keyCode

    @OptIn(ExperimentalComposeUiApi::class) val keyCode31 = Key(31).keyCode

    @OptIn(ExperimentalComposeUiApi::class) val keyCode36 = Key(36).keyCode

    @OptIn(ExperimentalComposeUiApi::class) val keyCode50 = Key(50).keyCode

    @OptIn(ExperimentalComposeUiApi::class) val keyCode53 = Key(53).keyCode

    @OptIn(ExperimentalComposeUiApi::class) val keyCode52 = Key(52).keyCode

    @OptIn(ExperimentalComposeUiApi::class) val keyCode54 = Key(54).keyCode

    @OptIn(ExperimentalComposeUiApi::class) val keyCode73 = Key(73).keyCode

    @OptIn(ExperimentalComposeUiApi::class) val keyCode21 = Key(21).keyCode

    @OptIn(ExperimentalComposeUiApi::class) val keyCode22 = Key(22).keyCode

    @OptIn(ExperimentalComposeUiApi::class) val keyCode19 = Key(19).keyCode

    @OptIn(ExperimentalComposeUiApi::class) val keyCode20 = Key(20).keyCode

    @OptIn(ExperimentalComposeUiApi::class) val keyCode92 = Key(92).keyCode

    @OptIn(ExperimentalComposeUiApi::class) val keyCode93 = Key(93).keyCode

    @OptIn(ExperimentalComposeUiApi::class) val keyCode122 = Key(122).keyCode

    @OptIn(ExperimentalComposeUiApi::class) val keyCode123 = Key(123).keyCode

    @OptIn(ExperimentalComposeUiApi::class) val keyCode124 = Key(124).keyCode

    @OptIn(ExperimentalComposeUiApi::class) val keyCode66 = Key(66).keyCode

    @OptIn(ExperimentalComposeUiApi::class) val keyCode67 = Key(67).keyCode

    @OptIn(ExperimentalComposeUiApi::class) val keyCode112 = Key(112).keyCode

    @OptIn(ExperimentalComposeUiApi::class) val keyCode279 = Key(279).keyCode

    @OptIn(ExperimentalComposeUiApi::class) val keyCode277 = Key(277).keyCode

    @OptIn(ExperimentalComposeUiApi::class) val keyCode278 = Key(278).keyCode

    @OptIn(ExperimentalComposeUiApi::class) val keyCode61 = Key(61).keyCode
}
