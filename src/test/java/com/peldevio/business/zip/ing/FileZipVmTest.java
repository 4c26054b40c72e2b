package com.peldevio.business.zip.ing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;


import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.ArchiveInputStream;
import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.utils.IOUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.archive.ArchiveUtils;
import options.ArchiveOptions;

@RunWith(RobolectricTestRunner.class)
public class FileZipVmTest {

    private List<File> sources;
    private File work;

    @Before
    public void setUp() throws Exception {
        work = Files.createTempDirectory("zipsrc").toFile();
        sources = Arrays.asList(write("a.txt", "alpha"), write("b.bin", "\u0000\u0001bytes"),
                new File(work, "docs"));
        write("docs/c.txt", "in folder");
        write("docs/sub/d.txt", "deeper");
    }

    @Test
    public void zip7zAndTarHoldTheSameNamesAndBytes() throws Exception {
        Map<String, String> expected = tree(work);
        for (String format : new String[]{"zip", "7z", "tar"}) {
            String path = FileZipVm.compress(sources, options(format, null));
            assertTrue(path, new File(path).getName().startsWith("out"));
            assertEquals(format, expected, read(format, new File(path), null));
        }
    }

    @Test
    public void passwordZipCannotBeReadWithoutItsPassword() throws Exception {
        File zip = new File(FileZipVm.compress(sources, options("zip", "secret")));
        assertTrue(ArchiveUtils.isZipPasswordRequired(zip));
        File dest = Files.createTempDirectory("unzip").toFile();
        try {
            ArchiveUtils.extractZip(zip.getAbsolutePath(), dest.getAbsolutePath(), "wrong");
            fail("extracted with a wrong password");
        } catch (ZipException e) {
            assertEquals(ZipException.Type.WRONG_PASSWORD, e.getType());
        }
        ArchiveUtils.extractZip(zip.getAbsolutePath(), dest.getAbsolutePath(), "secret");
        assertEquals(tree(work), tree(dest));
    }

    private ArchiveOptions options(String format, String password) {
        ArchiveOptions options = new ArchiveOptions();
        options.format = format;
        options.outputName = "out." + format;
        options.filterText = password;
        return options;
    }

    private File write(String name, String text) throws Exception {
        File file = new File(work, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        return file;
    }

    /** Relative path of every file under dir, "/"-separated, with its text. */
    public static Map<String, String> tree(File dir) throws Exception {
        Map<String, String> map = new TreeMap<>();
        List<File> pending = new ArrayList<>(Arrays.asList(dir.listFiles()));
        while (!pending.isEmpty()) {
            File f = pending.remove(0);
            if (f.isDirectory()) {
                pending.addAll(Arrays.asList(f.listFiles()));
            } else {
                String rel = dir.toPath().relativize(f.toPath()).toString().replace('\\', '/');
                map.put(rel, new String(Files.readAllBytes(f.toPath()), "UTF-8"));
            }
        }
        return map;
    }

    private static Map<String, String> read(String format, File archive, String password) throws Exception {
        Map<String, String> map = new TreeMap<>();
        if ("zip".equals(format)) {
            File dest = Files.createTempDirectory("zipread").toFile();
            ArchiveUtils.extractZip(archive.getAbsolutePath(), dest.getAbsolutePath(), password);
            return tree(dest);
        } else if ("7z".equals(format)) {
            try (SevenZFile in = new SevenZFile(archive)) {
                SevenZArchiveEntry entry;
                while ((entry = in.getNextEntry()) != null) {
                    if (!entry.isDirectory()) {
                        byte[] data = new byte[(int) entry.getSize()];
                        IOUtils.readFully(in.getInputStream(entry), data);
                        map.put(entry.getName(), new String(data, "UTF-8"));
                    }
                }
            }
        } else {
            try (ArchiveInputStream<?> in = new TarArchiveInputStream(new FileInputStream(archive))) {
                ArchiveEntry entry;
                while ((entry = in.getNextEntry()) != null) {
                    if (!entry.isDirectory()) {
                        map.put(entry.getName(), new String(IOUtils.toByteArray(in), "UTF-8"));
                    }
                }
            }
        }
        return map;
    }
}
