/*
 * Mutable holder of three nullable values, reached through public fields or through getters and
 * setters, with no equals or hashCode override.
 */
package app.pool;

import annotation.Nullable;

public class Triple<A, B, C> {

	public @Nullable A first;
	public @Nullable B second;
	public @Nullable C third;

	public Triple (final @Nullable A first, final @Nullable B second, final @Nullable C third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}

	/**
	 * All three fields start null until they are set.
	 */
	public Triple () {

	}

	public @Nullable A getFirst () {
		return first;
	}

	public @Nullable B getSecond () {
		return second;
	}

	public @Nullable C getThird () {
		return third;
	}

	public void setFirst (final @Nullable A first) {
		this.first = first;
	}

	public void setSecond (final @Nullable B second) {
		this.second = second;
	}

	public void setThird (final @Nullable C third) {
		this.third = third;
	}
}
