package com.galroto.teamforge.actionhub.cli;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.stubs.actionhubpeers.ActionHubPeers;
import com.galroto.stubs.actionhubpeers.HttpPeers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.NoSuchFileException;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.boot.context.embedded.LocalServerPort;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * The command-line client signs in at the main server (stand-in) and sends exportRules to
 * the started Action Hub with the token; the export itself passes through the main server's SOAP
 * API, which is not running here, so the server's refusal is printed and no file is written.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class CliTest {

	@LocalServerPort
	private int port;

	@Test
	public void connectHelpAndExportRules() throws Exception {
		HttpPeers peers = new HttpPeers(ActionHubPeers.defaultConfig()).start(0);
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		File export = File.createTempFile("rules", ".json");
		export.delete();
		try {
			System.setOut(new PrintStream(printed, true));
			Cli cli = new Cli();
			cli.constructOptions();
			assertFalse(cli.validateUser("http://localhost:" + peers.getPort(), "admin", "wrong"));
			assertTrue(cli.validateUser("http://localhost:" + peers.getPort(), "admin", "admin"));
			cli.parse("help -h", new HashMap<>());
			cli.parse("exportRules -pname alpha -f " + export + " -ahbUrl http://localhost:" + port, new HashMap<>());
			try {
				cli.parse("importRules -pname alpha -f " + export + " -ahbUrl http://localhost:" + port, new HashMap<>());
				fail("there is no rules file to import");
			} catch (RuntimeException expected) {
				assertTrue(expected.getCause() instanceof NoSuchFileException);
			}
		} finally {
			System.setOut(stdout);
			peers.stop();
		}
		String output = printed.toString();
		assertTrue(output, output.contains("Login Successful."));
		assertTrue(output, output.contains("usage: [connect"));
		assertTrue(output, output.contains("500:"));
		assertFalse(export.exists());
	}
}
