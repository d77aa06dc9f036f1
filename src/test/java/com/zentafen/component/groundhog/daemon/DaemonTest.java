/*
 * Checks the native daemon that PushService launches. The tests start it through the service or
 * through Daemon.run directly. They then find the child process among this JVM's children by its
 * binary name and -u value, and read its command-line flags. After each test every child process
 * is destroyed, so a daemon from one test cannot match in the next.
 */
package com.zentafen.component.groundhog.daemon;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.zentafen.component.groundhog.push.PushService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DaemonTest {

    /** The arguments of the running daemon whose -u is the given type (waits up to 5 s). */
    private static List<String> daemonArgs(String userType) throws Exception {
        // Polls 100 times at 50 ms and returns null if no child matches in time, which the tests
        // turn into an assertion failure.
        for (int i = 0; i < 100; i++) {
            // A child qualifies when the first argument it reports ends in the billd binary name
            // and the word after -u equals the requested type.
            Optional<List<String>> args = ProcessHandle.current().children()
                    .map(p -> Arrays.asList(p.info().arguments().orElse(new String[0])))
                    .filter(a -> a.size() > 0 && a.get(0).endsWith(File.separator + "billd")
                            && a.indexOf("-u") >= 0 && userType.equals(a.get(a.indexOf("-u") + 1)))
                    .findFirst();
            if (args.isPresent()) return args.get();
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Returns the word after the flag; if the flag is absent, indexOf gives -1, so the first
     * argument comes back.
     */
    private static String arg(List<String> args, String flag) {
        return args.get(args.indexOf(flag) + 1);
    }

    @After
    public void stopDaemons() {
        // Destroys every child of the test process, not only the daemons.
        ProcessHandle.current().children().forEach(ProcessHandle::destroy);
    }

    /** Starting the push connection as the app does installs the daemon and runs it for the service. */
    @Test
    public void thePushServiceStartsTheDaemonForItself() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The ids 42 and 7 come back as the daemon's -d value "42:7", the token as -t, and the PA
        // type runs as PC.
        PushService.actionInit(app, "PA", 42, 7, "token-1", null);
        Intent started = shadowOf(app).getNextStartedService();
        // Robolectric only records started services, so the service is created and started by hand
        // with the intent that actionInit queued.
        Robolectric.buildService(PushService.class, started).create().startCommand(0, 1);

        List<String> args = daemonArgs("PC");
        assertTrue("daemon not running", args != null);
        File bin = new File(app.getDir("bin", Context.MODE_PRIVATE), "billd");
        assertEquals(bin.getAbsolutePath(), args.get(0));
        assertTrue(bin.canExecute());
        assertEquals(app.getPackageName(), arg(args, "-p"));
        assertEquals(PushService.class.getName(), arg(args, "-s"));
        assertEquals("300", arg(args, "-i"));
        assertEquals("42:7", arg(args, "-d"));
        assertEquals("token-1", arg(args, "-t"));
        assertEquals("mc.ridehail.example:9900", arg(args, "-m"));
    }

    /** A driver (DR) runs as DC; a type other than DR and PA is passed unchanged. */
    @Test
    public void driverAndPassengerTypesAreRenamedOthersKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // These intents carry only a user id, so -d ends in :0, and with no token -t receives the
        // literal text "null".
        Daemon.run(app, PushService.class, new Intent().putExtra("user_type", "DR").putExtra("user_id", 5L));
        // XY is neither DR nor PA, so it reaches the daemon's -u unchanged.
        Daemon.run(app, PushService.class, new Intent().putExtra("user_type", "XY").putExtra("user_id", 6L));
        List<String> driver = daemonArgs("DC");
        assertTrue("driver daemon not running", driver != null);
        assertEquals("5:0", arg(driver, "-d"));
        assertEquals("null", arg(driver, "-t"));
        List<String> other = daemonArgs("XY");
        assertTrue("daemon of another type not running", other != null);
        assertEquals("6:0", arg(other, "-d"));
    }
}
