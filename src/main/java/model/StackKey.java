/*
 * Wraps a name; it is equal only to another StackKey with an equal name, never to a Key.
 */
package model;

/** A key for stacks and queues; not the Key of the key-pair routes. */
public class StackKey extends Value {

    public StackKey(String name) {
        super(name);
    }
}
