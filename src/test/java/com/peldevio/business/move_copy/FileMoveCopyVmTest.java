/*
 * Tests FileMoveCopyVm's copy and move on a temporary folder. RxJava's io and main schedulers run
 * on trampoline, so each call finishes before it returns and its LiveData result can be read at
 * once. The test instance registers on the default EventBus to capture the FileMoveEvent a move
 * posts. It unregisters after each test, so no test receives another test's events.
 */
package com.peldevio.business.move_copy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

import event.FileMoveEvent;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class FileMoveCopyVmTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The last FileMoveEvent received; it stays null when no event was posted.
     */
    private FileMoveEvent event;

    @Subscribe
    public void onMove(FileMoveEvent e) {
        event = e;
    }

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Registering needs at least one @Subscribe method on this class, here onMove.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void copyPutsCopiesInTheChosenFolder() throws Exception {
        File a = tmp.newFile("a.txt");
        File dir = tmp.newFolder("pics");
        new File(dir, "p.jpg").createNewFile();
        File dest = tmp.newFolder("dest");
        // Because dest already holds a.txt, the copy of a.txt must be named a(1).txt.
        tmp.newFile("dest/a.txt");
        FileMoveCopyVm vm = new FileMoveCopyVm();
        vm.copyFiles(Arrays.asList(a, dir), dest.getAbsolutePath(), 0);
        // Status 1 is the value both successful operations report in these tests.
        assertEquals(1, vm.getCopyResult().getValue().getStatus());
        assertTrue(new File(dest, "a(1).txt").exists());
        assertTrue(new File(dest, "pics/p.jpg").exists());
        // A copy leaves both sources in place and posts no move event.
        assertTrue(a.exists() && dir.exists());
        assertEquals(null, event);
    }

    @Test
    public void moveLeavesNoneBehindAndPostsThePathMap() throws Exception {
        File a = tmp.newFile("a.txt");
        File dir = tmp.newFolder("docs");
        new File(dir, "d.txt").createNewFile();
        File dest = tmp.newFolder("dest");
        FileMoveCopyVm vm = new FileMoveCopyVm();
        vm.moveFiles(Arrays.asList(a, dir), dest.getAbsolutePath(), 0);
        assertEquals(1, vm.getMoveResult().getValue().getStatus());
        assertFalse(a.exists());
        assertFalse(dir.exists());
        assertTrue(new File(dest, "docs/d.txt").exists());
        // The event's pathMap maps each moved file's old absolute path to its new one.
        assertEquals(new File(dest, "a.txt").getAbsolutePath(), event.pathMap.get(a.getAbsolutePath()));
    }

    @Test
    public void folderCannotGoIntoItself() throws Exception {
        File dir = tmp.newFolder("docs");
        FileMoveCopyVm vm = new FileMoveCopyVm();
        // The destination docs/sub lies inside the moved folder itself; the result must be status
        // 2 and the folder must stay where it was.
        vm.moveFiles(Arrays.asList(dir), tmp.newFolder("docs", "sub").getAbsolutePath(), 0);
        assertEquals(2, vm.getMoveResult().getValue().getStatus());
        assertTrue(dir.exists());
    }
}
