package ua.drabetor.app.ui.adapter.util

import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy

open class RVPagerSnapHelperListenable(
    /** Limit used by the selected trimming mode: frames kept, or repeats of a recursive cycle kept */
    val maxPages: Int,
    val classId: Int)
    : StackTraceTrimmingStrategy  {
    /**
     * classId 1 keeps the first and last frames up to maxPages; any other value collapses repeated
     * recursive cycles.
     */
    override fun getTrimmedStackTrace(eventST: Array<StackTraceElement?>): Array<StackTraceElement?> {
        return when(classId) {
            1 -> {
                val currentLength = eventST.size
                if (currentLength <= maxPages) {
                    return eventST
                }

                // For an odd limit the extra frame goes to the head: maxPages 5 keeps 3 first and
                // 2 last.
                val amountFromLast = maxPages / 2
                val amountFromFirst = maxPages - amountFromLast
                // Only reached when the trace is longer than maxPages, so both copies stay in
                // bounds.
                val reducedTrace = arrayOfNulls<StackTraceElement?>(maxPages)

                System.arraycopy(eventST, 0, reducedTrace, 0, amountFromFirst)

                System.arraycopy(
                    eventST,
                    eventST.size - amountFromLast,
                    reducedTrace,
                    amountFromFirst,
                    amountFromLast
                )

                return reducedTrace
            }
            else -> {
                var result: Array<StackTraceElement?>? = null

                // Counts how many copies of the current cycle have been kept; reset to 1 whenever
                // a non-repeating frame is written.
                var trimmedFramesCount = 1
                val seenFrames: MutableMap<StackTraceElement?, Int> = HashMap()

                result = eventST //by default

                val reducedTrace = arrayOfNulls<StackTraceElement?>(eventST.size)

                var currentResultIndex = 0
                var currentEventSTIndex = 0

                while (currentEventSTIndex < eventST.size) {
                    val currentFrame: StackTraceElement? = eventST[currentEventSTIndex]

                    /*
                         * Iteratively build up a list of stack frames. If we have seen the frame before, figure out
                         * how many frames we've seen since then. If that series of frames has been seen before,
                         * then the last time we've seen it, those frames can be trimmed.
                         */
                    val previousIndex = seenFrames[currentFrame]

                    var isRecursive: Boolean

                    if (previousIndex == null) {
                        /*
                             * Haven't seen this frame before.
                             */
                        isRecursive = false
                    } else {
                        /**
                         * Calculate the number of frames elapsed between current index and the most recent index
                         * that we've seen the current frame.
                         */
                        val previousIndexValue = previousIndex.toInt()
                        val elapsedSinceLastAppearance: Int = currentEventSTIndex - previousIndexValue
                        var atLeastAsManyFrames = false
                        // A repeat counts only if the whole stretch since the last sighting fits
                        // again before the end of the trace.
                        if (currentEventSTIndex + elapsedSinceLastAppearance <= eventST.size) {
                            atLeastAsManyFrames = true
                            for (i in 0 until elapsedSinceLastAppearance) {
                                // Frames in the stretch since the previous sighting must match the
                                // following frames one by one.
                                if (eventST[previousIndexValue + i] != eventST[currentEventSTIndex + i]) {
                                    atLeastAsManyFrames = false
                                    break
                                }
                            }
                        }

                        isRecursive = atLeastAsManyFrames
                    }

                    // The frame is remembered at its own index, before any skip ahead
                    seenFrames[currentFrame] = currentEventSTIndex

                    if (!isRecursive) {
                        /*
                             * Not a recursive frame stack.
                             */
                        reducedTrace[currentResultIndex++] = eventST[currentEventSTIndex]
                        trimmedFramesCount = 1
                    } else {
                        val cycleLength = currentEventSTIndex - previousIndex!!

                        // Up to maxPages - 1 further copies of a cycle are kept after its first
                        // appearance; later copies are dropped.
                        if (trimmedFramesCount < maxPages) {
                            System.arraycopy(
                                eventST,
                                currentEventSTIndex,
                                reducedTrace,
                                currentResultIndex,
                                cycleLength
                            )
                            currentResultIndex += cycleLength
                            trimmedFramesCount++
                        }

                        /*
                             * Recursing frames, skip ahead to the end of the cycle.
                             */
                        currentEventSTIndex += cycleLength - 1
                    }

                    currentEventSTIndex++
                }

                // The working array is sized for the worst case, so the used prefix is copied into
                // an exact-size array.
                var resultOfRemovingRecursion: Array<StackTraceElement?> =
                    arrayOfNulls<StackTraceElement>(currentResultIndex)
                System.arraycopy(reducedTrace, 0, resultOfRemovingRecursion, 0, currentResultIndex)



                // The original array is returned unchanged when nothing was removed.
                if (resultOfRemovingRecursion.size < eventST.size) {
                    result = resultOfRemovingRecursion
                }

                return result
            }
        }
    }
}
