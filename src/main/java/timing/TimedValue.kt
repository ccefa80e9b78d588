package timing

import kotlin.time.Duration

/**
 * Represents a value of type [T] together with its measured [duration].
 */
@SinceKotlin("1.3")
public data class TimedValue<T>(
    /** Value of measured computation. */
    public val value: T,
    /** Duration of computation of [value]. */
    public val duration: Duration
)
