/*
 * Runs the plug-in end to end by starting org.bukkit.Server in its own JVM inside a temporary
 * folder, writing console lines to its standard input and searching its merged output. Each test
 * passes the permission plug-in names the server should treat as installed.
 */
package com.privilia.PowerRankCommand;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RankCommandTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String runServer(String lines, String... plugins) throws Exception {
        ProcessBuilder builder = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "org.bukkit.Server");
        Collections.addAll(builder.command(), plugins);
        Process server = builder.directory(folder.getRoot()).redirectErrorStream(true).start();
        // Steve always joins first with powerrank.rank so he can act as the permitted sender;
        // closing stdin ends the server's read loop, letting readAllBytes return.
        server.getOutputStream().write(("join Steve powerrank.rank\n" + lines).getBytes());
        server.getOutputStream().close();
        return new String(server.getInputStream().readAllBytes());
    }

    @Test
    public void enablesWithLuckPerms() throws Exception {
        String out = runServer("join Alex powerrank.notify\nSteve rank Alex vip\n", "LuckPerms");
        assertTrue(new File(folder.getRoot(), "plugins/PowerRankCommand/config.yml").exists());
        // The stub echoes unknown commands to their sender, so "[console] ran:" means the plug-in
        // dispatched through the console, and the "[Alex]" right after it means Alex was messaged
        // next.
        assertTrue(out.contains("[console] ran: lp user Alex parent add vip\n[Alex] ") && out.contains("Alex is now vip."));
    }

    @Test
    public void disablesWithoutPermissionPlugin() throws Exception {
        String out = runServer("join Alex\nSteve rank Alex vip\n");
        // With neither permission plug-in named, a SEVERE log line is expected and no command is
        // dispatched.
        assertTrue(out.contains("SEVERE: "));
        assertFalse(out.contains("ran:"));
    }

    @Test
    public void permissionsExWinsAndNotifiesTarget() throws Exception {
        String out = runServer("join Alex powerrank.notify\nSteve rank Alex vip\n", "LuckPerms", "PermissionsEx");
        // With both names given, the pex command is expected instead of lp.
        assertTrue(out.contains("[console] ran: pex user Alex group add vip\n[Alex] ") && out.contains("Your rank is now vip.") && out.contains("Alex is now vip."));
    }

    @Test
    public void refusesWithItsMessages() throws Exception {
        // Each script line after Bob's join is meant to trigger one of the listed refusals;
        // contains does not check their order.
        String out = runServer("join Bob\nconsole rank Bob vip\nBob rank Steve vip\nSteve rank Bob\nSteve rank Bob vip gold\nSteve rank Alex vip\n", "LuckPerms");
        for (String message : new String[] {"as the console.", "You may not set ranks.", "Too few", "Too many", "not online."}) {
            assertTrue(out.contains(message));
        }
        assertFalse(out.contains("ran:"));
    }
}
