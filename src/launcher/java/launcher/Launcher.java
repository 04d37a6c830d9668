package launcher;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start: runs the app under Robolectric the way a phone would (see Session) and reads the
 * user's actions from standard input. Holds no app logic.
 *
 * Options: --fresh forgets the app's stored data of earlier starts; --wework <userId> is the
 * WeWork user the WeWork stand-in signs in; --latest-version <code> makes the backend stand-in offer
 * that version code as the latest app version.
 */
public class Launcher {
    public static void main(String[] args) {
        // Options become system properties that Session and the backend read inside the run. An
        // option without its value is ignored, and ++i steps over the value so it is not read as
        // an option.
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--fresh")) System.setProperty("launcher.fresh", "true");
            if (args[i].equals("--wework") && i + 1 < args.length) System.setProperty("wework.userId", args[++i]);
            if (args[i].equals("--latest-version") && i + 1 < args.length) System.setProperty("backend.latestVersionCode", args[++i]);
        }
        Result result = new JUnitCore().run(Session.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit status 1 when the session failed, so a calling script can tell.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
