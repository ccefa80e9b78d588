/*
 * Mutable holder of two nullable values, reached through public fields or through getters and
 * setters; the no-argument constructor leaves both values null.
 */
package app.pool;

import annotation.Nullable;

public class Pair<A, B> {

	public @Nullable A first;
	public @Nullable B second;

	public Pair (final @Nullable A first, final @Nullable B second) {
		this.first = first;
		this.second = second;
	}

	public Pair () {

	}

	public @Nullable A getFirst () {
		return first;
	}

	public @Nullable B getSecond () {
		return second;
	}

	public void setFirst (final @Nullable A first) {
		this.first = first;
	}

	public void setSecond (final @Nullable B second) {
		this.second = second;
	}
}
