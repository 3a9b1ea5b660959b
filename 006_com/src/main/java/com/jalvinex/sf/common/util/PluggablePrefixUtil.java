/*
 * Keeps a process-wide registry of the link prefixes of project pluggable components, fetched from
 * a remote pluggable service that is looked up over JNDI. Two static structures are kept in step:
 * the list of known prefixes, and a map from each id pattern (a regular expression, \w+ by
 * default) to the prefixes using it. getInstance builds the singleton on its first call, and the
 * constructor fills both structures. The add and remove methods then update them, and the getters
 * hand out the live collections, so callers see later changes and can alter them.
 */
package com.jalvinex.sf.common.util;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.pluggable.service.PluggableService;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.NoSuchServiceException;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.pluggable.LinkPluggableComponentRow;
import com.jalvinex.sf.server.services.pluggable.PluggableComponentList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * This class maintains data about the Pluggable Components Prefixes.
 *  
 */

public class PluggablePrefixUtil {

	/**
	 * Each prefix appears at most once, because a contains check guards every add.
	 */
	private static ArrayList<String> smValidObjectKeys = new ArrayList<String>();
	private static Map<String, List<String>> smPrefixPatterns = new HashMap<String, List<String>>();
	private static PluggablePrefixUtil smInstace = null;
	
	/**
	 * Created once by getInitialContext and reused for every later lookup.
	 */
	private static Context mContext = null;

	private PluggablePrefixUtil() {
		try {
			// A permission error or missing-service error ends the scan silently, leaving whatever
			// was registered so far. The instance is still created and cached.
			PluggableComponentList linkPlugComponents = getPluggableService().listProjectPluggableComponents();
			if (null != linkPlugComponents) {
				Iterator it = linkPlugComponents.iterator();
				if (null != it) {
					LinkPluggableComponentRow row = null;
					String pattern = null;
					while (it.hasNext()) {
						row = (LinkPluggableComponentRow) it.next();
						String allPrefix = row.getLinkprefix();
						// Prefixes are split on commas without trimming, so "a, b" registers " b"
						// with its leading space.
						String[] prefixArr = allPrefix.split(","); 
						
						for(int ctr = 0; ctr < prefixArr.length; ctr++) {
							String linkPrefix = prefixArr[ctr];
                            if (!smValidObjectKeys.contains(linkPrefix)) {
                                smValidObjectKeys.add(linkPrefix);
                                pattern = null;
                                try {
                                    pattern = getPluggableService().getIdPatternByPrefix(linkPrefix);
                                } catch (NoSuchObjectException e) {
                                    // No such object
                                }
    
                                // A prefix with no pattern, or with an empty one, falls back to
                                // \w+.
                                if (pattern == null || pattern.length() == 0) {
                                    pattern = "\\w+";
                                }
    
                                // Prefixes that share a pattern share one list: "abc,def" with no
                                // patterns gives {\w+ = [abc, def]}.
                                List<String> prefixes = smPrefixPatterns.get(pattern);
                                if (prefixes == null) {
                                    prefixes = new ArrayList<String>();
                                }
    
                                if (!prefixes.contains(linkPrefix)) {
                                    prefixes.add(linkPrefix);
                                }
    
                                smPrefixPatterns.put(pattern, prefixes);
                            }
                        }
					}
				}
			}
		} catch (RBACPermissionDeniedException rbacEx) {		
        } catch (NoSuchServiceException servEx) {		
        }
	}

	public static PluggablePrefixUtil getInstance() {

		// Built lazily on the first call. Later calls return the same instance and never reload
		// from the service.
		if (null != smInstace) {
			return smInstace;
		} else {
			smInstace = new PluggablePrefixUtil();
		}
		return smInstace;
	}

	/**
	 * Returns the Pluggable Component Prefix ArrayList.
	 * 
	 * @return The Pluggable Comp. Prefix ArrayList
	 */

	public ArrayList<String> getPluggableComponentPrefixes() {
		return smValidObjectKeys;
	}

	public void removePrefixFromAssociatedPrefixes(String prefix) {
		// Removes the prefix from the known list and from whichever pattern lists hold it. A
		// pattern whose list becomes empty stays in the map.
		if (smValidObjectKeys.contains(prefix)) {
			smValidObjectKeys.remove(prefix);

			Iterator<Map.Entry<String, List<String>>> patternPrefixEntries = smPrefixPatterns.entrySet().iterator();

			while (patternPrefixEntries.hasNext()) {

				Map.Entry<String, List<String>> thisEntry = patternPrefixEntries.next();
				Iterator<String> prefixes = thisEntry.getValue().iterator();

				while (prefixes.hasNext()) {
					if (prefixes.next().equals(prefix)) {
						prefixes.remove();
						break;
					}
				}
			}

		}
	}

	public void addPrefixToAssociatedPrefixes(String prefix) {
		// Repeats one step of the constructor for a single prefix. An already known prefix is left
		// unchanged.
		if (!smValidObjectKeys.contains(prefix)) {
			smValidObjectKeys.add(prefix);

			String pattern = null;
			try {
				pattern = getPluggableService().getIdPatternByPrefix(prefix);
			} catch (NoSuchObjectException e) {
				// No such object
			}

			if (pattern == null || pattern.length() == 0) {
				pattern = "\\w+";
			}
			List<String> prefixes = smPrefixPatterns.get(pattern);
			if (prefixes == null) {
				prefixes = new ArrayList<String>();
			}

			if (!prefixes.contains(prefix)) {
				prefixes.add(prefix);
			}

			smPrefixPatterns.put(pattern, prefixes);
		}
	}

	public Map<String, List<String>> getPrefixPatternMap() {

		return smPrefixPatterns;
	}
	
	private PluggableService getPluggableService() {
		try {
			// Looked up anew on each call. A NamingException becomes the unchecked
			// SfSystemException.
			return (PluggableService) getInitialContext().lookup("ejb:teamforge/integrated-application/PluggableServiceImpl!com.galroto.ctf.pluggable.service.PluggableServiceRemote");
		} catch (NamingException e) {
			throw new SfSystemException(e);
		}

	}
	

	/**
	 * Retrieve the initial context that operates within the embedded ejb container.
	 * 
	 * @return Inital Context of Embedded ejb container.
	 */
    private static Context getInitialContext() throws NamingException {
        if (mContext == null) {
            final Properties properties = new Properties();
            // Selects the JBoss EJB client naming so that the ejb: name used by
            // getPluggableService can be resolved.
            properties.put("java.naming.factory.url.pkgs", "org.jboss.ejb.client.naming");
            properties.put("jboss.naming.client.ejb.context", true);
            mContext = new InitialContext(properties);
        }
        return mContext;
    }

}
