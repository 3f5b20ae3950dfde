// Backend stand-in used by tests and the start profile (not the real service): a multipart part.
package stubserver;

/** One multipart part. */
final class Part {
    final String name, filename, type;
    final byte[] data;

    Part(String name, String filename, String type, byte[] data) {
        this.name = name;
        this.filename = filename;
        this.type = type;
        this.data = data;
    }
}
