package app.work

import androidx.work.c_2
import androidx.work.impl.utils.futures.SettableFuture
import p5.m_2

private val TAG: String = m_2.i("ConstraintTrkngWrkr")

/**
 * Returns false, leaving the current value, when the future was already completed.
 */
private fun hasFirstState(future: SettableFuture<c_2.a_2>): Boolean =
    future.set(c_2.a_2.a())

private fun hasSecondState(future: SettableFuture<c_2.a_2>): Boolean =
    future.set(c_2.a_2.b())
