// Stand-in for the Kotlin reflection type model (internal, not served as such): a part of a type.
package types;

public interface TypeElement {
}
