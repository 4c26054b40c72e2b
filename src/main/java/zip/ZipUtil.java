/*
 * Finds a ZIP file's End Of Central Directory record by scanning backwards from the end of the
 * file, and reads the central directory's size and offset from it. It then computes a CRC32 over
 * exactly those bytes. fileCrc joins the two steps on a file it opens and closes. Any failure,
 * checked or not, is rethrown unwrapped.
 */
package zip;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

/**
 * 定位 ZIP 文件的 Central Directory，并计算其数据区的 CRC32
 */
public abstract class ZipUtil {

    /**
     * Both values are unsigned 32-bit fields read from the record, widened to long.
     */
    public static class CentralDirectory {
        public long offset;
        public long size;
    }

    /**
     * 计算 Central Directory 数据区（offset 起 size 字节）的 CRC32
     */
    public static long computeCentralDirectoryCrc(RandomAccessFile raf, CentralDirectory cd) throws IOException {
        CRC32 crc = new CRC32();
        long remaining = cd.size;
        raf.seek(cd.offset);
        // Reads at most 16384 bytes at a time, and never more than is left of the directory.
        int read = (int) Math.min(16384, remaining);
        byte[] buf = new byte[16384];

        do {
            read = raf.read(buf, 0, read);
            // A file that ends before size bytes gives a CRC of only the bytes actually read, with
            // no error.
            if (read == -1) break;
            crc.update(buf, 0, read);
            remaining -= read;
            if (remaining == 0) break;
            read = (int) Math.min(16384, remaining);
        } while (true);

        return crc.getValue();
    }

    /**
     * 从文件中定位 End Of Central Directory，返回 CD 信息
     */
    public static CentralDirectory findEndOfCentralDirectory(RandomAccessFile raf) throws IOException {
        long length = raf.length();
        // 22 bytes is the smallest End Of Central Directory record, so the first candidate
        // position is 22 bytes from the end.
        long seek = length - 22;
        if (seek < 0) {
            throw new ZipException("File too short to be a zip file: " + raf.length());
        }

        // The record can be followed by a comment of up to 65535 bytes, so the search goes at most
        // 65558 bytes back from the end, or to the start of a smaller file.
        long stop = length >= 65558 ? length - 65558 : 0;
        // ZIP stores the signature little-endian while readInt reads big-endian, so the constant
        // is byte-reversed once instead of reversing every read.
        int endSig = Integer.reverseBytes(101010256);
        do {
            raf.seek(seek);
            if (raf.readInt() == endSig) break;
            // Moves back one byte per try. Example: a 100-byte file is tested at positions 78, 77,
            // and so on down to 0.
            seek--;
            if (seek < stop) {
                throw new ZipException("End Of Central Directory signature not found");
            }
        } while (true);

        raf.skipBytes(2); // 跳过 disk number
        raf.skipBytes(2); // 跳过 disk start
        raf.skipBytes(2); // 跳过 recordsOnDisk
        raf.skipBytes(2); // 跳过 recordsTotal
        CentralDirectory cd = new CentralDirectory();
        // After the four skipped fields come the directory size and then its offset. Each is
        // byte-reversed from little-endian and masked, so a value with the top bit set stays
        // positive, up to 4294967295.
        cd.size = Integer.reverseBytes(raf.readInt()) & 0xFFFFFFFFL;
        cd.offset = Integer.reverseBytes(raf.readInt()) & 0xFFFFFFFFL;

        return cd;
    }

    /**
     * 计算文件 Central Directory 的 CRC32
     */
    public static long fileCrc(File file) {
        // The file is closed in finally whether or not reading succeeds.
        try {
            RandomAccessFile raf = new RandomAccessFile(file, "r");
            try {
                CentralDirectory cd = findEndOfCentralDirectory(raf);
                return computeCentralDirectoryCrc(raf, cd);
            } finally {
                raf.close();
            }
        } catch (Throwable e) {
            // sneakyThrow never returns; writing throw keeps the compiler satisfied that this path
            // ends.
            throw sneakyThrow(e);
        }
    }

    // 原样重新抛出异常（包括受检异常），不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is,
        // checked exceptions included.
        throw (T) thrown;
    }
}
