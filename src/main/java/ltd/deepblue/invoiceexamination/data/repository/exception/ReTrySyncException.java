/*
 * A checked exception with no members of its own, so callers must declare it or catch it.
 */
package ltd.deepblue.invoiceexamination.data.repository.exception;

public class ReTrySyncException extends Exception {
}
