/*
 * Mutable holder of four nullable values, reached through public fields or through getters and
 * setters. It does not override equals or hashCode, so two instances compare by identity.
 */
package app.pool;

import annotation.Nullable;

public class Quad<A, B, C, D> {

	public @Nullable A first;
	public @Nullable B second;
	public @Nullable C third;
	public @Nullable D fourth;

	public Quad (final @Nullable A first, final @Nullable B second, final @Nullable C third, final @Nullable D fourth) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}

	/**
	 * All four fields start null; fill them with setters or by writing the fields directly.
	 */
	public Quad () {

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

	public @Nullable D getFourth () {
		return fourth;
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

	public void setFourth (final @Nullable D fourth) {
		this.fourth = fourth;
	}
}
