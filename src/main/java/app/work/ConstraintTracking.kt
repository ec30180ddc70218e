/*
 * Helpers complete a worker's settable result future with failure or retry and return set's
 * Boolean result, which is false if the future was already completed.
 */
package app.work

import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.utils.futures.SettableFuture

private val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

private fun hasFirstState(future: SettableFuture<ListenableWorker.Result>): Boolean =
    future.set(ListenableWorker.Result.failure())

private fun hasSecondState(future: SettableFuture<ListenableWorker.Result>): Boolean =
    future.set(ListenableWorker.Result.retry())
