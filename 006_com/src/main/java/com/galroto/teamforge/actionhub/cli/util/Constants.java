/*
 * Holds the string keys, paths and values that the command-line client shares between option
 * parsing and its HTTP calls, grouped in nested classes by use. RestClient reads URIPath for
 * endpoints, SessionIdParameters for the token form, and Common to join hand-built query strings.
 */
package com.galroto.teamforge.actionhub.cli.util;

public class Constants {
	/**
	 * These are query keys sent to the rules service. oAuthToken goes on both export and import,
	 * while mode, dupsAction and ruleImportMappingObject go only on import.
	 */
	public static String AUTH_TOKEN = "oAuthToken";	
	public static String MODE = "mode";
	public static String DUPS_ACTION = "dupsAction";
	public static String CONNECT = "connect";
	public static String FILL_IN = "FILL IN";
	public static String RULE_IMPORT_MAPPING_OBJECT = "ruleImportMappingObject";
	
	public static class UserCredentials {
		public static String ENVIRONMENT = "Environment";
		public static String USERNAME = "Username";
		public static String PASSWORD = "Password";
	}
	
	/**
	 * These values match the choices listed in Description.RULE_STATUS.
	 */
	public enum RuleStatus {
		All, Disabled, Enabled
	}
	
	public static class Protocols {
		public static String HTTP = "http://";
		public static String HTTPS = "https://";
	}
	
	/**
	 * Form field names (Keys) and fixed values (Values) for the password-grant token request. The
	 * username and password values come from the caller, so Values has no entries for them.
	 */
	public static class SessionIdParameters {
		public static class Keys {
			public static String GRANT_TYPE = "grant_type";
			public static String CLIENT_ID = "client_id";
			public static String SCOPE= "scope";
			public static String USERNAME= "username";
			public static String PASSWORD = "password";
		}
		public static class Values {
			public static String GRANT_TYPE = "password";
			public static String CLIENT_ID = "api-client";
			public static String SCOPE = "urn:ctf:services:soap60 urn:ctf:services:ctf";
		}
	}
	
	public static class Commands {
		public static String EXPORT_RULES = "exportRules";
		public static String IMPORT_RULES = "importRules";
	}
	
	/**
	 * Each option has a short name, a long name and a help text under the same field name in the
	 * three classes. FILE_LOCATION and MAPPING_FILE use the same text in both forms. Some
	 * LongOptions names also serve as query keys (projectName, ruleId, ruleStatus), and FORCE_MODE
	 * is the mode value compared on import.
	 */
	public static class Options {
		public static class ShortOptions {
			public static String HELP = "h";
			public static String PROJECT_NAME = "pname";
			public static String RULE_ID = "id";
			public static String FILE_LOCATION = "f";
			public static String PREVIEW_MODE = "preview";
			public static String FORCE_MODE = "force";
			public static String SKIP_DUPS = "skipDups";
			public static String OVERWRITE_DUPS = "overwriteDups";
			public static String MAPPING_FILE = "mf";
			public static String RULE_STATUS = "ruleStatus";
			public static String ACTION_HUB_BASE_URL = "ahbUrl";
			public static String INSECURE = "k";
		}
		
		public static class LongOptions {
			public static String HELP = "help";
			public static String PROJECT_NAME = "projectName";
			public static String RULE_ID = "ruleId";
			public static String FILE_LOCATION = "f";
			public static String PREVIEW_MODE = "preview";
			public static String FORCE_MODE = "force";
			public static String SKIP_DUPS = "skipDups";
			public static String OVERWRITE_DUPS = "overwriteDups";
			public static String MAPPING_FILE = "mf";
			public static String RULE_STATUS = "ruleStatus";
			public static String ACTION_HUB_BASE_URL = "ahbUrl";
			public static String INSECURE = "insecure";
		}
		
		public static class Description {
			public static String HELP = "Show Help";
			public static String PROJECT_NAME = "Provide Project Name";
			public static String RULE_ID = "Provide Rule Id";
			public static String FILE_LOCATION = "Provide export/import file location";
			public static String RULE_STATUS = "Provide status of rules to export - Enabled/Disabled/All";
			public static String FORCE_MODE = "Reads the mapping file and passes the user json for import";
			public static String PREVIEW_MODE = "Preview the rule(s) import without saving any changes.";
			public static String MAPPING_FILE = "File path of the user json file for import";
			public static String ACTION_HUB_BASE_URL = "Optional alternative Action Hub Base Url";
			public static String SKIP_DUPS = "Skip importing duplicate rules";
			public static String OVERWRITE_DUPS = "Overwrite duplicate rules while importing";
			public static String INSECURE = "Allow connections to SSL sites without valid certificate.";
		}
	}
	
	/**
	 * These paths are appended to a base URL: the two rule paths to the rules service base, and
	 * the token path to the protocol-and-host string.
	 */
	public static class URIPath {
		public static String EXPORT_RULE_PATH = "/actionhub/rules/api/export/byProject";
		public static String IMPORT_RULE_PATH = "/actionhub/rules/api/import/byProject";
		public static String SESSION_ID_PATH = "/sf/auth/token";
	}
	
	/**
	 * Common is an inner, non-static class, but its members are compile-time constants, so they
	 * are read as Common.AND and so on without an instance. UTF_8 is the charset name passed to
	 * URLEncoder.encode.
	 */
	public class Common{
	    public static final String COLON = ":";
	    public static final String QUESTION = "?";
	    public static final String AND = "&";
	    public static final String COMMA = ",";
	    public static final String Period = ".";
	    public static final String SEMICOLOON = ";";
	    public static final String EQUALS = "=";
	    public static final String SINGLE_QUOTE = "'";
	    public static final String SPACE = " ";
	    public static final String UTF_8 = "UTF-8";

	}
}
