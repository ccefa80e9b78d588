package app.pool;

import annotation.Nullable2;

/**
 * All three fields are public and may be null. The setters store the given reference as is.
 */
public class Triple<A, B, C> {

	public @Nullable2 A first;
	public @Nullable2 B second;
	public @Nullable2 C third;

	public Triple (final @Nullable2 A first, final @Nullable2 B second, final @Nullable2 C third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}

	/**
	 * Leaves all three fields null.
	 */
	public Triple () {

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

	public void setFirst (final @Nullable2 A first) {
		this.first = first;
	}

	public void setSecond (final @Nullable2 B second) {
		this.second = second;
	}

	public void setThird (final @Nullable2 C third) {
		this.third = third;
	}
}
