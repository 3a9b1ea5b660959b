package com.jalvinex.sf.server.types;

/**
 * Provides convenience methods for transitioning between database values and
 * user values.
 */
public abstract class FieldValueUtil
{
	/**
	 * Converts a value retrieved from the database into a user's view of that value.
	 *
	 * @param fromDatabaseValue a value fetched from the database.
	 * @return the value to present to a user based on what they've selected.
	 */
	public static String getUserValueFromDatabaseValue(String fromDatabaseValue)
	{
		// "---" is the stored form of an empty choice: "" is stored as "---" and "---" reads back
		// as "". A user value that is literally "---" therefore reads back as "". Null passes
		// through unchanged in both directions.
		if ("---".equals(fromDatabaseValue))
		{
			return "";
		}

		return fromDatabaseValue;
	}

	/**
	 * Converts a value picked by the user to that exact value unless the value
	 * is the empty string, in which case it returns "---".
	 *
	 * @param fromUserValue a string value as selected/entered by user.
	 * @return a String value to insert or update as a value into the database.
	 */
	public static String getDatabaseValueFromUserValue(String fromUserValue)
	{
		if ("".equals(fromUserValue))
		{
			return "---";
		}

		return fromUserValue;
	}
}
