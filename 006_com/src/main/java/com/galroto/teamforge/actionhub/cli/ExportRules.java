/*
 * Turns an export command into a GET request. The project name, an optional rule ID and a
 * validated rule status go into the request arguments along with the auth token. The request goes
 * to the base-URL option if given, otherwise to the connected host. A 200 response is written to
 * the file location; any other status is printed with its body. If the project or the file option
 * is missing, only help is printed.
 */
package com.galroto.teamforge.actionhub.cli;

import com.galroto.teamforge.actionhub.cli.util.Constants;
import com.sun.jersey.api.client.ClientResponse;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.cli.CommandLine;
import org.springframework.http.HttpStatus;

/**
 * Class responsible for processing export rule command arguments and calls the REST api
 *
 */
public class ExportRules {

	CommandLine cmd;
	/**
	 * A separate Cli, not the caller's instance, used only to print usage.
	 */
	Cli cli;

	public ExportRules(CommandLine cmd) {
		this.cmd = cmd;
		this.cli = new Cli();
	}

	/**
	 * The required-option checks read the cmd parameter, while evaluateRuleStatus reads the field.
	 * Cli passes the same object to both.
	 */
	public void processOptionsForExportRules(CommandLine cmd,
			String protocolAndHost, boolean insecureAllowed, String authToken,
			Map<String, String> properties) {
		Map<String, String> requestArguments = new HashMap<String, String>();
		if (cmd.hasOption(Constants.Options.LongOptions.PROJECT_NAME)
				&& cmd.hasOption(Constants.Options.LongOptions.FILE_LOCATION)) {
			requestArguments.put(Constants.Options.LongOptions.PROJECT_NAME,
					cmd.getOptionValue(Constants.Options.LongOptions.PROJECT_NAME));
			if (cmd.hasOption(Constants.Options.LongOptions.RULE_ID)) {
				requestArguments.put(Constants.Options.LongOptions.RULE_ID,
						cmd.getOptionValue(Constants.Options.LongOptions.RULE_ID));
			}
			// An invalid status prints help, but the export still goes ahead with no status
			// argument.
			evaluateRuleStatus(requestArguments);
			requestArguments.put(Constants.AUTH_TOKEN, authToken);
			RestClient restClient = new RestClient();
			ClientResponse response;
			String actionHubUrl = null;
			// An explicit base URL overrides the host saved by connect.
			if(cmd.hasOption(Constants.Options.LongOptions.ACTION_HUB_BASE_URL)){
				actionHubUrl = cmd.getOptionValue(Constants.Options.LongOptions.ACTION_HUB_BASE_URL);
			}else{
				actionHubUrl = protocolAndHost;
			}
			response = restClient.sendGetRestWebServiceCallToExportRules(
					actionHubUrl, requestArguments, insecureAllowed);
			// Any status other than 200 prints "status:body" and writes no file.
			if (response.getStatus() != HttpStatus.OK.value()) {
				System.out.println(response.getStatus() + ":"
						+ response.getEntity(String.class));
			} else {
				restClient.writeResponseToFile(cmd.getOptionValue(Constants.Options.LongOptions.FILE_LOCATION),
						response);
			}
		} else {
			this.cli.help();
		}

	}

	private void evaluateRuleStatus(Map<String, String> requestArguments) {
		if (cmd.hasOption(Constants.Options.LongOptions.RULE_STATUS)) {
			if (validateRuleStatus(cmd.getOptionValue(Constants.Options.LongOptions.RULE_STATUS))) {
				requestArguments.put(Constants.Options.LongOptions.RULE_STATUS,
						cmd.getOptionValue(Constants.Options.LongOptions.RULE_STATUS));
			} else {
				this.cli.help();
			}
		}
	}

	/**
	 * Case-insensitive comparison against each RuleStatus constant's toString. It stops at the
	 * first match and returns false if none match.
	 */
	private boolean validateRuleStatus(String ruleStatusString) {
		boolean ruleStatusValid = false;
		for (Constants.RuleStatus ruleStatus : Constants.RuleStatus.values()) {
			if (ruleStatus.toString().equalsIgnoreCase(ruleStatusString)) {
				ruleStatusValid = true;
				break;
			}
		}
		return ruleStatusValid;

	}

}
