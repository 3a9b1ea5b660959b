package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.util.StringUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.StringTokenizer;

/**
 * Represents a SourceForge item path.  It is comprised of a folder path and
 * an item name.
 */
public class ItemPath implements Path, Serializable
{
	/**
	 * Folder Path under which this path lies.
	 */
	private FolderPath mFolderPath;

	/**
	 * The name of the item.
	 */
	private String mItemName;

	/**
	 * Default constructor.
	 */
	public ItemPath()
	{
	}

	/**
	 * The constructor for the item path information retrieved from the server.
	 */
	public ItemPath(String projectPath, String folderPath, String itemName)
	{
		// An empty folder path throws in FolderPath before the item name is checked.
		this(new FolderPath(projectPath, folderPath), itemName);
	}

	/**
	 * Constructs an item path based on the folder path and the item name.
	 *
	 * @param folderPath path to the folder containing this item.
	 * @param itemName name of the item.
	 */
	public ItemPath(FolderPath folderPath, String itemName)
	{
		// Assigned before the name check, and a null folder is accepted; the string and project
		// methods then throw NullPointerException.
		mFolderPath = folderPath;

		if (StringUtil.isEmpty(itemName))
		{
			throw new IllegalArgumentException("Item name is invalid.");
		}

		mItemName = itemName;
	}

	/**
	 * Create a item path from a string representation.
	 * The string representation looks like this: 
	 * Sample_Project/doc_root.folder1.folder2/requirements.
	 */
	public static ItemPath createItemPathFromString(String itemPathAsString) 
		throws IllegalArgumentException
	{
		StringTokenizer tokens = new StringTokenizer(itemPathAsString, "/");

		// Requires exactly three non-empty segments. Empty ones are skipped, so
		// "proj//folder/item" still counts as three. A raw "/" inside the item name gives four
		// segments and is rejected.
		if (tokens.countTokens() != 3)
		{
			/* raise an exeption that tells that the string 
			 * representation was not a valid item path
			 */
			throw new IllegalArgumentException(
				"Not a valid item path representation: " + itemPathAsString);
		}

		String projectPathComponent = tokens.nextToken();
		String folderPathComponent = tokens.nextToken();
		String itemNameComponent = tokens.nextToken();

		return new ItemPath(projectPathComponent, folderPathComponent, itemNameComponent);
	}

	/**
	 * Create a item path from a string representation.
	 * The string representation looks like this: 
	 * Sample_Project/docs_root.folder1.folder2/requirements.
	 */
	public static ItemPath createItemPathFromString(String projectPathString, String folderPathString,
		String itemName) throws IllegalArgumentException
	{
		return new ItemPath(projectPathString, folderPathString, itemName);
	}

	/**
	 * Returns the item name, decoded.
	 */
	public String getItemName()
	{
		try
		{
			// The name is stored encoded and decoded on each read: "a%20b" and "a+b" both read
			// back as "a b". setItemName stores its argument as given, so callers pass the encoded
			// form.
			return URLDecoder.decode(mItemName, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			//Something has gone very very wrong!
			throw new SfSystemException(e);
		}
	} //getItemName

	/**
	 * Sets the item name, encoded.
	 */
	public void setItemName(String itemName)
	{
		mItemName = itemName;
	}

	/**
	 * Returns the folder information as an object.
	 */
	public FolderPath getFolderPath()
	{
		return mFolderPath;
	}

	/**
	 * Returns the folder information as a string.
	 */
	public String getFolderPathString()
	{
		return mFolderPath.getFolderPathString();
	}

	/**
	 * Returns the project/registry information as an object.
	 */
	public ProjectPath getProjectPath()
	{
		return mFolderPath.getProjectPath();
	}

	/**
	 * Returns path to the hosting project.
	 */
	public String getProjectPathString()
	{
		return mFolderPath.getProjectPathString();
	}

	/**
	 * Compare the folder path of this item path to a passed in folder path.
	 */
	public boolean compareFolderPaths(final FolderPath folderPath)
	{
		return mFolderPath.equals(folderPath);
	}

	/**
	 * Returns the string representation of the item path.  The path is of the 
	 * form:  project/folder/item name.
	 */
	public String toStringItemPath()
	{
		if (mItemName == null)
		{
			return null;
		}
		// Uses the stored, still-encoded item name, so equals and hashCode compare encoded forms.
		// A name stored as "a b" differs from one stored as "a%20b", even though both decode to
		// the same name.
		return mFolderPath.toStringFolderPath() + "/" + mItemName;
	}

	/**
	 * Returns the string representation of the item path.
	 */
	public String toString()
	{
		return toStringItemPath();
	}

	/**
	 * Returns the string representation as the equality test.
	 */
	public boolean equals(Object o)
	{
		if (o instanceof ItemPath)
		{
			ItemPath otherPath = (ItemPath)o;
			return toString().equals(otherPath.toString());
		}

		return false;
	}

	/**
	 * Returns the Hash code.
	 */
	public int hashCode()
	{
		return toString().hashCode();
	}

	/**
	 * @see com.jalvinex.sf.server.types.Path#getPathString()
	 */
	public String getPathString()
	{
		return toStringItemPath();
	}
}
