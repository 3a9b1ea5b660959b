/*
 * Holds shared string codes for the file release application: package, release and file statuses,
 * release maturity names and folder titles. Each maturity name is mapped to a message key for
 * translated display. The private map is created first, a static block then fills it with one key
 * per maturity, and FRS_I18N_KEYMAP publishes that same map. Callers look up a maturity string to
 * get its key, so a maturity added above also needs an entry in the block or its lookup returns
 * null.
 */
package com.jalvinex.sf.server.services.frs;

import java.util.HashMap;
import java.util.Map;

public class FrsConstants {
    public static final String APP_NAME = "frs";
    public static final String PACKAGE_STATUS_ACTIVE = "active";
    public static final String PACKAGE_STATUS_PROTECTED = "protected";
    public static final String RELEASE_STATUS_ACTIVE = "active";
    public static final String RELEASE_STATUS_PENDING = "pending";
    public static final String RELEASE_MATURITY_PROTOTYPE = "Prototype";
    public static final String RELEASE_MATURITY_DEVELOPMENT_BUILD = "Development Build";
    public static final String RELEASE_MATURITY_ALPHA = "Alpha";
    public static final String RELEASE_MATURITY_BETA = "Beta";
    public static final String RELEASE_MATURITY_EARLY_ACCESS = "Early Access";
    public static final String RELEASE_MATURITY_PRE_GENERAL_AVAILABILITY = "Pre-General Availability";
    public static final String RELEASE_MATURITY_GENERAL_AVAILABILITY = "General Availability";
    public static final String RELEASE_MATURITY_STABLE = "Stable";
    public static final String RELEASE_MATURITY_OBSOLETE = "Obsolete";
  /**
   * Must be declared and created before the static block, which fills it as the class initialises
   * in textual order; moving it below the block would not compile.
   */
  private static Map<String,String> smMaturityI18nKeyValue = new HashMap<String,String>();
  //These are parallel to the above
  static {
      // Nine puts, one per maturity constant; each key is the exact display string, so a lookup
      // must match case and spacing, e.g. "Early Access" gives "release.maturity.earlyAccess".
      smMaturityI18nKeyValue.put(RELEASE_MATURITY_PROTOTYPE,"release.maturity.prototype");
      smMaturityI18nKeyValue.put(RELEASE_MATURITY_DEVELOPMENT_BUILD,"release.maturity.development");
      smMaturityI18nKeyValue.put(RELEASE_MATURITY_ALPHA,"release.maturity.alpha");
      smMaturityI18nKeyValue.put(RELEASE_MATURITY_BETA,"release.maturity.beta");
      smMaturityI18nKeyValue.put(RELEASE_MATURITY_EARLY_ACCESS,"release.maturity.earlyAccess");
      smMaturityI18nKeyValue.put(RELEASE_MATURITY_PRE_GENERAL_AVAILABILITY,"release.maturity.preGA");
      smMaturityI18nKeyValue.put(RELEASE_MATURITY_GENERAL_AVAILABILITY,"release.maturity.GA");
      smMaturityI18nKeyValue.put(RELEASE_MATURITY_STABLE,"release.maturity.stable");
      smMaturityI18nKeyValue.put(RELEASE_MATURITY_OBSOLETE,"release.maturity.obsolete");
  }

    public static final String FILE_STATUS_ACTIVE = "active";
    public static final String APPLICATION_FOLDER_TITLE = "File Releases";
    public static final String APPLICATION_FOLDER_DESCRIPTION = "FRS application root folder.";
  /**
   * Refers to the same map object, not a copy, so a change made through either name is seen
   * through both; get("Beta") gives "release.maturity.beta", and an unmapped maturity gives null.
   */
  public static final Map<String, String> FRS_I18N_KEYMAP =
      smMaturityI18nKeyValue;
}
