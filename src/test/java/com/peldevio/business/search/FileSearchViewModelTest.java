/*
 * Points FileUtils.rootDir at a temp folder and checks FileSearchViewModel.search: name parts
 * match regardless of case at any folder depth, and a blank keyword ends in status 2. Trampoline
 * schedulers finish the search before search() returns, so the LiveData already holds the result.
 */
package com.peldevio.business.search;

import static org.junit.Assert.assertEquals;


import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import base.Resource;
import fileops.FileUtils;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import model.FileItem;

@RunWith(RobolectricTestRunner.class)
public class FileSearchViewModelTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File savedRoot;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // rootDir is static, so the original value is kept and restored in tearDown.
        savedRoot = FileUtils.rootDir;
        FileUtils.rootDir = tmp.getRoot();
        // Tree: docs/Report-2024.pdf, docs/old/annual_report.txt and notes.txt.
        tmp.newFolder("docs", "old");
        tmp.newFile("docs/Report-2024.pdf");
        tmp.newFile("docs/old/annual_report.txt");
        tmp.newFile("notes.txt");
    }

    @After
    public void tearDown() {
        FileUtils.rootDir = savedRoot;
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void findsFilesByPartOfTheName() {
        FileSearchViewModel vm = new FileSearchViewModel();
        // "REPORT" matches "Report-2024.pdf" and, two levels down, "annual_report.txt", but not
        // notes.txt, giving 2 results.
        vm.search("REPORT");
        Resource<List<FileItem>> result = (Resource<List<FileItem>>) vm.getSearchResult().getValue();
        assertEquals(1, result.getStatus());
        assertEquals(2, result.getData().size());
        for (FileItem item : result.getData()) {
            assertEquals(true, item.file.getName().toLowerCase().contains("report"));
        }
    }

    @Test
    public void emptyKeywordIsRefused() {
        FileSearchViewModel vm = new FileSearchViewModel();
        // A whitespace-only keyword counts as empty and is refused with status 2.
        vm.search("  ");
        assertEquals(2, ((Resource) vm.getSearchResult().getValue()).getStatus());
    }
}
