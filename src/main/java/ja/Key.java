package ja;

/**
 * The key an Element is looked up by.
 */
public interface Key {
}
