package ja;

/**
 * The key an e is looked up by.
 */
public interface f_2 {
}
