package d.b.a.placeholder;

/**
 * Empty class with no fields or methods.
 */
public class PlaceholderStub {
}
