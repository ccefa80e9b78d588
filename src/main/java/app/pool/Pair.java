package app.pool;

import annotation.Nullable2;

/**
 * Fields are public and may be null. Nothing is copied.
 */
public class Pair<A, B> {

	public @Nullable2 A first;
	public @Nullable2 B second;

	public Pair (final @Nullable2 A first, final @Nullable2 B second) {
		this.first = first;
		this.second = second;
	}

	/**
	 * Leaves both fields null.
	 */
	public Pair () {

	}

	public @Nullable2 A getFirst () {
		return first;
	}

	public @Nullable2 B getSecond () {
		return second;
	}

	public void setFirst (final @Nullable2 A first) {
		this.first = first;
	}

	public void setSecond (final @Nullable2 B second) {
		this.second = second;
	}
}
