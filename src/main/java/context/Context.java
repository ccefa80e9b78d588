/*
 * record appends to log and overwrites result, so after three operations log has three lines while
 * result holds only the third one's.
 */
package context;

import java.util.ArrayList;
import java.util.List;

/** What an operation runs in: it records which tier and handler did each operation, and the result. */
public class Context {

    /** One line per operation done, oldest first: tier and handler, e.g. "modern NewOps.runKeyPair". */
    public final List<String> log = new ArrayList<>();
    /** The result of the last operation done. */
    public Object result;

    public void record(String by, Object result) {
        log.add(by);
        this.result = result;
    }
}
