package com.privilia.PowerRankCommand;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RankCommandTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String runServer(String lines, String... plugins) throws Exception {
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "org.bukkit.Server"));
        command.addAll(List.of(plugins));
        Process server = new ProcessBuilder(command).directory(folder.getRoot()).redirectErrorStream(true).start();
        server.getOutputStream().write(lines.getBytes());
        server.getOutputStream().close();
        return new String(server.getInputStream().readAllBytes());
    }

    @Test
    public void enablesWithLuckPerms() throws Exception {
        String out = runServer("join Steve powerrank.rank\njoin Alex\nSteve rank Alex vip\n", "LuckPerms");
        assertTrue(new File(folder.getRoot(), "plugins/PowerRankCommand/config.yml").exists());
        assertTrue(out, out.contains("[console] ran: lp user Alex parent add vip\n[Steve] "));
        assertTrue(out, out.contains("The rank of Alex has been set to vip."));
    }

    @Test
    public void disablesWithoutPermissionPlugin() throws Exception {
        String out = runServer("join Steve powerrank.rank\njoin Alex\nSteve rank Alex vip\n");
        assertTrue(out, out.contains("SEVERE: "));
        assertFalse(out, out.contains("ran:"));
    }
}
