/*
 * Callback taking a LexemeCollectionId that passes its value to an onValueChange that ignores it.
 */
package search.composable

import app.lexeme3.LexemeCollectionId

internal object EmptyValueChange : (LexemeCollectionId) -> Unit {
  fun onValueChange(it: String) {
  }

  override fun invoke(p1: LexemeCollectionId) {
    onValueChange(it = p1.value)
  }
}
