/*
 * Runs CrashHandler.uncaughtException on the test thread, then reads back the log it writes under
 * a Crashes folder in external storage. The handler calls System.exit, so a SecurityManager that
 * allows every permission but throws on exit is installed only around the call. The exception it
 * throws carries the exit status.
 */
package com.talrazo.maptoollib.assistants.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashHandlerTest {

    /** The handler ends the process after writing; the exit is turned into an exception here. */
    @Test
    public void crashWritesItsStackTraceBeforeTheProcessEnds() throws Exception {
        SecurityManager previous = System.getSecurityManager();
        // Both checkPermission overloads are empty, so checkExit is the only check that can refuse
        // anything.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            new CrashHandler().uncaughtException(Thread.currentThread(),
                    new RuntimeException("booking failed", new IllegalStateException("no car")));
            fail("the process should end");
        } catch (SecurityException expected) {
            // The handler exits with status 0.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Restored in finally, so later tests run under the previous manager even when an
            // assertion fails.
            System.setSecurityManager(previous);
        }
        File[] logs = new File(Environment.getExternalStorageDirectory(), "Crashes").listFiles();
        // One crash gives exactly one log file.
        assertEquals(1, logs.length);
        String text = new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(text.startsWith("Thread[id=" + Thread.currentThread().getId()));
        // Each exception in the chain, the top one included, is written as "caused by: class:
        // message", followed by its frames on tab-indented lines. The top exception's first frame
        // is this test method.
        assertTrue(text.contains("caused by: java.lang.RuntimeException: booking failed\n\t"
                + getClass().getName() + ".crashWritesItsStackTraceBeforeTheProcessEnds"));
        assertTrue(text.contains("caused by: java.lang.IllegalStateException: no car\n"));
    }
}
