/*
 * Runs the plug-in end to end. Each test launches standin.StandInServer as a child Java process
 * whose working folder is the test's own temporary folder. It feeds the server script lines on its
 * input, then checks the captured out.txt and the Settings.yml left behind. Calls go start, then
 * any number of type, then finish, which closes the input and waits for the exit. A test that
 * calls run twice reuses the same folder, so the second server reads the settings the first one
 * saved, plus anything settings() wrote in between.
 */
package de.dravovio.jumppads;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

/** Each test starts the stand-in server with the plug-in in a folder of its own and types at it. */
class JumpPadsTest {
    /**
     * What the console prints when the plug-in enables; a test whose whole output equals BANNER
     * proves that nothing else was printed.
     */
    static final String BANNER = "[Console] \n[Console]   §3>> §2JumpPads §3enabled!\n[Console]    §7Developed by PadCrafter\n[Console] \n";
    static final String SETTINGS = "plugins/JumpPads/Settings.yml";
    /**
     * Two script lines in one argument: type joins with "\n", so this places a redstone block
     * under a gold plate at 0,64,0, which matches the default Blocks.Block and Blocks.Plate.
     */
    static final String PAD = "block 0 63 0 REDSTONE_BLOCK\nblock 0 64 0 GOLD_PLATE";
    /**
     * The four lines that one launch of Steve prints; a test expecting two launches appends it
     * twice.
     */
    static final String LAUNCH = "[Steve] velocity -0.0,1.25,4.5\n[Steve] effect ENDER_SIGNAL 3\n"
            + "[Steve] sound ENDERDRAGON_WINGS 1.0 1.0\n[Steve] fall distance -999.0\n";

    /** The labelled slots of the menu, by language; the chosen plate's line ends in " glowing". */
    static final List<String> GERMAN = Arrays.asList("slot 1: WOOD_PLATE:0 \"§3» §6Holzplatte\"", "slot 2: STONE_PLATE:0 \"§3» §6Steinplatte\"",
            "slot 3: IRON_PLATE:0 \"§3» §6Eisenplatte\"", "slot 4: GOLD_PLATE:0 \"§3» §6Goldplatte\"",
            "slot 6: EMPTY_MAP:0 \"§6Sprache §a» §6DE\"", "slot 8: BARRIER:0 \"§3» §6Schließen\"");
    /**
     * Slots 0, 5 and 7 hold black panes and are left out; in English the language button is PAPER,
     * not EMPTY_MAP.
     */
    static final List<String> ENGLISH = Arrays.asList("slot 1: WOOD_PLATE:0 \"§3» §6Woodplate\"", "slot 2: STONE_PLATE:0 \"§3» §6Stoneplate\"",
            "slot 3: IRON_PLATE:0 \"§3» §6Ironplate\"", "slot 4: GOLD_PLATE:0 \"§3» §6Goldplate\"",
            "slot 6: PAPER:0 \"§6Language §a» §6EN\"", "slot 8: BARRIER:0 \"§3» §6Close\"");

    /**
     * A fresh folder for each test method, so settings and out.txt never leak between tests.
     */
    @TempDir
    Path dir;

    private Process start(String... lines) throws IOException {
        // Uses the same Java and class path as the tests, so the child process loads the plug-in
        // classes under test.
        String java = System.getProperty("java.home") + "/bin/java";
        // Error output is merged into out.txt, so an exception trace also breaks the exact-output
        // assertions.
        Process server = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "standin.StandInServer")
                .directory(dir.toFile()).redirectErrorStream(true).redirectOutput(dir.resolve("out.txt").toFile()).start();
        type(server, lines);
        return server;
    }

    private void type(Process server, String... lines) throws IOException {
        OutputStream in = server.getOutputStream();
        // Lines are joined and end in a newline; with no lines this still writes one empty line.
        in.write((String.join("\n", lines) + "\n").getBytes(UTF_8));
        // Flushing matters when the input stays open, as in the reload test, which waits for
        // output before sending more.
        in.flush();
    }

    private String finish(Process server, String... lines) throws Exception {
        type(server, lines);
        // Closing the input ends the script; assertTrue fails the test if the process has not
        // exited after 60 seconds.
        server.getOutputStream().close();
        assertTrue(server.waitFor(60, TimeUnit.SECONDS));
        return read("out.txt");
    }

    private String run(String... lines) throws Exception {
        return finish(start(), lines);
    }

    private String read(String file) throws IOException {
        return new String(Files.readAllBytes(dir.resolve(file)), UTF_8);
    }

    /** Writes Settings.yml before the start: the YAML under "JumpPads:". */
    private void settings(String yaml) throws IOException {
        // Created first so the file can be written before the server has ever made the folder.
        Files.createDirectories(dir.resolve("plugins/JumpPads"));
        // The caller's YAML must be indented two spaces to sit under the "JumpPads:" key.
        Files.write(dir.resolve(SETTINGS), ("JumpPads:\n" + yaml).getBytes(UTF_8));
    }

    private int count(String text, String part) {
        // Limit -1 keeps trailing empty pieces, so pieces minus one is the number of matches; for
        // example "a,b," split on "," gives 3 pieces, so the count is 2. Pattern.quote makes
        // "[Steve]" match literally, not as a character class.
        return text.split(Pattern.quote(part), -1).length - 1;
    }

    /** The last window that opened. */
    private String lastWindow(String out) {
        // lastIndexOf gives -1 when no window opened, and substring then throws instead of failing
        // an assertion.
        return out.substring(out.lastIndexOf("window opened"));
    }

    // Start

    @Test
    void startWritesHeaderAndEveryDefaultAndKeepsSetValues() throws Exception {
        // Only Height is preset, so the check below shows that the set value survives while every
        // other default is added.
        settings("  Pad:\n    Height: 9\n");
        assertEquals(BANNER, run());
        String written = read(SETTINGS);
        assertTrue(written.startsWith("# Settings.yml for the Plugin 'JumpPads'.\n# Developed by PadCrafter\n"));
        // Comparing the reloaded map's toString checks the key order as well as the values.
        assertEquals("{JumpPads={Pad={Height=9, Distance=15}, General={Language=DE, Prefix=&2[&aJumpPads&2], "
                + "JumpMSG={Enabled=false, MSG=&3Wooaaahhhhh...}, JumpPermission={Enabled=false, Permission=jp.jump}}, "
                + "Plugin={Enabled=true}, Blocks={Plate=GOLD_PLATE, Block=REDSTONE_BLOCK}}}", new Yaml().load(written).toString());
    }

    // /jumppads

    @Test
    void menuOpensInGermanWithTheDefaultPlateGlowing() throws Exception {
        assertEquals(BANNER + "[Steve] window opened:          §2JumpPad-Settings\n"
                + "[Steve]   slot 0: STAINED_GLASS_PANE:15 \" \"\n"
                + "[Steve]   slot 1: WOOD_PLATE:0 \"§3» §6Holzplatte\"\n"
                + "[Steve]   slot 2: STONE_PLATE:0 \"§3» §6Steinplatte\"\n"
                + "[Steve]   slot 3: IRON_PLATE:0 \"§3» §6Eisenplatte\"\n"
                + "[Steve]   slot 4: GOLD_PLATE:0 \"§3» §6Goldplatte\" glowing\n"
                + "[Steve]   slot 5: STAINED_GLASS_PANE:15 \" \"\n"
                + "[Steve]   slot 6: EMPTY_MAP:0 \"§6Sprache §a» §6DE\"\n"
                + "[Steve]   slot 7: STAINED_GLASS_PANE:15 \" \"\n"
                + "[Steve]   slot 8: BARRIER:0 \"§3» §6Schließen\"\n"
                + "[Steve] §2[§aJumpPads§2] §7In den §3JumpPad-Settings §7kannst du das Plugin anpassen!\n",
                run("perm jp.cmds", "/jumppads"));
    }

    @Test
    void menuInEnglishGlowsTheConfiguredPlate() throws Exception {
        // Two sections in one write: the language and the chosen plate.
        settings("  General:\n    Language: EN\n  Blocks:\n    Plate: IRON_PLATE\n");
        // Mixed case: the label is expected to match regardless of case.
        String out = run("perm jp.cmds", "/JumpPads");
        assertEquals(1, count(out, "glowing"));
        for (String line : ENGLISH) {
            // The iron line must end in " glowing"; every other line must be followed directly by
            // a newline.
            assertTrue(out.contains(line + (line.contains("IRON") ? " glowing\n" : "\n")), line);
        }
        assertTrue(out.endsWith("[Steve] §2[§aJumpPads§2] §7In the §3JumpPad-Settings §7you can customize the Plugin!\n"));
    }

    @Test
    void menuNeedsPermissionAPlayerAndAKnownLanguage() throws Exception {
        // Each case leaves only the banner: no permission, a line without the slash, and an
        // unknown language.
        assertEquals(BANNER, run("/jumppads"));
        assertEquals(BANNER, run("perm jp.cmds", "jumppads"));
        settings("  General:\n    Language: FR\n");
        assertEquals(BANNER, run("perm jp.cmds", "/jumppads"));
    }

    // Menu clicks

    @Test
    void plateClickMovesTheGlowAndSavesThePlate() throws Exception {
        String out = run("perm jp.cmds", "/jumppads", "click 2");
        assertTrue(lastWindow(out).contains("slot 2: STONE_PLATE:0 \"§3» §6Steinplatte\" glowing\n"));
        assertEquals(1, count(lastWindow(out), "glowing"));
        // The cancellation is the last line, after the reopened window.
        assertTrue(out.endsWith("[Steve] click cancelled\n"));
        assertTrue(read(SETTINGS).contains("Plate: STONE_PLATE\n"));
    }

    @Test
    void languageButtonSwitchesAndSavesTheLanguage() throws Exception {
        // The plate stays gold and glowing while the labels switch to English.
        String out = lastWindow(run("perm jp.cmds", "/jumppads", "click 6"));
        assertTrue(out.contains("slot 4: GOLD_PLATE:0 \"§3» §6Goldplate\" glowing\n"));
        assertTrue(out.contains("slot 6: PAPER:0 \"§6Language §a» §6EN\"\n"));
        assertTrue(out.contains("slot 8: BARRIER:0 \"§3» §6Close\"\n"));
        assertTrue(read(SETTINGS).contains("Language: EN\n"));
    }

    @Test
    void closeButtonClosesTheWindow() throws Exception {
        assertTrue(run("perm jp.cmds", "/jumppads", "click 8").endsWith("[Steve] window closed\n[Steve] click cancelled\n"));
    }

    /** Each plate in one language, each read back through a language switch, which shows the saved plate. */
    @Test
    void everyPlateAndBothLanguageSwitchesKeepTheSavedPlate() throws Exception {
        // Trace: German gold glows; click 1 gives Holzplatte; click 6 gives English Woodplate;
        // click 2 gives Stoneplate; click 6 gives German Steinplatte; click 3 gives Eisenplatte;
        // click 6 gives Ironplate; click 4 gives Goldplate; the final click 6 gives German
        // Goldplatte, so DE is saved.
        String out = run("perm jp.cmds", "/jumppads", "click 1", "click 6", "click 2", "click 6", "click 3", "click 6", "click 4", "click 6");
        List<String> glowing = new ArrayList<>();
        // Only plate buttons carry the "§3» §6" label followed by one word, so the language and
        // close buttons never match.
        for (Matcher m = Pattern.compile("slot (\\d): \\w+:0 \"§3» §6(\\w+)\" glowing").matcher(out); m.find(); ) {
            glowing.add(m.group(1) + " " + m.group(2));
        }
        assertEquals(Arrays.asList("4 Goldplatte", "1 Holzplatte", "1 Woodplate", "2 Stoneplate", "2 Steinplatte",
                "3 Eisenplatte", "3 Ironplate", "4 Goldplate", "4 Goldplatte"), glowing);
        for (String window : out.split("window opened")) {
            // The first piece, the banner before any window, matches neither language and checks
            // nothing.
            for (String line : window.contains("§6DE\"") ? GERMAN : window.contains("§6EN\"") ? ENGLISH : Arrays.<String>asList()) {
                assertTrue(window.contains(line), line);
            }
        }
        assertTrue(read(SETTINGS).contains("Language: DE\n"));
    }

    @Test
    void clicksAreCancelledAndChangeNothingWithoutPermission() throws Exception {
        // Of the six clicks, five are reported cancelled and one is not. After "perm -jp.cmds",
        // clicks 2, 6 and 8 must change no setting and open or close no window.
        String out = run("click outside", "perm jp.cmds", "/jumppads", "click 0", "perm -jp.cmds", "click 2", "click 6", "click 8", "click outside");
        assertEquals(1, count(out, "window opened"));
        assertEquals(5, count(out, "[Steve] click cancelled\n"));
        assertEquals(1, count(out, "[Steve] click not cancelled\n"));
        assertFalse(out.contains("window closed"));
        assertTrue(read(SETTINGS).contains("Language: DE\n"));
        assertTrue(read(SETTINGS).contains("Plate: GOLD_PLATE\n"));
    }

    // /jumppads reload

    @Test
    void reloadTakesTheEditedLanguageAndPrefix() throws Exception {
        Process server = start("perm jp.cmds");
        // Polls for up to 600 × 100 ms = 60 s until the banner appears, so that Settings.yml
        // exists before it is edited.
        for (int wait = 0; wait < 600 && !read("out.txt").contains("enabled!"); wait++) {
            Thread.sleep(100);
        }
        // The saved prefix is a quoted string, so the quotes are part of the replaced text; its &
        // codes show as § in messages.
        String edited = read(SETTINGS).replace("Language: DE", "Language: EN").replace("'&2[&aJumpPads&2]'", "'&4[Pads]'");
        Files.write(dir.resolve(SETTINGS), edited.getBytes(UTF_8));
        // Reload, then the menu, in the same process, so the menu's text proves the reload took
        // effect.
        String out = finish(server, "/jumppads reload", "/jumppads");
        assertTrue(out.contains("[Steve] §4[Pads] §eJumpPads §areloaded succesfully!\n[Steve] window opened"));
        assertTrue(out.endsWith("[Steve] §4[Pads] §7In the §3JumpPad-Settings §7you can customize the Plugin!\n"));
    }

    @Test
    void reloadNeedsPermission() throws Exception {
        assertEquals(BANNER, run("/jumppads reload"));
    }

    // /jumppads info

    @Test
    void infoIsShortWithoutPermissionAndFullWithIt() throws Exception {
        String out = run("/jumppads info", "perm jp.cmds", "/jumppads info");
        assertEquals(2, count(out, "[Steve]   §2» §7Erstellt von §aPadCrafter\n"));
        assertEquals(1, count(out, "[Steve]   §2» §7Die §aCommands§7:\n"));
        // The commands part appears only after the last "Erstellt von", which means only in the
        // reply given with permission.
        assertTrue(out.indexOf("Die §aCommands") > out.lastIndexOf("Erstellt von"));
        // Both replies together print 29 lines to Steve.
        assertEquals(9 + 20, count(out, "[Steve]"));
        // Written into the same folder, so the second run starts in English.
        settings("  General:\n    Language: EN\n");
        out = run("/jumppads info", "perm jp.cmds", "/jumppads info");
        assertEquals(2, count(out, "[Steve]   §2» §7Developed by §aPadCrafter\n"));
        assertTrue(out.indexOf("[Steve]   §2» §7The §aCommands§7:\n") > out.lastIndexOf("Developed by"));
        assertEquals(9 + 20, count(out, "[Steve]"));
    }

    // Jump pad

    @Test
    void padLaunchesThePlayerOnceWithin10Ticks() throws Exception {
        // Trace: the first move launches; at 64.1 the player is still over the pad but gets no
        // launch; after 9 ticks still none; one more tick makes 10, and the last move launches
        // again.
        String out = run(PAD, "move 0.5 64 0.5 0 0", "move 0.5 64.1 0.5", "tick 9", "move 0.5 64 0.5", "tick 1", "move 0.5 64 0.5");
        assertEquals(BANNER + LAUNCH + LAUNCH, out);
    }

    @Test
    void noLaunchOverAnotherBlockOrWithAnotherPlateOrWhenDisabled() throws Exception {
        // The plate at 5,64,5 has no redstone block below it, and replacing the plate at 0,64,0
        // with STONE_PLATE stops the launch there too.
        String out = run(PAD, "block 5 64 5 GOLD_PLATE", "move 5 64 5 0 0", "block 0 64 0 STONE_PLATE", "move 0.5 64 0.5");
        assertEquals(BANNER, out);
        settings("  Plugin:\n    Enabled: false\n");
        assertEquals(BANNER, run(PAD, "move 0.5 64 0.5 0 0"));
    }

    @Test
    void jumpPermissionIsNeededWhenEnabledAndTheMessageCarriesThePrefix() throws Exception {
        settings("  General:\n    JumpPermission:\n      Enabled: true\n    JumpMSG:\n      Enabled: true\n");
        // The first move lacks jp.jump and prints nothing; once the permission is granted, the
        // launch is followed by the message with the prefix.
        String out = run(PAD, "move 0.5 64 0.5 0 0", "perm jp.jump", "move 0.5 64 0.5");
        assertEquals(BANNER + LAUNCH + "[Steve] §2[§aJumpPads§2] §3Wooaaahhhhh...\n", out);
    }
}
