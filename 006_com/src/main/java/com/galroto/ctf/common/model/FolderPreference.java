package com.galroto.ctf.common.model;

import java.io.Serializable;

/**
 * A user's column preference for the list view of a folder.
 */
public interface FolderPreference extends Serializable {
}
