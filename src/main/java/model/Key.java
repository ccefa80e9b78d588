/*
 * Wraps a name as its value; a Key and a StackKey with the same name are unequal.
 */
package model;

/** A key: a name made of dot-separated parts ("a.b"); the empty name has no parts. */
public class Key extends Value {

    public Key(String name) {
        super(name);
    }
}
