// Stand-in for the Kotlin reflection type model (internal, not served as such): a type the checker compares.
package types;

public interface Type {
}
