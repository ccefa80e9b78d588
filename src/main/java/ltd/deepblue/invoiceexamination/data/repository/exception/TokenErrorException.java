/*
 * An unchecked exception with no fields or overrides, so callers need not declare it.
 */
package ltd.deepblue.invoiceexamination.data.repository.exception;

public class TokenErrorException extends RuntimeException {
}
