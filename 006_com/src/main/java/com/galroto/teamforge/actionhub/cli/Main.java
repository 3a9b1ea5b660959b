/*
 * Program entry point. It loads application.yaml from the classpath into a property map, registers
 * options on a single Cli, then reads stdin lines forever and passes each one to Cli.parse. The
 * connect path calls back into connectToEnvironment. That method prompts for credentials through
 * the shared scanner and the console, then hands the assembled base URL to Cli.validateUser.
 */
package com.galroto.teamforge.actionhub.cli;

import com.galroto.teamforge.actionhub.cli.util.Constants;

import java.io.Console;
import java.io.IOException;
import java.util.Map;
import java.util.Scanner;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.yaml.snakeyaml.Yaml;

public class Main {

	/**
	 * The host and credentials are static and are overwritten on every connect.
	 */
	private static String environment;
	private static String username;
	private static String password;
	static Scanner scanner = new Scanner(System.in);
	private static Map<String, String> properties;
	
	public static void main(String[] args) throws JsonGenerationException, JsonMappingException, IOException {		
		Yaml yaml = new Yaml();
		String propertiesStr = IOUtils.toString(
				Main.class.getResourceAsStream("/application.yaml"), "UTF-8");
		// Values are later read by flat keys such as actionhub.default.protocol.
		properties = (Map<String, String>) yaml.load(propertiesStr);

		Cli cli = new Cli();
		cli.constructOptions();
		// There is no exit command; the loop ends only when nextLine throws at end of input.
		while (true) {
			String userCommand = scanner.nextLine();
			cli.parse(userCommand, properties);
		}
	}

	static void connectToEnvironment(Cli cli, String userInput)
			{
		if (userInput.startsWith(Constants.CONNECT)) {
			try {
				String input[] = userInput.split(" ");
				// Accepts "connect host" with an optional third token, which is ignored.
				if (input.length == 2 || input.length == 3) {
					environment = input[1];
					getUserCredentials();
					// Starts from the configured default protocol. A recognised protocol prefix on
					// the host replaces it and is removed from the host.
					String protocol = properties
							.get("actionhub.default.protocol");

					if (StringUtils.startsWithIgnoreCase(environment,
							Constants.Protocols.HTTP)) {
						protocol = Constants.Protocols.HTTP;
						environment = environment
								.substring(Constants.Protocols.HTTP.length());
					} else if (StringUtils.startsWithIgnoreCase(environment,
							Constants.Protocols.HTTPS)) {
						protocol = Constants.Protocols.HTTPS;
						environment = environment
								.substring(Constants.Protocols.HTTPS.length());
					}
					cli
							.validateUser(
									StringUtils.removeEnd(protocol + environment, "/")
									,
									username, password);
				} else {
					cli.help();
				}
			} catch (Exception e) {
				cli.help();
			}
		} else {
			cli.help();
		}
		// Consumes the rest of the line left behind by scanner.next() in getUserCredentials, so
		// the main loop then reads a fresh command.
		scanner.nextLine();
	}

	private static void getUserCredentials() {
		System.out.println(Constants.UserCredentials.USERNAME + ":");
		username = scanner.next();
		Console cnsl = System.console();
		// readPassword does not echo the typed characters.
		char[] pwd = cnsl.readPassword(Constants.UserCredentials.PASSWORD + ":");
		password = new String(pwd);
	}
}
