/*
 * Sends command-line requests to an action hub server through Jersey. A form POST exchanges user
 * credentials for a session, a GET exports rules as JSON, and a POST uploads an exported rules
 * file for import. Each request method first calls getClient, so the insecureAllowed flag passed
 * to that method decides how TLS is set up for that call alone. writeResponseToFile takes an
 * export response, re-indents its JSON body and saves it. No state is kept between calls, and each
 * request builds a new Client.
 */
package com.galroto.teamforge.actionhub.cli;

import static com.galroto.teamforge.actionhub.cli.util.Constants.AUTH_TOKEN;
import static com.galroto.teamforge.actionhub.cli.util.Constants.DUPS_ACTION;
import static com.galroto.teamforge.actionhub.cli.util.Constants.MODE;
import static com.galroto.teamforge.actionhub.cli.util.Constants.RULE_IMPORT_MAPPING_OBJECT;

import com.galroto.teamforge.actionhub.cli.util.Constants.Common;
import com.galroto.teamforge.actionhub.cli.util.Constants.Options;
import com.galroto.teamforge.actionhub.cli.util.Constants.SessionIdParameters.Keys;
import com.galroto.teamforge.actionhub.cli.util.Constants.SessionIdParameters.Values;
import com.galroto.teamforge.actionhub.cli.util.Constants.URIPath;
import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.config.DefaultClientConfig;
import com.sun.jersey.client.urlconnection.HTTPSProperties;
import com.sun.jersey.core.util.MultivaluedMapImpl;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import javax.ws.rs.core.MultivaluedMap;

import org.apache.commons.lang3.StringUtils;
import org.codehaus.jackson.map.ObjectMapper;

public class RestClient {
	/**
	 * Builds the export query from queryParams. The auth token is URL-encoded before it is added
	 * and the project name is added as given. Rule id and rule status are added only when they are
	 * non-blank, so a blank value is left out of the request instead of being sent empty. Any
	 * exception, including URLEncoder.encode failing on a missing token, is rethrown wrapped in a
	 * RuntimeException.
	 */
	public ClientResponse sendGetRestWebServiceCallToExportRules(String actionHubUrl, Map<String, String> queryParams, boolean insecureAllowed) {
		ClientResponse response = null;
		try{
			final Client client = getClient(insecureAllowed);
			String path = actionHubUrl + URIPath.EXPORT_RULE_PATH;
			WebResource webResource = null;
			MultivaluedMap<String, String> queryParameters = new MultivaluedMapImpl();
			queryParameters.add(AUTH_TOKEN, URLEncoder.encode(queryParams.get(AUTH_TOKEN), Common.UTF_8));
			queryParameters.add(Options.LongOptions.PROJECT_NAME, queryParams.get(Options.LongOptions.PROJECT_NAME));
			if(StringUtils.isNotBlank(queryParams.get(Options.LongOptions.RULE_ID))){
				queryParameters.add(Options.LongOptions.RULE_ID, queryParams.get(Options.LongOptions.RULE_ID));
			}
			if(StringUtils.isNotBlank(queryParams.get(Options.LongOptions.RULE_STATUS))){
				queryParameters.add(Options.LongOptions.RULE_STATUS, queryParams.get(Options.LongOptions.RULE_STATUS));
			}
			webResource = client.resource(path).queryParams(queryParameters);
			response = webResource.accept("application/json").get(ClientResponse.class);

		}catch(Exception e){
			throw  new RuntimeException(e);
		}
		return response;
	}

	/*
	 * Creates the REST client. When insecureAllowed is true (user passed -k),
	 * certificate and host name checks are skipped.
	 */
	public Client getClient(boolean insecureAllowed) {
		Client ret;
		if (!insecureAllowed){
			ret = Client.create();
		}
		else {
			//In case of https when  -k is passed by user.
			try {
				// Both check methods have empty bodies, so no certificate chain is ever rejected.
				TrustManager[] trustAllCerts = new TrustManager[] { new X509TrustManager() {
					public java.security.cert.X509Certificate[] getAcceptedIssuers() {
						return null;
					}

					public void checkClientTrusted(
							java.security.cert.X509Certificate[] certs, String authType) {
					}

					public void checkServerTrusted(
							java.security.cert.X509Certificate[] certs, String authType) {
					}
				} };

				// Install the all-trusting trust manager
				SSLContext sslcontext  = SSLContext.getInstance( "TLS");
				sslcontext.init(null, trustAllCerts, new java.security.SecureRandom());

				DefaultClientConfig config = new DefaultClientConfig();
				Map<String, Object> properties = config.getProperties();
				// The verifier returns true for every host name. It and the SSL context reach the
				// connection only through the HTTPSProperties entry put into the config before
				// Client.create.
				HTTPSProperties httpsProperties = new HTTPSProperties(new HostnameVerifier(){
					public boolean verify(String s, SSLSession sslSession) {
						return true;
					}
				}, sslcontext);
				properties.put(HTTPSProperties.PROPERTY_HTTPS_PROPERTIES, httpsProperties);
				ret = Client.create(config);
			}
			catch (Exception e){
				throw  new RuntimeException(e);
			}
		}
		return  ret;
	}

	/**
	 * Posts the fixed grant type, client id and scope plus the given username and password as a
	 * URL-encoded form to the session id path. Unlike the other request methods it does not wrap
	 * exceptions, so failures propagate through the declared throws clause. The caller reads the
	 * status from the returned response.
	 */
	public ClientResponse sendPostRestWebServiceCallToValidateUser(
			String protocolAndHost, String username, String password, boolean insecureAllowed) throws Exception {

		ClientResponse response = null;
		MultivaluedMap<String, String> formData = new MultivaluedMapImpl();
		formData.add(Keys.GRANT_TYPE, Values.GRANT_TYPE);
		formData.add(Keys.CLIENT_ID, Values.CLIENT_ID);
		formData.add(Keys.SCOPE, Values.SCOPE);
		formData.add(Keys.USERNAME, username);
		formData.add(Keys.PASSWORD, password);

		Client client = getClient(insecureAllowed);
		String path = protocolAndHost + URIPath.SESSION_ID_PATH;
		WebResource webResource = client.resource(path);
		response = webResource.accept("application/json").
				type("application/x-www-form-urlencoded").
				accept("application/json").
				post(ClientResponse.class, formData);

		return response;
	}

	/**
	 * Builds the whole query string by hand rather than with queryParams. The token, the project
	 * name and the mapping content are URL-encoded, while mode and actionDups are appended as
	 * given. The exported rules file is always read. Read or encoding failures are rethrown
	 * wrapped in a RuntimeException.
	 */
	public ClientResponse sendPostRestWebServiceCallToImportRules(String actionHubUrl, Map<String, String> queryParams, String exportedRulesFilePath,
			String mode, String actionDups, String filledInUserMappingFile,
			boolean insecureAllowed) {
		ClientResponse response = null;
		try{
			final Client client = getClient(insecureAllowed);

			StringBuilder pathBuilder = new StringBuilder();
			pathBuilder = pathBuilder.append(actionHubUrl).append(URIPath.IMPORT_RULE_PATH)
					.append(Common.QUESTION).append(AUTH_TOKEN).append(Common.EQUALS)
					.append(URLEncoder.encode(queryParams.get(AUTH_TOKEN), Common.UTF_8)).append(Common.AND)
					.append(Options.LongOptions.PROJECT_NAME).append(Common.EQUALS)
					.append(URLEncoder.encode(queryParams.get(Options.LongOptions.PROJECT_NAME), Common.UTF_8));

			if(StringUtils.isNotBlank(mode)){
				pathBuilder.append(Common.AND).append(MODE).append(Common.EQUALS).append(mode);
			}
			// The mapping file is read only when mode equals the force option, ignoring case, so
			// filledInUserMappingFile may be null in any other mode. Its content is decoded with
			// the platform default charset and then URL-encoded into the query.
			if(StringUtils.isNotBlank(mode) && 
					mode.equalsIgnoreCase(Options.LongOptions.FORCE_MODE)){
				pathBuilder.append(Common.AND).append(RULE_IMPORT_MAPPING_OBJECT).append(Common.EQUALS).append(URLEncoder.encode(new String(Files.readAllBytes(Paths.get(filledInUserMappingFile))), Common.UTF_8
								));
			}
			// The duplicates action is appended every time; a null actionDups becomes the text
			// "null" through StringBuilder.append.
			pathBuilder.append(Common.AND).append(DUPS_ACTION).append(Common.EQUALS).append(actionDups);

			// The exported rules file is sent unchanged as the JSON request body.
			String requestBody = new String(Files.readAllBytes(Paths.get(exportedRulesFilePath)));
			final WebResource webResource = client.resource(pathBuilder.toString());
			response = webResource.type("application/json").accept("application/json")
					.post(ClientResponse.class, requestBody);

		}catch(Exception e){
			throw  new RuntimeException(e);
		}
		return response;
	}

	/**
	 * Reads the entity as a String, parses it into a generic Object and serializes it again with
	 * the default pretty printer, so only the layout changes. The file is created or overwritten.
	 * The success message is printed only after the write. Jackson parse errors are IOExceptions,
	 * so malformed JSON, like a failed write, is only printed as a stack trace, and the caller
	 * cannot tell that it failed.
	 */
	public void writeResponseToFile(String exportFilePath,
			ClientResponse response) {
		String output = response.getEntity(String.class);
		ObjectMapper mapper = new ObjectMapper();
		Object json;
		try {
			json = mapper.readValue(output, Object.class);
			String indentedString = mapper.writerWithDefaultPrettyPrinter().writeValueAsString(json); // this includes space and indentation
			Files.write(Paths.get(exportFilePath), indentedString.getBytes());
			System.out.println("Rule(s) Exported successfully.");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
