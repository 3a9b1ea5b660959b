/*
 * Holds the state of the interactive command line. Once constructOptions has registered the flags,
 * each typed line is split, parsed and routed to help, connect, export or import. A successful
 * connect stores the host and a JSON auth token that later export and import calls reuse. Those
 * commands therefore depend on a connect having run earlier on the same instance. The insecure
 * flag chosen at connect time is also kept and passed to every later request.
 */
package com.galroto.teamforge.actionhub.cli;

import com.galroto.teamforge.actionhub.cli.util.Constants;
import com.galroto.teamforge.actionhub.cli.util.TfAuthToken;
import com.sun.jersey.api.client.ClientResponse;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class Cli {

	/**
	 * Set before the login request is sent, so it holds the last host tried even when the login
	 * fails.
	 */
	private String protocolAndHost;
	private Options options = new Options();
	private RestClient restClient;
	/**
	 * JSON text of the login token; it stays null until a login returns 200.
	 */
	private String authToken;
	/**
	 * Changed only by a connect command; export and import reuse the value from the most recent
	 * connect.
	 */
	private boolean insecureAllowed = false;

	public Cli() {

	}

	/**
	 * Returns true only on HTTP 200. Any other status, or any exception inside the try, prints a
	 * message and returns false, leaving authToken unchanged.
	 */
	public boolean validateUser(String protocolAndHost, String username,
			String password) throws JsonGenerationException,
			JsonMappingException, IOException {
		boolean userValidated = false;
		this.restClient = new RestClient();
		this.protocolAndHost = protocolAndHost;
		try {
			ClientResponse response = this.restClient
					.sendPostRestWebServiceCallToValidateUser(protocolAndHost,
							username, password, insecureAllowed);
			if (response.getStatus() == 200) {
				System.out.println("Login Successful.");
				userValidated = true;
				String output = response.getEntity(String.class);
				// Parses the body into TfAuthToken and serializes it back into the string stored
				// for later requests.
				ObjectMapper mapper = new ObjectMapper();
				TfAuthToken tfAuthToken = null;
				try {
					tfAuthToken = mapper.readValue(output, TfAuthToken.class);
				} catch (IOException e) {
					e.printStackTrace();
				}
				ObjectMapper objMapper = new ObjectMapper();
				this.authToken = objMapper.writeValueAsString(tfAuthToken);
			} else {
				System.out
						.println("Unable to connect to: "
								+ protocolAndHost
								+ ". Possible username, password, or "
								+ "incorrect http / https protocol specified."
								+ "  Please try connecting again.");
			}
		} catch (Exception ex) {
			System.out.println("Unable to connect to " + protocolAndHost
					+ ": " + ex.getMessage());
		}
		return userValidated;
	}

	/**
	 * Must run before parse. With an empty Options set, any dash-prefixed token is a parse error
	 * and help lists no options. The third argument of each call says whether the option takes a
	 * value.
	 */
	public void constructOptions() {
		this.options.addOption(Constants.Options.ShortOptions.HELP,
				Constants.Options.LongOptions.HELP, false,
				Constants.Options.Description.HELP);
		this.options.addOption(Constants.Options.ShortOptions.PROJECT_NAME,
				Constants.Options.LongOptions.PROJECT_NAME, true,
				Constants.Options.Description.PROJECT_NAME);
		this.options.addOption(Constants.Options.ShortOptions.RULE_ID,
				Constants.Options.LongOptions.RULE_ID, true, Constants.Options.Description.RULE_ID);
		this.options.addOption(Constants.Options.ShortOptions.FILE_LOCATION,
				Constants.Options.LongOptions.FILE_LOCATION, true, Constants.Options.Description.FILE_LOCATION);		
		this.options.addOption(Constants.Options.ShortOptions.RULE_STATUS,
				Constants.Options.LongOptions.RULE_STATUS, true, Constants.Options.Description.RULE_STATUS);
		this.options.addOption(Constants.Options.ShortOptions.FORCE_MODE,
				Constants.Options.LongOptions.FORCE_MODE, false, Constants.Options.Description.FORCE_MODE);
		this.options.addOption(Constants.Options.ShortOptions.PREVIEW_MODE,
				Constants.Options.LongOptions.PREVIEW_MODE, false, Constants.Options.Description.PREVIEW_MODE);
		this.options.addOption(Constants.Options.ShortOptions.SKIP_DUPS,
				Constants.Options.LongOptions.SKIP_DUPS, false, Constants.Options.Description.SKIP_DUPS);
		this.options.addOption(Constants.Options.ShortOptions.OVERWRITE_DUPS,
				Constants.Options.LongOptions.OVERWRITE_DUPS, false, Constants.Options.Description.OVERWRITE_DUPS);
		this.options.addOption(Constants.Options.ShortOptions.MAPPING_FILE,
				Constants.Options.LongOptions.MAPPING_FILE, true, Constants.Options.Description.MAPPING_FILE);
		this.options.addOption(Constants.Options.ShortOptions.ACTION_HUB_BASE_URL,
				Constants.Options.LongOptions.ACTION_HUB_BASE_URL, true, Constants.Options.Description.ACTION_HUB_BASE_URL);
		this.options.addOption(Constants.Options.ShortOptions.INSECURE,
				Constants.Options.LongOptions.INSECURE, false, Constants.Options.Description.INSECURE);
		
	}

	void parse(String userCommand, Map<String, String> properties)
			throws JsonGenerationException, JsonMappingException, IOException {
		// The line is split on single spaces, so an option value cannot contain a space.
		String args[] = userCommand.split(" ");
		CommandLineParser parser = new DefaultParser();
		CommandLine cmd = null;
		try {
			cmd = parser.parse(this.options, args);
			List<String> argsList = cmd.getArgList();
			// A line made only of options, with no bare command word, is ignored without any
			// output.
			if (!argsList.isEmpty()) {
				processOptions(cmd, userCommand, properties);
			}
		} catch (ParseException e) {
			// Unknown options and options missing their value end up here and print usage.
			help();
		}

	}

	private void processOptions(CommandLine cmd, String userCommand,
			Map<String, String> properties) throws JsonGenerationException,
			JsonMappingException, IOException {
		// Help is checked first, so a help option wins over any command word.
		if (cmd.hasOption(Constants.Options.ShortOptions.HELP)) {
			help();
		} else if (userCommand.startsWith(Constants.CONNECT)) {
			// Both the short and the long name are checked. The flag is reset to false when
			// neither is present.
			if (cmd.hasOption(Constants.Options.ShortOptions.INSECURE) || cmd.hasOption(Constants.Options.LongOptions.INSECURE)) {
				this.insecureAllowed = true;
			} else {
				this.insecureAllowed = false;
			}
			// connectToEnvironment splits the raw line again itself to read the host.
			Main.connectToEnvironment(this, userCommand);			
		} else if (cmd.getArgList().get(0)
				.equalsIgnoreCase(Constants.Commands.EXPORT_RULES)) {
			new ExportRules(cmd).processOptionsForExportRules(cmd,
					this.protocolAndHost, insecureAllowed, this.authToken, properties);
		} else if (cmd.getArgList().get(0)
				.equalsIgnoreCase(Constants.Commands.IMPORT_RULES)) {
			new ImportRules(cmd).processOptionsForImportRules(cmd, this.protocolAndHost, insecureAllowed,
					this.authToken, properties);
		} else {
			help();
		}		
	}

	void help() {
		HelpFormatter formatter = new HelpFormatter();
		formatter.printHelp("[connect <http://|https://><teamforge_baseurl>]"
				+ " | [importRules]"
				+ " | [exportRules]"
				+ " | [help]",
				"", this.options, "", true);
	}
}
