// Stand-in for the byte stream of Flutter's StandardMessageCodec (a ByteArrayOutputStream).
package stream;

import java.io.ByteArrayOutputStream;

public class OutputBuffer extends ByteArrayOutputStream {
}
