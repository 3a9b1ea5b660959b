/*
 * Wraps static HTTP calls to the TF server with Spring RestTemplate, creating a fresh template per
 * call. Orchestrate requests carry a session id in a custom header, while the applications call
 * carries an OAuth token obtained from getTFOAuthToken, which trades a JSESSIONID cookie for that
 * token. The list readers turn each untyped response into JSON and back into a tree, pick out the
 * body and map it to model arrays. Any failure is logged and yields an empty list, and a token
 * failure yields null.
 */
package com.galroto.teamforge.actionhub.util;

import com.galroto.teamforge.actionhub.models.Application;
import com.galroto.teamforge.actionhub.models.OAuthToken;
import com.galroto.teamforge.actionhub.models.Schema;
import com.galroto.teamforge.common.Constants;
import com.galroto.teamforge.utils.ObjectMapperUtil;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public class RestRequestHandler {

	private static final Logger log = LoggerFactory
			.getLogger(RestRequestHandler.class);

	/**
	 * Make an ochestrate request
	 * 
	 * @param sessionid
	 * @param projectPath
	 * @param tfBaseUrl
	 * @param apiSuffixFormatString
	 * @return
	 * @throws Exception
	 */
	public static ResponseEntity<Object> makeOrchestrateRequest(String sessionid,
			String projectPath, String tfBaseUrl, String apiSuffixFormatString) throws Exception {
		// The base URL and suffix together form the format string, and the project path fills its
		// placeholder with dots turned into slashes, so projects.demo becomes projects/demo.
		return makeOrcRequest(new URI(String.format(tfBaseUrl + apiSuffixFormatString,
				projectPath.replace('.','/'))), sessionid);
	}
	
	/**
	 * Make an Orchestrate REST Request
	 * 
	 * @param sessionid
	 * @param tfBaseUrl
	 * @param apiSuffixFormatString
	 * @return
	 * @throws Exception
	 */
	public static ResponseEntity<Object> makeOrchestrateRequest(String sessionid, 
			String tfBaseUrl, String apiSuffixFormatString) throws Exception {
		// The suffix is appended as-is with no formatting, so it must already be a complete path.
		return makeOrcRequest(new URI(tfBaseUrl + apiSuffixFormatString), sessionid);
	}

	/**
	 * Gets a TF OAuth2 user token
	 * 
	 * @param jSessionId
	 * @param tfBaseUrl
	 * @return
	 */
	public static OAuthToken getTFOAuthToken(String jSessionId, String tfBaseUrl) {
		OAuthToken token = null; 
		ResponseEntity<OAuthToken> oauthResponse;

		try {
			HttpHeaders requestHeaders = new HttpHeaders();
			// The caller's web session goes in as a JSESSIONID cookie, and the body is sent
			// form-encoded.
			requestHeaders.add(Constants.COOKIE, "JSESSIONID=" + jSessionId);
			requestHeaders.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
			String oAuthUrl = new String(tfBaseUrl
					+ "/sf/auth/token");
			RestTemplate restTemplate = new RestTemplate();
			// Adds a converter that can write the MultiValueMap body as a form.
			restTemplate.getMessageConverters().add(
					new FormHttpMessageConverter());
			try {
				MultiValueMap<String, String> oauthRequest = new LinkedMultiValueMap<String, String>();
				oauthRequest.add("grant_type", "urn:ctf:grant_type:jsession");
				oauthRequest.add("client_secret", "ctfweb");
				oauthRequest.add("client_id", "ctfweb");
				oauthRequest.add("scope", "urn:ctf:services:ctf urn:ctf:services:soap60");
				HttpEntity<MultiValueMap<String, String>> requestEntity = new HttpEntity<MultiValueMap<String, String>>(
						oauthRequest, requestHeaders);
				oauthResponse = restTemplate
						.exchange(oAuthUrl, HttpMethod.POST, requestEntity,
								OAuthToken.class);
				token = oauthResponse.getBody();
			} catch (RestClientException e) {
				log.error("Unable to get TF response for " + oAuthUrl, e);
				// Rethrown only to be caught and logged again by the outer handler, so any failure
				// ends with a null token rather than an exception.
				throw e;
			}
		} catch (Exception ex) {
			log.error("Exception getting oauth token", ex);
		}
		
		return token;
	}
	
	/**
	 * Gets applications from an ALM instance
	 * 
	 * @param projectId
	 * @param tfBaseUrl
	 * @param token
	 * @return List of Application
	 */
	public static List<Application> getApplications(String projectId,
			String tfBaseUrl, OAuthToken token) {
		List<Application> listApps = new ArrayList<>();

		try {
			String apiSuffixFormatString = String.format("/ctfrest/relmgmt/v1/applications?projectId=%s",projectId);
			ResponseEntity<Object> tfResponse = makeTFRequest(new URI(tfBaseUrl
					+ apiSuffixFormatString), token);
			ObjectMapper mapper = ObjectMapperUtil.getObjectMapper();
			// The response is typed Object, so it is serialized whole and reread as a tree; the
			// entity's body appears under the body field.
			String tfResponseJSON = mapper.writeValueAsString(tfResponse);
			JsonNode node = mapper.readValue(tfResponseJSON, JsonNode.class);
			JsonNode responseBody = node.get("body");
			if (responseBody != null) {
				JsonNode applicationItems = responseBody.get("items");
				if(applicationItems != null) {
					// The items array maps to an Application array; Arrays.asList gives a
					// fixed-size list, so callers cannot add or remove entries.
					listApps = Arrays.asList(mapper.readValue(applicationItems
							.toString(), Application[].class));
				}
			}
		} catch (JsonProcessingException e) {
			// JsonProcessingException must be caught before the general Exception, and both end
			// with an empty list because listApps is replaced only after mapping succeeds.
			log.error("Unable to process JSON response for applications", e);
		} catch (Exception e) {
			log.error("Exception getting applications", e);
		}
		
		return listApps;
	}

	/**
	 * Gets custom schemas from a Teamforge instance
	 * 
	 * @param sessionId
	 * @param tfBaseUrl
	 * @return List of schemas
	 */
	public static List<Schema> getCustomSchemas(String sessionId, String tfBaseUrl) {
		List<Schema> listSchemas = new ArrayList<>();
		
		try {
			// Unlike applications, authorization here is the session id header, and the body
			// itself is the schema array with no items wrapper.
			ResponseEntity<Object> orcResponse = makeOrchestrateRequest(sessionId, tfBaseUrl, 
					"/orc/api/6/schemas");
			ObjectMapper mapper = ObjectMapperUtil.getObjectMapper();
			String orcResponseJSON = mapper.writeValueAsString(orcResponse);
			JsonNode node = mapper.readValue(orcResponseJSON, JsonNode.class);
			JsonNode responseBody = node.get("body");
			if (responseBody != null) {
				listSchemas = Arrays.asList(mapper.readValue(responseBody
						.toString(), Schema[].class));
			}
		} catch (JsonProcessingException e) {
			log.error("Unable to process JSON response for schemas", e);
		} catch (Exception e) {
			log.error("Exception getting schemas", e);
		}
		
		return listSchemas;
	}
	
	private static ResponseEntity<Object> makeTFRequest(URI tfUri, OAuthToken token) {
		HttpHeaders headers = new HttpHeaders();
		// The header joins token type and access token with a space, for example type bearer and
		// token abc give bearer abc.
		headers.set("Authorization", String.format("%s %s", token.getToken_type(),
				token.getAccess_token()));
		RestTemplate restTemplate = new RestTemplate();
		HttpEntity<Object> entity = new HttpEntity<>(headers);
		ResponseEntity<Object> tfResponse = null;
		try {
			tfResponse = restTemplate.exchange(tfUri, HttpMethod.GET, entity,
					Object.class);
		} 
		catch (RestClientException e) {
			log.error("Unable to get TF response for " + tfUri, e);
			// Rethrown after logging so the public callers' general catch blocks decide the
			// outcome.
			throw e;
		}

		return tfResponse;
	}
	
	private static ResponseEntity<Object> makeOrcRequest(URI orcUri, String sessionId) {
		HttpHeaders headers = new HttpHeaders();
		// Orchestrate authenticates through this custom header rather than an Authorization
		// header.
		headers.set("X-EventQ-Session", sessionId);
		RestTemplate restTemplate = new RestTemplate();
		HttpEntity<Object> entity = new HttpEntity<>(headers);
		ResponseEntity<Object> orcResponse = null;

		try {
			orcResponse = restTemplate.exchange(orcUri, HttpMethod.GET, entity,
					Object.class);
		} 
		catch (RestClientException e) {
			log.error("Unable to get orchestrate response for " + orcUri, e);
			throw e;
		}

		return orcResponse;
	}

	public static String getBaseUrl(String tfBaseUrl, String altOrcUrl, boolean devMode) {
		String retVal = tfBaseUrl;
		// The alternative URL wins only when dev mode is on and it is non-empty; dev mode with an
		// empty value still returns tfBaseUrl.
		if (devMode && StringUtils.isNotEmpty(altOrcUrl)) {
			log.warn("Using alternative ochestrate base url for development: " + altOrcUrl);
			retVal = altOrcUrl;
		}
		return retVal;
	}
}
