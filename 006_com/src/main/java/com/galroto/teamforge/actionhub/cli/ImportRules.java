package com.galroto.teamforge.actionhub.cli;

import com.galroto.teamforge.actionhub.cli.util.Constants;
import com.galroto.teamforge.actionhub.models.RuleImportVMO;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.jersey.api.client.ClientResponse;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.Option;
import org.apache.commons.lang3.StringUtils;
import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.springframework.http.HttpStatus;

/**
 * Class that processes command line arguments and calls the appropriate REST api.
 *
 */
public class ImportRules {
	
	CommandLine cmd;
	
	public ImportRules(CommandLine cmd){
		this.cmd = cmd;
	}

	/**
	 * Process command line options for import rules command.
	 * Preview mode:
	 * 		Reports the errors found for each rule; no rule is imported.
	 * Otherwise:
	 * 		If the returned mapping object still has fields to fill in, the user is prompted
	 * 		for a path where it is written, to be completed before importing again in force mode.
	 * 		Duplicate rule errors ask the user to retry with the skip or overwrite flag.
	 * 
	 * @param cmd
	 * @param protocolAndHost
	 * @param insecureAllowed
	 * @param authToken
	 * @param properties
	 * @throws JsonGenerationException
	 * @throws JsonMappingException
	 * @throws IOException
	 */
	public void processOptionsForImportRules(CommandLine cmd,
			String protocolAndHost, boolean insecureAllowed, String authToken,
			Map<String, String> properties) throws JsonGenerationException, JsonMappingException, IOException {
		Map<String, String> requestArguments = new HashMap<String, String>();
		// Project name and file location are both required. Otherwise usage is printed and nothing
		// is sent.
		if (cmd.hasOption(Constants.Options.LongOptions.PROJECT_NAME)
				&& cmd.hasOption(Constants.Options.LongOptions.FILE_LOCATION)) {
			requestArguments.put(Constants.Options.LongOptions.PROJECT_NAME,
					cmd.getOptionValue(Constants.Options.LongOptions.PROJECT_NAME));
			
			requestArguments.put(Constants.AUTH_TOKEN, authToken);
			RestClient restClient = new RestClient();
			ClientResponse response;
			// Null when neither the preview nor the force flag is given.
			String mode = evaluateMode();
			String actionDups = evaluateActionOnDuplicateRules();			
			String filledInUserMappingFile = null;
			// The filled-in mapping file is sent only in force mode. In any other mode the option
			// is ignored.
			if(StringUtils.isNotBlank(mode) && mode.equalsIgnoreCase(Constants.Options.LongOptions.FORCE_MODE)){
				filledInUserMappingFile= cmd.getOptionValue(Constants.Options.LongOptions.MAPPING_FILE);
			}
			String actionHubUrl = null;
			if(cmd.hasOption(Constants.Options.LongOptions.ACTION_HUB_BASE_URL)){
				actionHubUrl = cmd.getOptionValue(Constants.Options.LongOptions.ACTION_HUB_BASE_URL);
			}else{
				actionHubUrl = protocolAndHost;
			}
			response = restClient.sendPostRestWebServiceCallToImportRules(
					actionHubUrl, requestArguments,	cmd.getOptionValue(Constants.Options.LongOptions.FILE_LOCATION), mode, actionDups, filledInUserMappingFile, insecureAllowed);			
			if (response.getStatus() != HttpStatus.OK.value()) {
				System.out.println(response.getStatus() + ":"
						+ response.getEntity(String.class));
			} else {
				ObjectMapper mapper = new ObjectMapper();
				String ruleImportVMOResponse = response.getEntity(String.class);
				RuleImportVMO ruleImportVMOResponseObj = mapper.readValue(ruleImportVMOResponse, RuleImportVMO.class);
				// Pretty-printed so the written mapping file is readable by hand. The same string
				// is searched for the FILL_IN marker below.
				String ruleImportMappingObjString = mapper.writerWithDefaultPrettyPrinter().writeValueAsString(ruleImportVMOResponseObj.getRuleImportMappingObject());
				// Preview is checked first, so preview mode never writes a mapping file, even when
				// placeholders remain.
				if(StringUtils.isNotBlank(mode) && mode.equalsIgnoreCase(Constants.Options.LongOptions.PREVIEW_MODE)){
					System.out.println("Preview Mode. Rule(s) will not be imported.");
					System.out.println("Error(s), if any :");
					// An empty issue map means nothing blocks the import.
					if (ruleImportVMOResponseObj.getRuleImportPreviewReportObject().getRuleIdToIssuesMultiMap().keySet().isEmpty()) {
						System.out.println("No errors found. Import will be successful");
					}else {
						printOutErrorReport(ruleImportVMOResponseObj.getRuleImportPreviewReportObject().getRuleIdToIssuesMultiMap());
					}					
				} else if (ruleImportMappingObjString.contains(Constants.FILL_IN)) {
					System.out.println("Error while Importing rule(s) from origin project to destination project.");
					printOutErrorReport(ruleImportVMOResponseObj.getRuleImportPreviewReportObject().getRuleIdToIssuesMultiMap());					
					System.out.println("Please enter complete path of mapping file to be created :");
					Scanner scanner = new Scanner(System.in);
					String mappingFileLocation = scanner.nextLine();
					// Files.write creates the file or truncates an existing one. getBytes uses the
					// platform default charset.
					Files.write(Paths.get(mappingFileLocation), ruleImportMappingObjString.getBytes());
					System.out.println("Mapping file created at "+ mappingFileLocation+". Please fill in the required fields and try importing again.");
				} else if(!ruleImportMappingObjString.contains(Constants.FILL_IN) && !ruleImportVMOResponseObj.getRuleImportPreviewReportObject().getRuleIdToIssuesMultiMap().isEmpty()){
					System.out.println("Error while Importing rule(s) from origin project to destination project.");					
					for(String ruleId : ruleImportVMOResponseObj.getRuleImportPreviewReportObject().getRuleIdToIssuesMultiMap().keySet()){
						System.out.println("Rule Id :"+ ruleId +"."+ruleImportVMOResponseObj.getRuleImportPreviewReportObject().getRuleIdToIssuesMultiMap().get(ruleId).get(0));
					}					
					System.out.println("Please try importing again providing the appropriate flag :");
					System.out.println(Constants.Options.Description.SKIP_DUPS +": -"+Constants.Options.LongOptions.SKIP_DUPS);
					System.out.println(Constants.Options.Description.OVERWRITE_DUPS +": -"+Constants.Options.LongOptions.OVERWRITE_DUPS);
				}else{
					System.out.println("Rule(s) successfully imported.");
				}
				
			}
		} else {
			new Cli().help();
		}

	}
	/**
	 * Read the CommandLine arguments to determine if action is preview or force
	 * @return the preview or force mode option name, or null if neither is given
	 */
	private String evaluateMode(){
		// If both flags are present, whichever comes later in the parsed option order wins.
		String mode = null;
		List<Option> options = new ArrayList<Option>();
		//Read command line arguments into a list and set mode to preview or force accordingly.
		options = Arrays.asList(cmd.getOptions());
		for(Option option : options){
			// Compares each option's short name against the long-name constants.
			if(option.getOpt().equalsIgnoreCase(Constants.Options.LongOptions.PREVIEW_MODE)){
				mode = Constants.Options.LongOptions.PREVIEW_MODE;
			}else if(option.getOpt().equalsIgnoreCase(Constants.Options.LongOptions.FORCE_MODE)){
				mode = Constants.Options.LongOptions.FORCE_MODE;
			}
		}
		return mode;
	}
	
	/**
	 * Read the CommandLine arguments to determine if action on duplicate rules is skip or overwrite
	 * @return the skip or overwrite option name, or an empty string if neither is given
	 */
	private String evaluateActionOnDuplicateRules(){
		// Empty string rather than null when neither flag is given. If both flags are present, the
		// later one in parsed order wins.
		String actionDups = "";
		List<Option> options = new ArrayList<Option>();
		//Read command line arguments into a list and set the action to overwrite or skip accordingly.
		options = Arrays.asList(cmd.getOptions());
		for(Option option : options){
			if(option.getOpt().equalsIgnoreCase(Constants.Options.LongOptions.OVERWRITE_DUPS)){
				actionDups = Constants.Options.LongOptions.OVERWRITE_DUPS;
			}else if(option.getOpt().equalsIgnoreCase(Constants.Options.LongOptions.SKIP_DUPS)){
				actionDups = Constants.Options.LongOptions.SKIP_DUPS;
			}
		}
		return actionDups;
	}
	
	/**
	 * print out the error on the console
	 * @param ruleIdToIssuesMultiMap
	 * 
	 */
	private void printOutErrorReport(Map<String, List<String>> ruleIdToIssuesMultiMap) {
		// Each issue is followed by a blank line.
		for (String ruleId : ruleIdToIssuesMultiMap.keySet()) {
			System.out.println("Error in Rule Id : " + ruleId);
			for (String err : ruleIdToIssuesMultiMap.get(ruleId)) {
				System.out.println(err + "\n");
			}
		}
	}

}
