/*
 * Queries a transaction's status and, for most check types, keeps re-querying until the status is
 * final, all under a roughly two-minute deadline. Each invoke restarts a countdown job, then polls
 * the repository on the IO dispatcher. Every response is checked against the countdown: a finished
 * countdown becomes a WaitingTimeout failure. WAYFORPAY results are accepted or rejected by reason
 * code. Other types are accepted on SUCCESS, rejected on FAILURE, or re-queried after one second
 * on NOT_READY.
 */
package ua.drabetor.app.feature.checkout.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.drabetor.app.feature.checkout.domain.CheckoutRepository
import ua.drabetor.app.feature.checkout.domain.CheckoutThrowable
import ua.drabetor.app.feature.checkout.domain.model.TransactionCheckType
import ua.drabetor.app.feature.checkout.domain.model.TransactionStatus
import ua.drabetor.app.feature.checkout.domain.model.TransactionStatusType

class CheckTransactionStatusUseCase(
    private val checkoutRepository: CheckoutRepository,
) {
    /**
     * The countdown runs in its own scope, so it is not a child of the caller's coroutine.
     */
    private val timerScope = CoroutineScope(Dispatchers.Default)

    /**
     * Shared between invoke, the polling path and tick. It is null until the first invoke.
     */
    private var timer: Job? = null

    suspend operator fun invoke(
        transactionId: Long,
        type: TransactionCheckType,
    ): Result<TransactionStatus> {
        // Each call stops any previous countdown before starting a fresh one.
        stopTimer()
        timer = timerScope.launch {
            tick(COUNT_DOWN_TIME)
        }
        // Polling runs on IO while the countdown advances on Default.
        return withContext(Dispatchers.IO) { checkTransactionStatus(transactionId, type) }
    }

    private suspend fun checkTransactionStatus(
        transactionId: Long,
        type: TransactionCheckType,
    ): Result<TransactionStatus> {
        // mapCatching turns exceptions thrown while handling the status into a failed Result.
        return checkoutRepository.checkTransactionStatus(transactionId, type)
            .mapCatching { handleTransactionStatus(transactionId, type, it) }
    }

    private suspend fun handleTransactionStatus(
        transactionId: Long,
        type: TransactionCheckType,
        status: TransactionStatus,
    ): TransactionStatus {
        // A countdown that has ended, whether cancelled by tick's own stopTimer or completed,
        // means the deadline passed.
        timer?.takeIf { it.isCancelled || it.isCompleted }
            ?.let { throw CheckoutThrowable.WaitingTimeout }

        when (type) {
            TransactionCheckType.WAYFORPAY -> {
                stopTimer()
                // Reason codes that are returned as a valid status
                return when (status.reasonCode) {
                    5100 -> status
                    1134 -> status
                    1100 -> status
                    else -> throw CheckoutThrowable.Unknown(status.reason)
                }
            }

            else -> {
                when (status.transactionStatusType) {
                    TransactionStatusType.SUCCESS -> {
                        stopTimer()
                        return status
                    }

                    TransactionStatusType.FAILURE -> {
                        stopTimer()
                        throw CheckoutThrowable.Fail(status.reason)
                    }

                    TransactionStatusType.NOT_READY -> {
                        // getOrThrow rethrows a failed retry so the outer mapCatching records it.
                        // Each retry is re-checked against the countdown first.
                        delay(COUNT_DOWN_STEP)
                        return checkTransactionStatus(transactionId, type).getOrThrow()
                    }
                }
            }
        }
    }

    /**
     * Joining after cancel ensures the old countdown has fully ended before a new one replaces it.
     */
    private suspend fun stopTimer() {
        timer?.apply {
            cancel()
            join()
        }
    }

    /**
     * From 120000 the value drops by 1000 after each one-second delay. At 0 it still waits once
     * more, so the countdown lasts about 121 seconds before stopTimer leaves the job cancelled.
     */
    private suspend fun tick(nextTime: Long) {
        delay(COUNT_DOWN_STEP)
        if (nextTime > 0L) {
            tick(nextTime - COUNT_DOWN_STEP)
        } else {
            stopTimer()
        }
    }

    companion object {
        private const val COUNT_DOWN_TIME = 2L * 60L * 1000L // 2 minutes

        private const val COUNT_DOWN_STEP = 1000L // 1 second
    }
}
