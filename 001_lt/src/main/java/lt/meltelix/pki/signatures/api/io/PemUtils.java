package lt.meltelix.pki.signatures.api.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;

public final class PemUtils {

  @FunctionalInterface
  public interface IoExceptionHandler<E extends Exception> {
    void handle(IOException ex) throws E;
  }

  static abstract class DelegatingInputStream extends InputStream {
    private final InputStream delegate;

    DelegatingInputStream(InputStream delegate) {
      this.delegate = delegate;
    }

    @Override
    public int read() throws IOException {
      return delegate.read();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
      return delegate.read(b, off, len);
    }

    @Override
    public long skip(long n) throws IOException {
      return delegate.skip(n);
    }

    @Override
    public int available() throws IOException {
      return delegate.available();
    }

    @Override
    public void close() throws IOException {
      delegate.close();
    }

    @Override
    public void mark(int readlimit) {
      delegate.mark(readlimit);
    }

    @Override
    public void reset() throws IOException {
      delegate.reset();
    }

    @Override
    public boolean markSupported() {
      return delegate.markSupported();
    }
  }

  static abstract class DelegatingOutputStream extends OutputStream {
    private final OutputStream delegate;

    DelegatingOutputStream(OutputStream delegate) {
      this.delegate = delegate;
    }

    @Override
    public void write(int b) throws IOException {
      delegate.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
      delegate.write(b, off, len);
    }

    @Override
    public void flush() throws IOException {
      delegate.flush();
    }

    @Override
    public void close() throws IOException {
      delegate.close();
    }
  }

  /**
   * Close only flushes, so the wrapped stream stays open for its owner.
   */
  public static OutputStream nonClosing(OutputStream stream) {
    return new DelegatingOutputStream(stream) {
      @Override
      public void close() throws IOException {
        flush();
      }
    };
  }

  /**
   * Wraps the stream so that single-byte reads end, returning -1, at the first byte the predicate
   * rejects; that byte is consumed and lost. Bulk reads go straight to the delegate and are not
   * filtered.
   */
  public static InputStream filter(InputStream stream, Function<Byte, Boolean> charBindFunction) {
    return new DelegatingInputStream(stream) {
      @Override
      public int read() throws IOException {
        int c = super.read();
        // A byte the predicate accepts is passed through unchanged; end of input stays -1.
        return c == -1 || !charBindFunction.apply((byte) c) ? c : -1;
      }
    };
  }

  /**
   * Skips leading bytes the predicate accepts and returns a stream positioned at the first
   * rejected byte, or at end of input.
   */
  public static InputStream prefixWhile(InputStream stream,
      Function<Byte, Boolean> charBindFunction) throws IOException {
    // With mark support, each byte is marked before it is read, so reset puts back exactly the
    // first rejected byte.
    if (stream.markSupported()) {
      for (int c; ; ) {
        stream.mark(1);
        c = stream.read();
        if (c == -1 || !charBindFunction.apply((byte) c)) {
          break;
        }
      }
      stream.reset();
      return stream;
    }
    int c;
    // Without mark support, a one-byte pushback buffer returns the rejected byte to the front;
    // callers must use the returned stream, not the original.
    PushbackInputStream result = new PushbackInputStream(stream, 1);
    stream = result;
    do {
      c = result.read();
    } while (c != -1 && charBindFunction.apply((byte) c));
    // At end of input there is nothing to push back.
    if (c != -1) {
      result.unread(c);
    }
    return stream;
  }

  public static void writeUtf8(OutputStream stream, String text) throws IOException {
    stream.write(text.getBytes(StandardCharsets.UTF_8));
  }

  public static void close(Closeable closeable) throws IOException {
    if (closeable != null) {
      closeable.close();
    }
  }

  /**
   * An IOException from close goes to the handler when one is given and is otherwise dropped; a
   * null closeable is ignored.
   */
  public static <E extends Exception> void close(Closeable closeable, IoExceptionHandler<E>
      exceptionHandler) throws E {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException ex) {
        if (exceptionHandler != null) {
          exceptionHandler.handle(ex);
        }
      }
    }
  }

  public static long copy(InputStream input, OutputStream output) throws IOException {
    long result = 0L;
    byte[] buffer = new byte[8192];
    int count;
    // Stops on a zero-byte read as well as at end of input; returns the number of bytes written.
    while ((count = input.read(buffer)) > 0) {
      output.write(buffer, 0, count);
      result += count;
    }
    return result;
  }
}
