import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.zip.*;

/**
 * Build step: kotlin-parcelize-compiler on Maven Central is linked against the shaded
 * kotlin-compiler-embeddable (org.jetbrains.kotlin.com.intellij.*), while kotlin-maven-plugin runs the plain
 * kotlin-compiler (com.intellij.*). This rewrites the constant pools of its classes so they load in the plain one.
 * Usage: java tools/RelocateJar.java IN.jar OUT.jar
 */
public class RelocateJar {
    static final String FROM_SLASH = "org/jetbrains/kotlin/com/intellij/", TO_SLASH = "com/intellij/";
    static final String FROM_DOT = "org.jetbrains.kotlin.com.intellij.", TO_DOT = "com.intellij.";

    public static void main(String[] args) throws IOException {
        Path in = Paths.get(args[0]), out = Paths.get(args[1]);
        if (Files.exists(out) && Files.getLastModifiedTime(out).compareTo(Files.getLastModifiedTime(in)) > 0) return;
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(in));
             ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(out))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                byte[] data = zin.readAllBytes();
                if (e.getName().endsWith(".class")) data = relocate(data);
                zout.putNextEntry(new ZipEntry(e.getName()));
                zout.write(data);
                zout.closeEntry();
            }
        }
    }

    /** Rewrites the UTF-8 constants of one class file; everything after the constant pool is copied as it is. */
    static byte[] relocate(byte[] c) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(c.length + 64);
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1 -> {
                    String s = in.readUTF();
                    out.writeUTF(s.replace(FROM_SLASH, TO_SLASH).replace(FROM_DOT, TO_DOT));
                }
                case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                case 5, 6 -> { out.writeLong(in.readLong()); i++; }
                case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
                default -> throw new IOException("constant pool tag " + tag);
            }
        }
        out.write(in.readAllBytes());
        return bytes.toByteArray();
    }
}
