package lt.meltelix.pki.signatures.api.params;

import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.function.Function;

import lt.meltelix.pki.signatures.api.io.StreamWritable;

/**
 * Immutable: the digest array is copied on the way in and on every way out, so callers cannot
 * alter the stored bytes.
 */
public final class DigestValue implements StreamWritable {

    private final DigestAlgorithm algorithm;
    private final byte[] digest;

    /**
     * Creates a new digest value based on the specified digest information. The value is decoded using the default base64 decoder.
     *
     * @param algorithm
     *         the digest algorithm for which the value is calculated
     * @param b64Value
     *         the base64-encoded digest value
     */
    public DigestValue(DigestAlgorithm algorithm, String b64Value) {
        this(algorithm, b64Value, Base64.getDecoder());
    }

    /**
     * Creates a new digest value based on the specified digest information. The value is decoded using the provided decoder.
     *
     * @param algorithm
     *         the digest algorithm for which the value is calculated
     * @param b64Value
     *         the base64-encoded digest value
     * @param decoder
     *         the base64 decoder used to decode the digest value
     */
    public DigestValue(DigestAlgorithm algorithm, String b64Value, Base64.Decoder decoder) {
        // The decoder throws IllegalArgumentException on malformed base64 before any length check
        // runs.
        byte[] newDigest = decoder.decode(b64Value);
        // Length must equal the algorithm's output size, so a truncated or padded value is
        // rejected here rather than failing a later comparison.
        checkDigestLength(algorithm, newDigest);

        this.algorithm = algorithm;
        this.digest = newDigest;
    }

    /**
     * Creates a new digest value based on the specified digest information and raw binary data.
     *
     * @param algorithm
     *         the digest algorithm for which the value is calculated
     * @param newDigest
     *         the raw digest data
     */
    public DigestValue(DigestAlgorithm algorithm, byte[] newDigest) {
        checkDigestLength(algorithm, newDigest);

        this.algorithm = algorithm;
        // Cloned after validation so later changes to the caller's array cannot bypass the length
        // check.
        this.digest = newDigest.clone();
    }

    private static void checkDigestLength(DigestAlgorithm algorithm, byte[] newDigest) {
        if (algorithm.getLength() != newDigest.length) {
            throw new IllegalArgumentException(MessageFormat.format(
                    "Invalid digest: expected length {0}, got {1}", algorithm.getLength(), newDigest.length));
        }
    }

    /**
     * Creates a new digest value based on the specified digest information and current digest state in a message digest engine.
     *
     * @param digestAlg
     *         the digest algorithm for which the value is calculated
     * @param md
     *         the message digest engine configured for the approved algorithm, in its current state
     */
    public DigestValue(DigestAlgorithm digestAlg, MessageDigest md) {
        // Compares JCA names exactly; an engine registered under an alias of the same algorithm is
        // rejected.
        if (!digestAlg.getJcaName().equals(md.getAlgorithm())) {
            throw new IllegalArgumentException(
                    MessageFormat.format("Digest algorithm is {0} and not {1}", md.getAlgorithm(), digestAlg.getJcaName()));
        }
        this.algorithm = digestAlg;
        // digest() resets the engine, so the caller's MessageDigest is reusable afterwards but its
        // prior state is consumed. No length check is needed because the algorithm already
        // matched.
        this.digest = md.digest();
    }

    public DigestAlgorithm getAlgorithm() {
        return algorithm;
    }

    public byte[] getDigest() {
        return digest.clone();
    }

    public String encode(Base64.Encoder encoder) {
        return applyTo(encoder::encodeToString);
    }

    /**
     * The function receives a fresh copy and may modify it freely.
     */
    public <R> R applyTo(Function<byte[], R> fun) {
        return fun.apply(digest.clone());
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(digest.clone());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DigestValue that = (DigestValue) o;
        // Identity comparison on algorithm assumes DigestAlgorithm is an enum or otherwise
        // singleton-valued.
        return algorithm == that.algorithm && Arrays.equals(digest, that.digest);
    }

    @Override
    public int hashCode() {
        int result = algorithm.hashCode();
        result = 31 * result + Arrays.hashCode(digest);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append('[');
        builder.append("alg=").append(algorithm.getJcaName());
        builder.append(',');
        // Digest is printed as standard base64, for example a 32-byte SHA-256 value gives 44
        // characters.
        builder.append(encode(Base64.getEncoder()));
        builder.append(']');
        return builder.toString();
    }
}
