package app.editor

import androidx.compose.ui.text.input.TextFieldValue as TextValue

/**
 * totalChars sums the full text of every stored entry, so snapshots of 40, 41 and 42 chars count
 * as 123.
 */
class UndoHistory(private val maxChars: Int = 100_000) {

  private var undoStack: HistoryNode? = null
  private var redoStack: HistoryNode? = null
  private var totalChars = 0

  private var lastEditTime: Long? = null

  private var mergePaused = false

  private class HistoryNode(var next: HistoryNode?, var state: TextValue)

  fun recordEdit(text: TextValue) {
    /**
     * A pause therefore covers only the next recorded edit.
     */
    mergePaused = false
    /**
     * An identical state is ignored, so redo history survives.
     */
    if (text == undoStack?.state) return
    // Same text: replace the top entry instead of pushing a new one.
    if (text.text == undoStack?.state?.text) {
      // Redo history and totalChars stay unchanged.
      undoStack?.state = text
    } else {
      undoStack = HistoryNode(undoStack, text)
      redoStack = null
      totalChars += text.text.length
      if (totalChars > maxChars) trimToMaxChars()
    }
  }

  fun pauseMerging() {
    mergePaused = true
  }

  // Records only when merging is paused or the merge interval has passed since the last recorded edit.
  fun recordAt(text: TextValue, nowMs: Long = nowMillis()) {
    val last = lastEditTime
    // A missing lastEditTime counts as 0.
    if (mergePaused || nowMs > (last ?: 0L) + mergeIntervalMillis()) {
      lastEditTime = nowMs
      recordEdit(text)
    }
  }

  fun undo(): TextValue? {
    val node = undoStack ?: return null
    // The bottom entry is the base state and is never undone.
    val prev = node.next ?: return null
    undoStack = prev
    totalChars -= node.state.text.length
    redoStack = HistoryNode(redoStack, node.state)
    return prev.state
  }

  fun redo(): TextValue? {
    val node = redoStack ?: return null
    redoStack = node.next
    val state = node.state
    undoStack = HistoryNode(undoStack, state)
    totalChars += state.text.length
    return state
  }

  // Drops the oldest entry.
  private fun trimToMaxChars() {
    val head = undoStack ?: return
    if (head.next == null) return
    var node = head
    while (node.next?.next != null) {
      node = node.next!!
    }
    totalChars -= node.next!!.state.text.length
    node.next = null
  }
}

private fun nowMillis(): Long = System.currentTimeMillis()

/** Edits closer together than this are merged into one undo step. */
private fun mergeIntervalMillis(): Long = 5_000L
