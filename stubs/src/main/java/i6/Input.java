// Stand-in for Tink's SecretBytes-like input: its bytes.
package i6;

public interface Input {
    byte[] toBytes();
}
