/*
 * Lets callers read success, code, message and data the same way, with each subclass supplying all
 * four.
 */
package network

/**
 * A server answer in a shape of its own: subclasses say where code, message and data are.
 */
abstract class BaseApiResponse<T> {
    abstract fun isSuccess(): Boolean

    abstract fun getResCode(): Int

    abstract fun getResponseData(): T

    abstract fun getMsg(): String
}
