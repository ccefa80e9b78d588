package app.pool;

import annotation.Nullable2;

/**
 * All four fields are public and may be null. The getters and setters read and write those fields
 * directly, with no checks.
 */
public class Quad<A, B, C, D> {

	public @Nullable2 A first;
	public @Nullable2 B second;
	public @Nullable2 C third;
	public @Nullable2 D fourth;

	public Quad (final @Nullable2 A first, final @Nullable2 B second, final @Nullable2 C third, final @Nullable2 D fourth) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}

	/**
	 * Leaves all four fields null until set.
	 */
	public Quad () {

	}

	public @Nullable2 A getFirst () {
		return first;
	}

	public @Nullable2 B getSecond () {
		return second;
	}

	public @Nullable2 C getThird () {
		return third;
	}

	public @Nullable2 D getFourth () {
		return fourth;
	}

	public void setFirst (final @Nullable2 A first) {
		this.first = first;
	}

	public void setSecond (final @Nullable2 B second) {
		this.second = second;
	}

	public void setThird (final @Nullable2 C third) {
		this.third = third;
	}

	public void setFourth (final @Nullable2 D fourth) {
		this.fourth = fourth;
	}
}
