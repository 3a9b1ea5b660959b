package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.util.StringUtil;

import java.io.Serializable;
import java.util.StringTokenizer;

/**
 * Represents a SourceForge folder path.  It is comprised of a project path and
 * a dot separated string of folder names.  For example, a folder called
 * "abc" in the project "xyz" would be represented by the project path "/xyz/"
 * and the folder path "abc."  Files and folders in the document root folder of
 * a project are represented with a folder name "."  For example, the documents
 * in project "xyz" are represented by the folder path ".", which means that the
 * full representation of the folder path is "/xyz/." and for short "/xyz/."  A
 * folder deeper below would be "abc.def" for example.
 */
public class FolderPath implements Path, Serializable
{
	/**
	 * Contains the project path represented by this FolderPath.
	 */
	private ProjectPath mProjectPath;

	/**
	 * Represents the folder path as a string with individual folder's names
	 * separated by dots.
	 */
	private String mFolderPathString;

	/**
	 * Default constructor.
	 */
	public FolderPath()
	{
		// The folder string stays null, so toString returns null, and equals and hashCode then
		// throw NullPointerException.
		mProjectPath = new ProjectPath();
	}

	/**
	 * Constructor which takes the project path and folder path as strings.
	 */
	public FolderPath(final String projectPathString, final String folderPathString)
	{
		this(new ProjectPath(projectPathString), folderPathString);
	}

	/**
	 * Constructor which takes the project path and the folder path string. Name
	 * and parent are retrieved out of the path name.
	 */
	public FolderPath(final ProjectPath projectPath, final String folderPathString)
	{
		// Only the folder string is checked; a null projectPath is accepted.
		if (StringUtil.isEmpty(folderPathString))
		{
			throw new IllegalArgumentException("Folder path is invalid.");
		}

		mProjectPath = projectPath;
		mFolderPathString = folderPathString;
	}

	/**
	 * This constructor builds a folder path from its parentPath and its name.
	 */
	public FolderPath(final FolderPath parentFolder, final String folderName)
		throws IllegalArgumentException
	{
		mProjectPath = parentFolder.getProjectPath();
		if (StringUtil.isEmpty(folderName))
		{
			throw new IllegalArgumentException("Sub folder name invalid.");
		}

		// Children of the root get the bare name, so parent "." plus "abc" gives "abc", not
		// ".abc".
		if (parentFolder.isRootFolder())
		{
			mFolderPathString = folderName;
		}
		else
		{
			mFolderPathString = parentFolder.getFolderPathString() + "." + folderName;
		}
	}

	/**
	 * Returns the root of the document tree of the passed in project path.
	 */
	protected static FolderPath getProjectRootFolderPath(final ProjectPath projectPath)
	{
		return new FolderPath(projectPath, ".");
	}

	/**
	 * Create a folder path from a string representation. The string representation
	 * looks like this: Sample_Project/doc_root.folder1.folder2.
	 */
	public static FolderPath createFolderPathFromString(String folderPathAsString)
		throws IllegalArgumentException
	{
		// StringTokenizer skips empty tokens, so "/xyz/abc" and "xyz//abc" both give project "xyz"
		// and folder "abc". Any tokens after the second are ignored.
		StringTokenizer tokens = new StringTokenizer(folderPathAsString, "/");

		if (tokens.countTokens() < 2)
		{
			/* raise an execption that tells that the string 
			 * representation was not a valid folder path
			 */
			throw new IllegalArgumentException(
				"Not a valid folder path representation: " + folderPathAsString);
		}

		String projectPathComponent = tokens.nextToken();
		String folderPathComponent = tokens.nextToken();

		return new FolderPath(new ProjectPath(projectPathComponent), folderPathComponent);
	}

	/**
	 * Create a folder path from a string representation. The return is even correct
	 * if the folder path is a root folder.
	 */
	public static FolderPath createFolderPathFromString(String projectPath, String folderPath)
	{
		return new FolderPath(projectPath, folderPath);
	}

	/**
	 * Returns the hosting project.
	 */
	public ProjectPath getProjectPath()
	{
		return mProjectPath;
	}

	/**
	 * Returns the hosting project path as a string.
	 */
	public String getProjectPathString()
	{
		return mProjectPath.toStringProjectPath();
	}

	/**
	 * Returns whether this is the path to the root folder in the project or not.
	 */
	public boolean isRootFolder()
	{
		return ".".equals(mFolderPathString);
	}

	/**
	 * Returns true if this path is a sub folder of folderPath.
	 */
	public boolean isSubFolder(final FolderPath folderPath)
	{
		// This path is the ancestor and the argument the descendant: "a" with "a.b" gives true.
		// The appended dot stops "a" from matching "ab".
		return folderPath.getProjectPathString().equals(getProjectPathString()) &&
			folderPath.getFolderPathString().startsWith(getFolderPathString() + ".");
	}

	/**
	 * Returns true if this path is a sub folder of folderPath. In addition this
	 * includes if both folders were the same.
	 */
	public boolean isSubFolderOrSame(final FolderPath folderPath)
	{
		return folderPath.getProjectPathString().equals(getProjectPathString()) &&
			(getFolderPathString().equals(folderPath.getFolderPathString()) ||
				isSubFolder(folderPath));
	}

	/**
	 * If it is a direct child of folderPath.
	 */
	public boolean isDirectChild(FolderPath folderPath)
	{
		// True when folderPath's parent equals this path. When folderPath is a root folder its
		// parent is null, so this throws NullPointerException.
		return folderPath.getParentFolderPath().equals(this);
	}

	/**
	 * Returns the folder name of this folder path.
	 */
	public String getFolderName()
	{
		if (StringUtil.isEmpty(mFolderPathString))
		{
			return null;
		}

		if (mFolderPathString.equals("."))
		{
			return ".";
		}

		// Takes the text after the last dot: "abc.def" gives "def". Without a dot the whole string
		// is the name.
		int lastSeparator = mFolderPathString.lastIndexOf(".".charAt(0));
		if (lastSeparator == -1)
		{
			return mFolderPathString;
		}

		return mFolderPathString.substring(lastSeparator + 1);
	}

	/**
	 * Returns the parent folder path of this folder path or null if this is the
	 * root folder of the project.
	 */
	public FolderPath getParentFolderPath()
	{
		if (StringUtil.isEmpty(mFolderPathString))
		{
			return null;
		}

		if (mFolderPathString.equals("."))
		{
			return null;
		}

		int lastSeparator = mFolderPathString.lastIndexOf(".".charAt(0));
		if (lastSeparator == -1)
		{
			// A top-level folder "abc" has the root "." as its parent, and "abc.def" has parent
			// "abc".
			return new FolderPath(getProjectPathString(), ".");
		}
		else
		{
			return new FolderPath(getProjectPathString(), 
				mFolderPathString.substring(0, lastSeparator));
		}
	}

	/**
	 * Returns the first ancestor folder path of this folder path or null if this
	 * is the root folder of the project.
	 */
	public FolderPath getFirstAncestorFolderPath()
	{
		if (StringUtil.isEmpty(mFolderPathString))
		{
			return null;
		}

		if (mFolderPathString.equals("."))
		{
			return null;
		}

		String[] folderPaths = mFolderPathString.split("\\.");

		// Under "docman.root" the first two segments form the top, so three segments are kept:
		// "docman.root.a.b" gives "docman.root.a". Bare "docman.root" gives null. Other paths keep
		// two segments: "a.b.c" gives "a.b", and "a" gives "a".
		if (mFolderPathString.startsWith("docman.root"))
		{
			if (folderPaths.length > 2)
			{
				return new FolderPath(getProjectPathString(), 
					folderPaths[0] + "." + folderPaths[1] + "." + folderPaths[2]);
			}
			else
			{
				return null;
			}
		}
		else
		{
			if (folderPaths.length > 1)
			{
				return new FolderPath(getProjectPathString(), 
					folderPaths[0] + "." + folderPaths[1]);
			}
			else
			{
				return new FolderPath(getProjectPathString(), folderPaths[0]);
			}
		}
	}

	/**
	 * Returns all the ancestor folder path of this folder path.
	 */
	public String[] getAllAncestors()
	{
		if (StringUtil.isEmpty(mFolderPathString))
		{
			return null;
		}

		if (mFolderPathString.equals("."))
		{
			return null;
		}

		String[] folderPaths = mFolderPathString.split("\\.");

		if (mFolderPathString.startsWith("docman.root"))
		{
			if (folderPaths.length > 2)
			{
				// Lists the ancestors, excluding this folder, starting at "docman.root". For
				// example, "docman.root.a.b" gives ["docman.root", "docman.root.a"].
				String[] result = new String[folderPaths.length - 2];
				result[0] = "docman.root";
				for (int i = 2; i < folderPaths.length - 1; i++)
				{
					result[i - 1] = result[i - 2] + "." + folderPaths[i];
				}
				return result;
			}
			else
			{
				return null;
			}
		}
		else
		{
			if (folderPaths.length > 1)
			{
				// "a.b.c" gives ["a", "a.b"]. A single segment such as "a" has no ancestors and
				// gives null.
				String[] result = new String[folderPaths.length - 1];
				result[0] = folderPaths[0];
				for (int i = 1; i < folderPaths.length - 1; i++)
				{
					result[i] = result[i - 1] + "." + folderPaths[i];
				}
				return result;
			}
			else
			{
				return null;
			}
		}
	}

	/**
	 * Returns a folder path of the prefix of the current tree. Only numComponents
	 * are returned. If there are too less components then the
	 * current Path is returned (which still could have more components).
	 */
	public FolderPath getFolderPrefixPath(int numComponents)
	{
		// Keeps the first numComponents segments. For "a.b.c", 1 gives "a" and 2 gives "a.b". When
		// there are not enough dots to reach numComponents, this path itself is returned, so 3
		// also gives "a.b.c".
		if (numComponents == 0)
		{
			return null;
		}

		int lastSeparator = 0;
		
		while (numComponents != 0)
		{
			lastSeparator = mFolderPathString.indexOf(".".charAt(0), lastSeparator);
			if (lastSeparator == -1)
			{
				break;
			}
			// Steps past the dot so the next search starts after it. The substring below then
			// drops that dot again through lastSeparator - 1.
			lastSeparator++;
			numComponents--;
		}

		if (lastSeparator == -1)
		{
			return this;
		}
		else
		{
			return new FolderPath(getProjectPathString(), 
				mFolderPathString.substring(0, lastSeparator - 1));
		}
	}

	/**
	 * Returns the folder path as a dot separated string.
	 */
	public String getFolderPathString()
	{
		return mFolderPathString;
	}

	/**
	 * Sets the folder path as a . separated list of folder names.
	 */
	public void setFolderPathString(String folderPathString)
	{
		mFolderPathString = folderPathString;
	}

	/**
	 * Compare the project path of this folder path to the passed in project path.
	 */
	public boolean compareProjectPaths(final ProjectPath projectPath)
	{
		return getProjectPathString().equals(projectPath.getProjectPathString());
	}

	/**
	 * Returns the string representation of the folder path.
	 */
	public String toStringFolderPath()
	{
		if (mFolderPathString == null)
		{
			return null;
		}
		// The form is "<project>/<folders>". equals and hashCode use this string, so two paths are
		// equal exactly when both parts match.
		return mProjectPath.toStringProjectPath() + "/" + mFolderPathString;
	}

	/**
	 * Compares the string representations of the folder paths.
	 */
	public boolean equals(Object o)
	{
		if (o instanceof FolderPath)
		{
			FolderPath otherPath = (FolderPath)o;
			return toString().equals(otherPath.toString());
		}

		return false;
	}

	/**
	 * Returns the string representation of the folder path.
	 */
	public String toString()
	{
		return toStringFolderPath();
	}

	/**
	 * Returns the Hash code.
	 */
	public int hashCode()
	{
		return toString().hashCode();
	}

	/**
	 * Static method to create a FolderPath object given the parameters.
	 */
	public static FolderPath fromString(String projectPathString, String folderPathString)
	{
		return new FolderPath(projectPathString, folderPathString);
	}

	/**
	 * @see com.jalvinex.sf.server.types.Path#getPathString()
	 */
	public String getPathString()
	{
		return toStringFolderPath();
	}
}
