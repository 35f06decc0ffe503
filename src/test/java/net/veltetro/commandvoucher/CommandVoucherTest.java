/*
 * Runs the plug-in against the stub server in-process. Each test passes console lines to run,
 * which feeds them through System.in so that Server.main loads the compiled plug-in and executes
 * them; the test then matches the captured output. The stub handles lines beginning with join, as,
 * inv and use itself: they add a player, act as a player, print an inventory or right-click a
 * slot. Every other line is a console command. The bundled default config these tests rely on
 * defines the vouchers gold and fly.
 */
package net.veltetro.commandvoucher;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandVoucherTest {
    /**
     * JUnit injects a new empty directory for each test, so every run starts with no config.yml
     * and the plug-in writes its bundled default.
     */
    @TempDir
    File serverFolder;

    /**
     * A replacement config holding only the voucher mine; tests write it mid-run to see whether a
     * reload drops gold and fly.
     */
    private static final String MINE_ONLY = "vouchers: [mine]\n"
            + "mine: {name: Mine Voucher, description: A pickaxe, commands: [give $player diamond_pickaxe]}\n";

    private File config(){
        // Must match the folder Server.main hands the plug-in: the server folder, then plugins,
        // then the name from plugin.yml.
        return new File(serverFolder, "plugins/CommandVoucher/config.yml");
    }

    // Rewrites config.yml when the server reads this far, after the lines before it.
    private InputStream writeConfig(String yaml){
        return new InputStream(){
            public int read() throws IOException {
                Files.writeString(config().toPath(), yaml);
                // Returning -1 at once adds no input, so SequenceInputStream moves straight on to
                // the next line; writing the file is the only effect.
                return -1;
            }
        };
    }

    /**
     * Each argument becomes one input line, or is spliced in unchanged when it is an InputStream.
     * Server.main returns once input runs out and prints command exceptions instead of throwing
     * them, so a failure shows up only as an unmatched assertion.
     */
    private String run(Object... lines) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        List<InputStream> input = new ArrayList<InputStream>();
        for(Object line : lines){
            input.add(line instanceof InputStream ? (InputStream) line : new ByteArrayInputStream((line + "\n").getBytes()));
        }
        System.setIn(new SequenceInputStream(Collections.enumeration(input)));
        System.setOut(new PrintStream(output, true));
        try{
            // target/classes must hold the compiled plug-in and its plugin.yml, so the main
            // sources have to be built first.
            Server.main(new String[]{serverFolder.getPath(), "target/classes"});
        }finally{
            System.setIn(in);
            System.setOut(out);
        }
        return output.toString();
    }

    @Test
    void startWritesTheDefaultConfigAndLoadsItsVouchers() throws Exception {
        String output = run("lv", "voucher list");
        assertTrue(config().isFile());
        // Both lv and voucher list print the list, hence the group is matched twice.
        assertTrue(output.matches("(?s)(.*Vouchers: \n   gold\n   fly\n){2}.*"));
    }

    @Test
    void cvGivesAPaperWithTheVoucherLoreAndARandomId() throws Exception {
        String output = run("join Steve", "cv Steve gold", "cv Bob gold", "cv Steve nope", "cv Steve", "inv Steve");
        assertTrue(output.matches("(?s).*A voucher has been given to: Steve.*Bob could not be found"
                + ".*nope is not a valid voucher.*You did not enter enough arguments.*"));
        // The inventory ends with exactly one item, because the nope and missing-argument lines
        // gave nothing; the last lore entry must have the 36-character UUID form.
        assertTrue(output.matches("(?s).*\n0: PAPER x1 Gold Voucher \\[Five gold ingots, VOUCHER, gold, [0-9a-f-]{36}\\]\n"));
    }

    @Test
    void voucherGiveTellsBothAndNamesEachError() throws Exception {
        String output = run("join Steve", "voucher give Steve fly", "voucher give Bob fly",
                "voucher give Steve nope", "voucher give Steve", "inv Steve");
        assertTrue(output.matches("(?s)\\[to CONSOLE].*Voucher: fly has been given to: Steve\n"
                + "\\[to Steve].*You have been given the fly voucher\n.*"));
        assertTrue(output.contains("Bob could not be found"));
        assertTrue(output.contains("nope is not a valid voucher"));
        assertTrue(output.contains("Not enough arguments: /voucher give <user> <voucher>"));
        assertTrue(output.contains("0: PAPER x1 Fly Voucher [Lets you fly, VOUCHER, fly, "));
    }

    @Test
    void voucherHelpAndVoucherAlonePrintTheHelp() throws Exception {
        assertTrue(run("voucher help", "voucher").matches("(?s)(.*CommandVoucher has the following commands){2}.*"));
    }

    @Test
    void aPlayerWithoutPermissionIsRefused() throws Exception {
        // Alex joins without op, so the stub refuses every permission check. The config is
        // rewritten to hold only mine, so the closing console cv Alex fly succeeding shows that
        // Alex's rv reloaded nothing.
        String output = run("join Alex", writeConfig(MINE_ONLY), "as Alex cv Alex gold", "as Alex lv",
                "as Alex voucher list", "as Alex rv", "inv Alex", "cv Alex fly");
        assertTrue(output.matches("(?s)(.*You do not have permission to run this command){3}"
                + ".*You don't have permission.*A voucher has been given to: Alex\n"));
        assertFalse(output.contains("Vouchers:") || output.contains("0: PAPER"));
    }

    @Test
    void usingAVoucherRunsItsCommandsForThePlayerAndUsesItUp() throws Exception {
        // Two fly vouchers fill slots 0 and 1 and carry different ids, so using slot 0 removes
        // only that one. The stub knows neither command and prints each as a Server ran line.
        String output = run("join Alex", "cv Alex fly", "cv Alex fly", "use Alex 0", "inv Alex");
        assertTrue(output.contains("[CommandVoucher] Running Command: fly Alex\nServer ran /fly Alex\n"
                + "[CommandVoucher] Running Command: say Alex can fly now\nServer ran /say Alex can fly now\n"));
        assertFalse(output.contains("\n0: PAPER"));
        assertTrue(output.contains("\n1: PAPER x1 Fly Voucher"));
    }

    @Test
    void voucherReloadPicksUpAnAddedVoucherAndDropsARemovedOne() throws Exception {
        String output = run("join Steve", writeConfig(MINE_ONLY), "voucher reload", "voucher give Steve fly",
                "voucher give Steve mine", "use Steve 0");
        assertTrue(output.contains("Vouchers have been reloaded"));
        assertTrue(output.contains("fly is not a valid voucher"));
        assertTrue(output.contains("Server ran /give Steve diamond_pickaxe"));
    }

    @Test
    void rvReloadsTheVouchers() throws Exception {
        String output = run(writeConfig(MINE_ONLY), "rv", "lv");
        assertTrue(output.contains("Vouchers reloaded"));
        assertTrue(output.contains("Vouchers: \n   mine\n\n"));
    }

    @Test
    void voucherCreateSavesAVoucherToGiveAndUse() throws Exception {
        // The first create has no command words and is refused; lv still listing gem after the
        // reload shows the new voucher was saved to config.yml.
        String output = run("join Steve", "voucher create gem Gem Shiny", "voucher create gem Gem Shiny give $player emerald",
                "voucher give Steve gem", "voucher reload", "use Steve 0", "lv");
        assertTrue(output.matches("(?s).*Not enough arguments: /voucher create.*Voucher: gem has been created.*"
                + "Server ran /give Steve emerald\n.*   fly\n   gem\n\n"));
    }

    @Test
    void voucherEditChangesTheNextVoucherGiven() throws Exception {
        // A name without its value is refused; the multi-word name Big Gold and the new command
        // apply to the voucher given afterwards.
        String output = run("join Steve", "voucher edit gold name", "voucher edit nope name X", "voucher edit gold name Big Gold",
                "voucher edit gold commands say $player won", "voucher give Steve gold", "inv Steve", "use Steve 0");
        assertTrue(output.matches("(?s).*Not enough arguments: /voucher edit.*nope is not a valid voucher.*"
                + "Voucher: gold has been edited.*0: PAPER x1 Big Gold \\[.*Server ran /say Steve won\n"));
    }
}
