package com.jalvinex.sf.server.types;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

/**
 * Handles conversions between TimeZone objects and strings.
 */
public class TimeZoneHandler implements TypeHandler {

  /** Lookup map from time zone ID to TimeZone, including the deprecated IDs */
  private static Map smTimeZoneMap = new HashMap(128);

  /** Map from available time zone ID to its formatted string, ordered by offset */
  private static Map smFormattedTimeZones = new LinkedHashMap(128);
  
  /** Static constant for Deprecated Time zone Ids **/
  private static String[] smDeprecatedIds = {"ACT", "AET", "AGT", "ART", "AST", "BET", "BST", "CAT",
                                             "CNT", "CST", "CTT", "EAT", "ECT", "EST", "HST", "IET",
                                             "IST", "JST", "MIT", "MST", "NET", "NST", "PLT", "PNT",
                                             "PRT", "PST", "SST", "VST", "UTC"};

  static {
    sortTimeZones();
  }

  /**
   * Sort timezones by raw offset (from west to east) and then by ID, and store
   * them (from timezone ID to TimeZone) in <code>smTimeZoneMap</code> and
   * (from timezone ID to String) in <code>smFormattedTimeZones</code>
   */
  private static void sortTimeZones() {
    // The TreeMap keyed by raw offset in milliseconds iterates from west to east. Each TreeSet
    // keeps the IDs sharing one offset in alphabetical order.
    Map<Integer, TreeSet<String>> tzMap =  new TreeMap<Integer, TreeSet<String>>();

    Integer tzRawOffset = 0;
    TreeSet<String> tzItemsSet = null;
    for (String tzId : TimeZone.getAvailableIDs()) {
        // The raw offset ignores daylight saving, so zones grouped together here may differ during
        // summer.
        tzRawOffset = TimeZone.getTimeZone(tzId).getRawOffset();
        tzItemsSet = tzMap.get(tzRawOffset);
        if(tzItemsSet == null) {
            tzItemsSet =  new TreeSet<String>();
        }
        tzItemsSet.add(tzId);
        // Re-putting is only needed when a new set was just created; for an existing set it stores
        // the same reference.
        tzMap.put(tzRawOffset, tzItemsSet);
    }

    for (Map.Entry<Integer, TreeSet<String>> tmEntry : tzMap.entrySet()) {
        tzItemsSet = tmEntry.getValue();
        for (String tzID : tzItemsSet) {
            TimeZone tz = TimeZone.getTimeZone(tzID);
            smTimeZoneMap.put(tzID, tz);
            // LinkedHashMap keeps insertion order, so this loop's order becomes the display order
            // returned by getAvailableTimeZones.
            smFormattedTimeZones.put(tzID, formatTimeZone(tz));
        }
    }
    
    // We add the deprecated TimeZones to the Map so that they can be used by TypeHandler when converting from String to Object.
    for (String id : smDeprecatedIds) {
      // Deprecated IDs go only into the lookup map. They can be parsed but are never listed among
      // the formatted zones.
      TimeZone tz = TimeZone.getTimeZone(id);
      smTimeZoneMap.put(id, tz);
    }
  }

  /**
   * Lookup timezone ID and return TimeZone object.
   * @param id the timezone ID
   * @return a TimeZone object (GMT if the ID is unknown)
   */
  public static TimeZone getTimeZone(String id) {
    // On a miss, the result of TimeZone.getTimeZone is cached under the requested string, so every
    // distinct unknown ID adds a map entry.
    TimeZone tz = (TimeZone) smTimeZoneMap.get(id);
    if (tz == null) {
      // unknown timezone ID, go through TimeZone.getTimeZone
      tz = TimeZone.getTimeZone(id);
      // keep it as additional timezone ID in lookup map
      if (tz != null) {
        synchronized (smTimeZoneMap) {
          smTimeZoneMap.put(id, tz);
        }
      }
    }
    return tz;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.jalvinex.sf.server.types.TypeHandler#convertFromString(java.lang.String)
   */
  @Override
  public Object convertFromString(String string) {
    if (string == null) {
      return null;
    }
    return getTimeZone(string);
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.jalvinex.sf.server.types.TypeHandler#convertToString(java.lang.Object)
   */
  @Override
  public String convertToString(Object object) {
    if (object == null) {
      return null;
    }
    // Throws ClassCastException for anything that is not a TimeZone.
    return ((TimeZone) object).getID();
  }

  /**
   * Returns a Map from the available time zone IDs to their formatted strings, ordered by raw offset
   * (from west to east) and then by ID. For example:
   * (GMT-03:00) America/Sao_Paulo
   * (GMT) Europe/Lisbon
   * (GMT+01:00) Europe/Paris
   * 
   * @return a Map of the time zones, ordered as above.
   */
  public static Map getAvailableTimeZones() {
    // Returns the shared map itself, not a copy.
    return smFormattedTimeZones;
  }

  /**
   * This is a centralized method to format time zone strings for sorting.
   * 
   * @param tz
   *          The TimeZone object to format.
   * @return A formatted string.
   */
  public static String formatTimeZone(TimeZone tz) {
    
    //split the raw offset into hours and minutes
    int rawOffset = tz.getRawOffset();
    // toHours truncates toward zero. For -03:30 (-12600000 ms), hours is -3 and minutes is -210 -
    // (-180) = -30, which abs turns into 30.
    long hours = TimeUnit.MILLISECONDS.toHours(rawOffset);
    long minutes =
        TimeUnit.MILLISECONDS.toMinutes(rawOffset) - TimeUnit.HOURS.toMinutes(hours);
    minutes = Math.abs(minutes);
    
    String result = "";
    //set the formatting for time zones that are ahead/behind UTC
    if (hours > 0) {
      result = String.format("(GMT+%02d:%02d) %s", hours, minutes, tz.getID());
    } else if (hours < 0) {
      // %03d on a negative value prints the sign plus two digits, so -3 becomes "(GMT-03:30)".
      result = String.format("(GMT%03d:%02d) %s", hours, minutes, tz.getID());
    } else {
      // A zero hour part prints "(GMT)" with no minutes.
      result = String.format("(GMT) %s", tz.getID());
    }
    
    return result;
  }
}
